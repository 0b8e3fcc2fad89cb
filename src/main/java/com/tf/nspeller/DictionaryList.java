/*
 * Shows the user dictionaries in a list. A click within the leftmost 20 pixels, or a press of
 * Space, toggles a row through UserDictDialog.toggleSelected before normal list handling runs. The
 * list also listens to its own focus. It records its starting selection colours, restores them
 * when it gains focus and swaps in plainer colours when it loses focus, so the selection looks
 * inactive.
 */
package com.tf.nspeller;

import com.tf.common.control.TFUIManager;
import com.tf.common.util.SystemUtil;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.ListModel;

class DictionaryList extends JList
    implements FocusListener {

    private final UserDictDialog control;
    private Color selectedBackground;
    private Color selectedForeground;
    private Color background;
    private Color foreground;

    DictionaryList(UserDictDialog control, ListModel listmodel) {
        super(listmodel);
        this.control = control;
        // Captured once here because focusLost overwrites the selection colours and focusGained
        // needs these to put them back.
        selectedBackground = getSelectionBackground();
        selectedForeground = getSelectionForeground();
        background = getBackground();
        foreground = getForeground();
        registerFocus();
    }

    protected void processMouseEvent(MouseEvent mouseevent) {
        if (mouseevent.getID() == MouseEvent.MOUSE_CLICKED && mouseevent.getX() < 20)
            UserDictDialog.toggleSelected(control, mouseevent);
        super.processMouseEvent(mouseevent);
    }

    protected void processKeyEvent(KeyEvent keyevent) {
        if (keyevent.getID() == KeyEvent.KEY_PRESSED && keyevent.getKeyChar() == ' ')
            UserDictDialog.toggleSelected(control, keyevent);
        super.processKeyEvent(keyevent);
    }

    private void registerFocus() {
        addFocusListener(this);
    }

    /**
     * When no row is selected and the model is not empty, row 0 is selected, so a Space press has
     * a row to toggle. The toggle does nothing while the index is -1.
     */
    public void focusGained(FocusEvent focusevent) {
        if (getSelectedIndex() == -1 && getModel().getSize() > 0)
            setSelectedIndex(0);
        setSelectionBackground(selectedBackground);
        setSelectionForeground(selectedForeground);
        repaint();
    }

    /**
     * On Windows with the native look and feel the captured foreground colour becomes the
     * selection background; elsewhere the plain background does. Either way, the selected text
     * takes the plain foreground.
     */
    public void focusLost(FocusEvent focusevent) {
        if (SystemUtil.isWindows() && TFUIManager.isNativeLookAndFeel())
            setSelectionBackground(foreground);
        else
            setSelectionBackground(background);
        setSelectionForeground(foreground);
        repaint();
    }
}
