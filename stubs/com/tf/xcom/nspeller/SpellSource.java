/* Stand-in for the host program's speller interfaces: the host's text, word by word. */
package com.tf.xcom.nspeller;

public interface SpellSource {
    /**
     * Moves to the next word of the text and returns it, or null at the end.
     */
    String nextWord();

    /**
     * Replaces the word last returned by nextWord.
     */
    void replaceWord(String word);
}
