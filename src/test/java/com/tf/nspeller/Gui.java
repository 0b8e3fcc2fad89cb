package com.tf.nspeller;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the showing windows from a test's thread, as a user would.
 */
final class Gui {

    static void edt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    /**
     * Clicks later on the event thread, since the click may open a modal dialog.
     */
    static void click(Component button) {
        SwingUtilities.invokeLater(((AbstractButton) button)::doClick);
    }

    /**
     * Waits for a showing component of the type and returns it.
     */
    static <T extends Component> T find(Class<T> type) throws Exception {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            Thread.sleep(50);
            edt(() -> {
                for (Window window : Window.getWindows())
                    if (window.isShowing())
                        collect(window, type, found);
            });
        }
        if (found.isEmpty())
            throw new AssertionError("no " + type.getSimpleName() + " shows");
        return found.get(0);
    }

    private static <T> void collect(Component component, Class<T> type, List<T> found) {
        if (type.isInstance(component))
            found.add(type.cast(component));
        if (component instanceof Container)
            for (Component child : ((Container) component).getComponents())
                collect(child, type, found);
    }

    static void chooseFile(File file) throws Exception {
        JFileChooser chooser = find(JFileChooser.class);
        edt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /**
     * Answers the showing message box with the option and returns its message.
     */
    static String answer(int option) throws Exception {
        JOptionPane pane = find(JOptionPane.class);
        edt(() -> pane.setValue(option));
        return String.valueOf(pane.getMessage());
    }
}
