/*
 * Renders language codes in a list by showing each code's display name from the dialog's language
 * table, in the list's own normal or selection colours.
 */
package com.tf.nspeller;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class LanguageCellRenderer extends JLabel
    implements ListCellRenderer {

    private final SpellDialog control;

    LanguageCellRenderer(SpellDialog control) {
        this.control = control;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The same label is returned for every row, so opacity, border, text and colours are all
        // set again on each call to avoid carrying over the previous row's state.
        setOpaque(true);
        setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        setText(control.getLanguages().getDisplayName((String) value));
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        return this;
    }
}
