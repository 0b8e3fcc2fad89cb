/*
 * Forwards text insertions and removals in a document to SpellDialog.onTextChanged for its dialog.
 * Attribute-only changes are ignored.
 */
package com.tf.nspeller;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TextChangeListener
    implements DocumentListener {

    private final SpellDialog control;

    TextChangeListener(SpellDialog control) {
        this.control = control;
    }

    /**
     * Fires for style changes only, which do not alter the text, so there is nothing to recheck.
     */
    public void changedUpdate(DocumentEvent documentevent) {
    }

    public void insertUpdate(DocumentEvent documentevent) {
        SpellDialog.onTextChanged(control);
    }

    public void removeUpdate(DocumentEvent documentevent) {
        SpellDialog.onTextChanged(control);
    }
}
