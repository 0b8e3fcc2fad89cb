package com.tf.nspeller;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Shows a dictionary's name beside a check box of its enabled flag; the box lies within the left
 * 20 pixels, where DictionaryList toggles it.
 */
class DictionaryCellRenderer extends JCheckBox
    implements ListCellRenderer {

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        DictionaryItem item = (DictionaryItem) value;
        setText(item.name);
        setSelected(item.enabled);
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        return this;
    }
}
