/*
 * Drives the spell check dialog as a user would, against a TextAreaSource over a JTextArea, with
 * English and German dictionaries written to a temporary folder. open shows the dialog non-modally
 * from the event thread, then finds its word area and suggestion list. The tests click buttons,
 * pick suggestions, type and change the language, and check the label, the word area and the final
 * text. Checks run in edt, while the clicks that bring up the completion message go through click,
 * so that the test thread is free to answer the message box.
 */
package com.tf.nspeller;

import static com.tf.nspeller.Gui.answer;
import static com.tf.nspeller.Gui.click;
import static com.tf.nspeller.Gui.edt;
import static com.tf.nspeller.Gui.find;
import static com.tf.nspeller.SpellCheckerTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tf.nspeller.example.SpellerExample.TextAreaSource;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpellDialogTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private final JFrame frame = new JFrame();
    private JTextArea text;
    private SpellDialog dialog;
    private WordTextArea word;
    private JList suggestions;

    @BeforeClass
    public static void makeDictionaries() throws Exception {
        File dic = folder.getRoot();
        // Count line first; the words are the correct words of the texts checked below.
        write(new File(dic, "dic_en.dat"), "6\nhello\nworld\nand\nthe\nword\nis\n");
        // The TRY letters are the ones Hunspell may try when it forms suggestions.
        write(new File(dic, "dic_en.aff"), "SET UTF-8\nTRY elowrdhtn\n");
        write(new File(dic, "dic_de.dat"), "1\ngut\n");
        write(new File(dic, "dic_de.aff"), "SET UTF-8\n");
        System.setProperty("tfo.dictionary.path", dic.getPath());
        Locale.setDefault(Locale.ENGLISH);
    }

    private void open(String content) throws Exception {
        text = new JTextArea(content);
        // Non-modal, so showSpellDialog returns and the test thread can go on to find the dialog.
        edt(() -> TFSpellChecker.getInstance().showSpellDialog(frame, new TextAreaSource(text), false));
        dialog = find(SpellDialog.class);
        word = find(WordTextArea.class);
        // The suggestion list has no name of its own, so it is reached through its named scroll
        // pane.
        suggestions = (JList) ((JScrollPane) dialog.findComponent("suggestionScrollPane")).getViewport().getView();
    }

    private JButton button(String name) {
        return (JButton) dialog.findComponent(name);
    }

    @Test
    public void changesOrIgnoresEachMisspeltWord() throws Exception {
        open("Helo world and teh wrod is smal.");
        edt(() -> {
            assertEquals("Not in dictionary: Helo", ((JLabel) dialog.findComponent("wordLabel")).getText());
            // "Hello" is the first suggestion, which refresh selects and thereby copies into the
            // word area.
            assertEquals("Hello", word.getText());
            button("changeButton").doClick();
            // Picking another suggestion replaces the word area's text, and Change then writes it
            // over "teh".
            suggestions.setSelectedValue("the", false);
            assertEquals("the", word.getText());
            button("changeButton").doClick();
            assertEquals("Not in dictionary: wrod", ((JLabel) dialog.findComponent("wordLabel")).getText());
        });
        edt(() -> {
            // the user types over the word, then presses Enter
            word.dispatchEvent(new KeyEvent(word, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_W, 'w'));
            word.replaceRange("world", 0, word.getText().length());
            // After the user's edit, no suggestion may stay chosen.
            assertEquals(-1, suggestions.getSelectedIndex());
            // Enter is expected to act as Change here, so "world" replaces "wrod" and the last
            // word, "smal", shows.
            word.dispatchEvent(new KeyEvent(word, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            assertEquals("smal", word.getText());
        });
        // "smal" is ignored once; as the last word, that ends the check, and the completion
        // message is answered with option 0.
        click(button("ignoreButton"));
        assertEquals("The spelling check is complete.", answer(0));
        assertEquals("Hello world and the world is smal.", text.getText());
        // The dialog has been disposed once the message was answered.
        edt(() -> assertTrue(!dialog.isDisplayable()));
    }

    @Test
    public void ignoresAllAddsAndChecksInAnotherLanguage() throws Exception {
        open("qzx zork qzx gut.");
        edt(() -> {
            assertEquals("qzx", word.getText());
            // Ignore All and Add each move past their word; after Add the second "qzx" is skipped,
            // since ignored words pass, so "gut" shows next.
            button("ignoreAllButton").doClick();
            assertEquals("zork", word.getText());
            button("addButton").doClick();
            assertTrue(Arrays.asList(TFSpellChecker.getInstance().getUserWords()).contains("zork"));
            assertEquals("gut", word.getText());
            ((JComboBox) dialog.findComponent("languageComboBox")).setSelectedItem("de");
        });
        // Choosing German queues a refresh in which "gut" passes; the source then ends and the
        // completion message shows.
        answer(0);
        // Change was never pressed, so the text is unchanged.
        assertEquals("qzx zork qzx gut.", text.getText());
    }

    @Test
    public void placesTheDialogAndReadsItsBounds() throws Exception {
        text = new JTextArea("qzy");
        // The owner shows first, as in the host program; without a window manager, X may otherwise
        // put the dialog at 0,0.
        edt(() -> frame.setVisible(true));
        // Gives the owner frame time to appear before the dialog is placed.
        Thread.sleep(300);
        edt(() -> TFSpellChecker.getInstance().showSpellDialogAt(frame, new TextAreaSource(text), false, 120, 80));
        SpellDialog shown = find(SpellDialog.class);
        edt(() -> {
            // showSpellDialogAt puts the dialog at the given screen point, 120, 80.
            assertEquals(new Point(120, 80), TFSpellChecker.getInstance().getComponentBounds(shown).getLocation());
            TFSpellChecker.getInstance().positionComponent(shown, 200, 150);
            assertEquals(new Point(200, 150), TFSpellChecker.getInstance().getComponentBounds(shown).getLocation());
            frame.dispose();
        });
    }
}
