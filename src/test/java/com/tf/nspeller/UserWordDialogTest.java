/*
 * Tests the dialog that edits the words of a single user dictionary. The first test saves a word
 * file as the only active dictionary, then opens it from the dictionary dialog through Edit. There
 * it adds a word, removes one, and checks the file and the checker after OK. The second test opens
 * the word dialog directly and checks which typed words enable Add.
 */
package com.tf.nspeller;

import static com.tf.nspeller.Gui.click;
import static com.tf.nspeller.Gui.edt;
import static com.tf.nspeller.Gui.find;
import static com.tf.nspeller.SpellCheckerTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UserWordDialogTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void useTheFolder() {
        // Only the path is set here: the saved dictionary list is kept in this folder, and nothing
        // deletes it between the two tests.
        System.setProperty("tfo.dictionary.path", folder.getRoot().getPath());
    }

    /**
     * Reaches the JList through the scroll pane's viewport and joins its entries with single
     * spaces, so apple and pear give "apple pear" and an empty list gives "".
     */
    private static String shownWords(UserWordDialog dialog) {
        ListModel model = ((JList) ((JScrollPane) dialog.findComponent("scrollPane")).getViewport().getView()).getModel();
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < model.getSize(); i++)
            words.append(model.getElementAt(i)).append(' ');
        return words.toString().trim();
    }

    @Test
    public void editsTheWordsOfAUserDictionary() throws Exception {
        File file = new File(folder.getRoot(), "words.dic");
        // The file holds pear before apple, so the "apple pear" shown below shows that the dialog
        // sorts the words.
        write(file, "pear\napple\n");
        DictionaryListModel saved = DictionaryListModel.load();
        saved.addItem(new DictionaryItem(file.getPath(), true));
        saved.save();
        JFrame frame = new JFrame();
        edt(() -> TFSpellChecker.getInstance().showDialogWindow(frame, false));
        UserDictDialog dictionaries = find(UserDictDialog.class);
        DictionaryList list = find(DictionaryList.class);
        // Index 0 is the word file just saved, since the class's fresh folder held no list before.
        edt(() -> list.setSelectedIndex(0));
        click(dictionaries.findComponent("editButton"));
        UserWordDialog dialog = find(UserWordDialog.class);
        edt(() -> {
            JTextField field = (JTextField) dialog.findComponent("wordTextField");
            assertEquals("apple pear", shownWords(dialog));
            assertEquals(file.getPath(), ((JTextField) dialog.findComponent("pathTextField")).getText());
            field.setText("banana");
            // postActionEvent fires the field's action, as Enter would; banana is added and shown
            // in its sorted place, between apple and pear.
            field.postActionEvent();
            assertEquals("apple banana pear", shownWords(dialog));
            // A word already in the list cannot be added again, so Add is disabled; Remove then
            // takes pear out.
            field.setText("pear");
            assertFalse(dialog.findComponent("addButton").isEnabled());
            ((JButton) dialog.findComponent("removeButton")).doClick();
            ((JButton) dialog.findComponent("closeButton")).doClick();
        });
        // After OK the file holds the remaining words, sorted and one per line, and the checker
        // accepts banana.
        edt(() -> ((JButton) dictionaries.findComponent("okButton")).doClick());
        assertEquals(Arrays.asList("apple", "banana"), Files.readAllLines(file.toPath()));
        assertTrue(TFSpellChecker.getInstance().checkWord("banana"));
    }

    @Test
    public void addsOnlyWordsThatTheRulesAllow() throws Exception {
        // rules.dic is never written, so the dialog opens for a dictionary file that does not
        // exist.
        DictionaryItem item = new DictionaryItem(new File(folder.getRoot(), "rules.dic").getPath(), true);
        // invokeLater only posts the call, so this thread goes on to find the dialog instead of
        // waiting for showWordDialog to return.
        SwingUtilities.invokeLater(() -> UserWordDialog.showWordDialog(new JFrame(), item));
        UserWordDialog dialog = find(UserWordDialog.class);
        edt(() -> {
            JTextField field = (JTextField) dialog.findComponent("wordTextField");
            // Refused forms: a leading hyphen, an asterisk, a double hyphen, a trailing period,
            // brackets and an equals sign.
            for (String refused : new String[] {"-word", "a*b", "x--y", "word.", "(a)", "a=b"}) {
                field.setText(refused);
                assertFalse(refused, dialog.findComponent("addButton").isEnabled());
            }
            // A single hyphen between letters is allowed.
            field.setText("well-formed");
            assertTrue(dialog.findComponent("addButton").isEnabled());
            // The dialog is disposed directly because no button closes it in this test.
            dialog.dispose();
        });
    }
}
