/* Stand-in for the host program's framework: its message boxes, JOptionPane's with the same codes. */
package com.tf.common.control;

import java.awt.Component;

import javax.swing.JOptionPane;

public class TFOptionPane {
    public static void showMessage(Component parent, String message, String title, int messageType) {
        JOptionPane.showMessageDialog(parent, message, title, messageType);
    }

    public static int showConfirm(Component parent, String message, String title, int optionType, int messageType) {
        return JOptionPane.showConfirmDialog(parent, message, title, optionType, messageType);
    }
}
