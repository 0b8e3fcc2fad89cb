/*
 * Drives the user dictionary dialog the way a user would and checks what reaches disk and the
 * checker. The first test creates, adds, re-adds and removes dictionaries, enables two of them by
 * keyboard and mouse, and confirms with OK. It then reopens the dialog and checks that Cancel
 * throws away a change. The second test works on DictionaryListModel alone and checks that save
 * and load keep each path and its flag.
 */
package com.tf.nspeller;

import static com.tf.nspeller.Gui.answer;
import static com.tf.nspeller.Gui.chooseFile;
import static com.tf.nspeller.Gui.click;
import static com.tf.nspeller.Gui.edt;
import static com.tf.nspeller.Gui.find;
import static com.tf.nspeller.SpellCheckerTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UserDictDialogTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    /**
     * The temporary folder itself serves as the dictionary path, so the saved list
     * user_dictionaries.txt is written here too.
     */
    private static File dic;

    @BeforeClass
    public static void makeDictionaries() throws Exception {
        dic = folder.getRoot();
        // A one-word Hunspell-style dictionary, its first line being the word count, with an affix
        // file that only names the encoding, so the checker has an English dictionary to load.
        write(new File(dic, "dic_en.dat"), "1\nhello\n");
        write(new File(dic, "dic_en.aff"), "SET UTF-8\n");
        System.setProperty("tfo.dictionary.path", dic.getPath());
        // The dialogs read their texts through Locale.getDefault, so this fixes which resource
        // bundle they use.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Before
    public void forgetTheSavedList() {
        // Deleting the saved list before each test makes both tests start from an empty list.
        new File(dic, "user_dictionaries.txt").delete();
    }

    @Test
    public void managesTheUserDictionaries() throws Exception {
        File names = new File(dic, "names.dic");
        File other = new File(dic, "other.dic");
        // new.dic does not exist yet; the asserts below show that it is only written once OK is
        // pressed.
        File created = new File(dic, "new.dic");
        write(names, "Zorblat\n");
        write(other, "");
        JFrame frame = new JFrame();
        edt(() -> TFSpellChecker.getInstance().showDialogWindow(frame, false));
        UserDictDialog dialog = find(UserDictDialog.class);
        // Entries are added in the order new.dic, names.dic, other.dic, so they sit at indexes 0,
        // 1 and 2.
        click(dialog.findComponent("createButton"));
        chooseFile(created);
        click(dialog.findComponent("addButton"));
        chooseFile(names);
        click(dialog.findComponent("addButton"));
        chooseFile(names);
        // Adding names.dic a second time brings up a message whose text must name the file; the
        // list keeps three entries, as the check after the first removal shows.
        assertTrue(answer(0).contains("names.dic"));
        click(dialog.findComponent("addButton"));
        chooseFile(other);
        DictionaryList list = find(DictionaryList.class);
        edt(() -> list.setSelectedIndex(2));
        // Removal asks first: answered with option 1 it leaves three entries, answered with option
        // 0 it drops other.dic, the selected entry at index 2.
        click(dialog.findComponent("removeButton"));
        answer(1);
        edt(() -> assertEquals(3, list.getModel().getSize()));
        click(dialog.findComponent("removeButton"));
        answer(0);
        edt(() -> {
            assertEquals(2, list.getModel().getSize());
            // Space enables new.dic, a click in the check area enables names.dic
            list.setSelectedIndex(0);
            list.dispatchEvent(new KeyEvent(list, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
            list.setSelectedIndex(1);
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
        // Until OK, new.dic is not created and Zorblat, found only in names.dic, is still
        // rejected.
        assertFalse(created.exists());
        assertFalse(TFSpellChecker.getInstance().checkWord("Zorblat"));
        edt(() -> ((JButton) dialog.findComponent("okButton")).doClick());
        assertTrue(created.exists());
        // The active dictionaries come back as full paths in list order; other.dic is gone and
        // names.dic is now enabled.
        assertArrayEquals(new String[] {created.getPath(), names.getPath()}, DictionaryListModel.load().getActiveDictionaries());
        assertTrue(TFSpellChecker.getInstance().checkWord("Zorblat"));

        // Reopening shows the saved list; Space on names.dic changes its flag, but Cancel must
        // leave both saved entries active.
        edt(() -> TFSpellChecker.getInstance().showDialogWindow(frame, false));
        UserDictDialog again = find(UserDictDialog.class);
        DictionaryList shown = find(DictionaryList.class);
        edt(() -> {
            shown.setSelectedIndex(1);
            shown.dispatchEvent(new KeyEvent(shown, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
            ((JButton) again.findComponent("cancelButton")).doClick();
        });
        assertEquals(2, DictionaryListModel.load().getActiveDictionaries().length);
    }

    @Test
    public void savedListKeepsEachPathAndFlagAndNoPathTwice() throws Exception {
        // The list starts empty because the saved file was deleted before this test.
        DictionaryListModel model = DictionaryListModel.load();
        // The space in the path checks that the saved format does not split a path at blanks.
        assertTrue(model.addItem(new DictionaryItem("/a b/one.dic", true)));
        assertTrue(model.addItem(new DictionaryItem("/two.dic", false)));
        // A path already in the list is refused even with another flag, and the first entry stays
        // inactive, so only one.dic is active after loading.
        assertFalse(model.addItem(new DictionaryItem("/two.dic", true)));
        model.save();
        DictionaryListModel loaded = DictionaryListModel.load();
        assertEquals(2, loaded.getSize());
        assertArrayEquals(new String[] {"/a b/one.dic"}, loaded.getActiveDictionaries());
    }
}
