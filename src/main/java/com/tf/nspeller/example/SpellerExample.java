/*
 * Starts a demo frame on the event thread with a text area of sample text and two buttons, which
 * ask TFSpellChecker to show the spell check dialog and the user dictionaries dialog.
 * TextAreaSource is the SpellSource the dialog drives: nextWord selects each word in turn,
 * replaceWord swaps in the selection's new text, and end marks where the next search begins.
 */
package com.tf.nspeller.example;

import com.tf.nspeller.TFSpellChecker;
import com.tf.xcom.nspeller.SpellSource;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Does the host program's part: a frame with a text to check, and buttons that open the spell
 * check dialog and the user dictionaries dialog.
 */
public class SpellerExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Speller example");
            JTextArea text = new JTextArea("Helo world. This is a short text with a few mistaks, and teh spell checker will find them all.", 6, 40);
            text.setLineWrap(true);
            text.setWrapStyleWord(true);
            JButton spelling = new JButton("Spelling...");
            spelling.addActionListener(e -> TFSpellChecker.getInstance().showSpellDialog(frame, new TextAreaSource(text), true));
            JButton dictionaries = new JButton("User dictionaries...");
            dictionaries.addActionListener(e -> TFSpellChecker.getInstance().showDialogWindow(frame, true));
            JPanel buttons = new JPanel(new FlowLayout());
            buttons.add(spelling);
            buttons.add(dictionaries);
            frame.add(new JScrollPane(text), BorderLayout.CENTER);
            frame.add(buttons, BorderLayout.SOUTH);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.pack();
            frame.setVisible(true);
        });
    }

    /**
     * Walks the words of a text area, selecting each, and replaces the selected one.
     */
    public static class TextAreaSource implements SpellSource {
        private final JTextArea text;
        /**
         * Offset just past the last word given or replaced; the next search starts there, from 0
         * at first.
         */
        private int end;

        public TextAreaSource(JTextArea text) {
            this.text = text;
        }

        public String nextWord() {
            String content = text.getText();
            int start = end;
            // Skips everything up to the next letter, so digits and punctuation never start a
            // word.
            while (start < content.length() && !Character.isLetter(content.charAt(start)))
                start++;
            if (start == content.length())
                return null;
            end = start;
            // A word is a run of letters and apostrophes that starts with a letter: "don't stop"
            // gives "don't".
            while (end < content.length() && (Character.isLetter(content.charAt(end)) || content.charAt(end) == '\''))
                end++;
            // The selection is what replaceWord replaces, and it shows the user where the word is.
            text.select(start, end);
            return content.substring(start, end);
        }

        public void replaceWord(String word) {
            text.replaceSelection(word);
            // After replaceSelection the caret sits at the end of the new text, so the search
            // resumes right after a replacement of any length: "teh" changed to "the" continues
            // after "the".
            end = text.getCaretPosition();
        }
    }
}
