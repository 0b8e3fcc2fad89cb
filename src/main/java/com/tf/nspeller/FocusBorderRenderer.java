/*
 * Renders list rows like the default renderer, but draws a line border in the look-and-feel's list
 * selection colour around the cell that has focus.
 */
package com.tf.nspeller;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.border.Border;

class FocusBorderRenderer extends DefaultListCellRenderer {

    private final SpellDialog control;
    private Border focusBorder;

    FocusBorderRenderer(SpellDialog control) {
        this.control = control;
        focusBorder = BorderFactory.createLineBorder(UIManager.getColor("List.selectionBackground"));
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        JLabel jlabel = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // noFocusBorder is inherited from DefaultListCellRenderer, so unfocused cells keep the
        // standard empty border.
        jlabel.setBorder(cellHasFocus ? focusBorder : noFocusBorder);
        return jlabel;
    }
}
