/* Stand-in for the host program's framework: its file dialog, on Swing's JFileChooser. */
package com.tf.common.control;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class TFFileDialog {
    private final JFileChooser chooser = new JFileChooser();
    private final Component owner;
    private final int mode;
    private String directory;
    private String file;

    TFFileDialog(Component owner, String title, int mode) {
        this.owner = owner;
        this.mode = mode;
        chooser.setDialogTitle(title);
    }

    /**
     * Each row is a description and an extension; the row at chosen is selected.
     */
    public void setFileFilters(String[][] filters, int chosen) {
        for (int i = 0; i < filters.length; i++) {
            FileNameExtensionFilter filter = new FileNameExtensionFilter(filters[i][0], filters[i][1]);
            chooser.addChoosableFileFilter(filter);
            if (i == chosen)
                chooser.setFileFilter(filter);
        }
    }

    public void setInitialDirectory(String path) {
        chooser.setCurrentDirectory(new File(path));
    }

    /**
     * Shows the chooser modally; afterwards directory and file are null when it was cancelled.
     */
    public void setVisible(boolean visible) {
        int answer = mode == 1 ? chooser.showSaveDialog(owner) : chooser.showOpenDialog(owner);
        File chosen = chooser.getSelectedFile();
        boolean approved = answer == JFileChooser.APPROVE_OPTION && chosen != null;
        directory = approved ? chosen.getAbsoluteFile().getParent() + File.separator : null;
        file = approved ? chosen.getName() : null;
    }

    public String getDirectory() {
        return directory;
    }

    public String getFile() {
        return file;
    }
}
