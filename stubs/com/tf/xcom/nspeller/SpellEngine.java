/* Stand-in for the host program's speller interfaces: the engine that checks and suggests. */
package com.tf.xcom.nspeller;

public interface SpellEngine {
    boolean isCorrect(String word);

    boolean isCorrect(String word, String language);

    String[] suggest(String word);

    String[] suggest(String word, String language);

    void addWord(String word);

    void ignoreWord(String word);

    String[] getUserWords();

    /**
     * The words of these user dictionary files count as correct from now on.
     */
    void setUserDictionaries(String[] paths);
}
