/*
 * Keeps the user dictionaries as an ordered list of DictionaryItem for Swing lists, read from and
 * written back to one text file in the dictionary folder. load builds a model from that file. The
 * add, remove and enable methods change the list and fire the matching list events, and save
 * writes the list back. applyChanges writes each item's words to its own file.
 * getActiveDictionaries gives the paths of enabled items in list order, which EngineProvider hands
 * to the spell engine when it makes it.
 */
package com.tf.nspeller;

import com.tf.common.manager.AppManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The user dictionaries, saved in the dictionary folder as one line a dictionary: its enabled flag
 * and its path.
 */
class DictionaryListModel extends AbstractListModel {

    private static final String LIST_FILE = "user_dictionaries.txt";
    private final List<DictionaryItem> items = new ArrayList<>();

    /**
     * Resolved on each call, so the file follows whatever dictionary path AppManager gives at that
     * moment.
     */
    private static File listFile() {
        return new File(AppManager.getInstance().getDictionaryPath(), LIST_FILE);
    }

    /**
     * The saved list; empty when there is none.
     */
    static DictionaryListModel load() {
        DictionaryListModel model = new DictionaryListModel();
        File file = listFile();
        if (!file.exists())
            return model;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                // The flag is the text before the first space and the path is all after it, so a
                // path holding spaces survives: "true /dic/my words.dic" gives enabled true and
                // path "/dic/my words.dic". Any flag text but "true", in any case, parses as
                // false.
                int space = line.indexOf(' ');
                model.items.add(new DictionaryItem(line.substring(space + 1), Boolean.parseBoolean(line.substring(0, space))));
            }
        } catch (IOException ioexception) {
            // readAllLines reads the whole file at once, so a read failure adds no items and the
            // model stays empty, as if no list were saved.
            ioexception.printStackTrace();
        }
        return model;
    }

    public int getSize() {
        return items.size();
    }

    public Object getElementAt(int index) {
        return items.get(index);
    }

    /**
     * False when an item of that path is listed already.
     */
    boolean addItem(DictionaryItem item) {
        // Paths are compared as exact strings, so two spellings of one file count as different
        // dictionaries.
        for (DictionaryItem listed : items)
            if (listed.path.equals(item.path))
                return false;
        items.add(item);
        // The new item is last, so the added interval is that single last index.
        fireIntervalAdded(this, items.size() - 1, items.size() - 1);
        return true;
    }

    void removeItem(int index) {
        items.remove(index);
        fireIntervalRemoved(this, index, index);
    }

    void setItemEnabled(int index, boolean enabled) {
        items.get(index).enabled = enabled;
        fireContentsChanged(this, index, index);
    }

    String[] getActiveDictionaries() {
        List<String> paths = new ArrayList<>();
        for (DictionaryItem item : items)
            if (item.enabled)
                paths.add(item.path);
        return paths.toArray(new String[0]);
    }

    void save() throws IOException {
        List<String> lines = new ArrayList<>();
        for (DictionaryItem item : items)
            lines.add(item.enabled + " " + item.path);
        // Replaces the whole list file, creating it when absent; each line is flag, one space,
        // path, the form load parses.
        Files.write(listFile().toPath(), lines, StandardCharsets.UTF_8);
    }

    /**
     * Writes each item's kept words to its file, and makes the file of a dictionary made with
     * Create; a failure is only printed.
     */
    static void applyChanges(DictionaryListModel model) {
        for (DictionaryItem item : model.items) {
            File file = new File(item.path);
            // An item with no kept words whose file exists is left alone. A missing file is always
            // written, with no lines when nothing is kept, since getWords then gives none.
            if (item.words == null && file.exists())
                continue;
            try {
                Files.write(file.toPath(), Arrays.asList(item.getWords()), StandardCharsets.UTF_8);
            } catch (IOException ioexception) {
                ioexception.printStackTrace();
            }
        }
    }
}
