/* Stand-in for the host program's framework: its dialog base, which builds a dialog from a view file. */
package com.tf.common.dlgs;

import com.tf.common.util.Resources;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class TFDialog extends JDialog {
    private final Map<String, Component> components = new HashMap<>();

    public TFDialog(Frame frame, boolean modal) {
        super(frame, modal);
    }

    public TFDialog(Dialog dialog, boolean modal) {
        super(dialog, modal);
    }

    /**
     * Builds the view at path: a line "title key", then one line a component,
     * "kind name x y width height [key]", laid out on a GridBagLayout; texts come from the bundle.
     */
    protected void loadUI(String path, String bundle, ClassLoader loader) {
        Resources resources = Resources.load(bundle, Locale.getDefault(), loader);
        getContentPane().setLayout(new GridBagLayout());
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(loader.getResourceAsStream(path), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] entry = line.trim().split("\\s+");
                if (entry[0].equals("title"))
                    setTitle(resources.getString(entry[1]));
                else if (entry.length >= 6)
                    add(entry, entry.length > 6 ? resources.getString(entry[6]) : null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void add(String[] entry, String text) {
        String kind = entry[0];
        Component component = kind.equals("label") ? new JLabel(text)
            : kind.equals("button") ? new JButton(text)
            : kind.equals("textfield") ? new JTextField(text)
            : kind.equals("scrollpane") ? new JScrollPane()
            : new JComboBox();
        boolean stretch = component instanceof JScrollPane;
        GridBagConstraints constraints = new GridBagConstraints(Integer.parseInt(entry[2]), Integer.parseInt(entry[3]),
            Integer.parseInt(entry[4]), Integer.parseInt(entry[5]), stretch ? 1 : 0, stretch ? 1 : 0,
            GridBagConstraints.NORTHWEST, stretch ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL,
            new Insets(4, 6, 4, 6), 0, 0);
        component.setName(entry[1]);
        components.put(entry[1], component);
        getContentPane().add(component, constraints);
    }

    public Component findComponent(String name) {
        return components.get(name);
    }

    public static Window getWindowFor(Component component) {
        return component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
    }
}
