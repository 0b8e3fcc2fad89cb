/* Stand-in for the host program's framework: makes its file dialogs. */
package com.tf.common.control;

import java.awt.Component;

public class FileDialogFactory {
    /**
     * Mode 0 opens a file, 1 saves one.
     */
    public static TFFileDialog createFileDialog(Component owner, String title, int mode) {
        return new TFFileDialog(owner, title, mode);
    }
}
