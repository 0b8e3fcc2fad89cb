/*
 * Text area for the spell dialog. Calls to setText do not notify the dialog's text-change
 * listener. Tab moves focus forward instead of inserting a tab. A press of Enter clicks the
 * dialog's default button instead of inserting a newline. All other keys are handled as usual.
 */
package com.tf.nspeller;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;

class WordTextArea extends JTextArea {

    private final SpellDialog control;

    /**
     * The dialog's listener is detached while the text is replaced, so text set by the program
     * does not run the same handling as the user's edits, and it is attached again afterwards.
     */
    public void setText(String text) {
        getDocument().removeDocumentListener(SpellDialog.getTextChangeListener(control));
        super.setText(text);
        getDocument().addDocumentListener(SpellDialog.getTextChangeListener(control));
    }

    public WordTextArea(SpellDialog control) {
        this.control = control;
        setupFocusKeys();
    }

    // Tab moves the focus forward instead of inserting a tab character
    private void setupFocusKeys() {
        addFocusTraversalKey(this, KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, KeyEvent.VK_TAB);
    }

    /**
     * The current key set is copied because AWT returns an unmodifiable set. Keys already there
     * are kept, and the new key is added without modifiers, so Tab alone moves focus.
     */
    private void addFocusTraversalKey(Component component, int id, int keyCode) {
        Set set = component.getFocusTraversalKeys(id);
        HashSet hashset = new HashSet(set);
        hashset.add(KeyStroke.getKeyStroke(keyCode, 0));
        component.setFocusTraversalKeys(id, hashset);
    }

    protected void processKeyEvent(KeyEvent keyevent) {
        if (keyevent.getKeyCode() == KeyEvent.VK_ENTER && keyevent.getID() == KeyEvent.KEY_PRESSED) {
            // A press of Enter clicks the default button instead of inserting a newline, so
            // one must be set.
            control.getRootPane().getDefaultButton().doClick();
        } else {
            super.processKeyEvent(keyevent);
        }
    }
}
