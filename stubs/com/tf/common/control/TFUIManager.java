/* Stand-in for the host program's framework: facts about the look and feel. */
package com.tf.common.control;

import javax.swing.UIManager;

public class TFUIManager {
    public static boolean isNativeLookAndFeel() {
        return UIManager.getLookAndFeel().isNativeLookAndFeel();
    }
}
