/* Stand-in for the host program's speller interfaces: what the host calls on the checker. */
package com.tf.xcom.nspeller;

import java.awt.Component;
import java.awt.Rectangle;

public abstract class SpellChecker {
    protected static SpellChecker instance;

    public abstract boolean isDirty();

    public abstract void clearDirty();

    public abstract String[] getDictionaries();

    public abstract boolean checkWord(String word);

    public abstract boolean checkWordInDictionary(String word, String language);

    public abstract String[] suggestWords(String word);

    public abstract String[] suggestWordsInDictionary(String word, String language);

    public abstract void addWord(String word);

    public abstract void ignoreWord(String word);

    public abstract String[] getUserWords();

    public abstract String[] getSupportedDictionaries();

    public abstract void showSpellDialog(Component component, SpellSource source, boolean modal);

    public abstract void showSpellDialogDefault(Component component, SpellSource source);

    public abstract void showSpellDialogAt(Component component, SpellSource source, boolean modal, int x, int y);

    public abstract void showSpellDialogPositioned(Component component, SpellSource source, int x, int y);

    public abstract void showDialogWindow(Component component, boolean modal);

    public abstract void showDialogWindowDefault(Component component);

    public abstract void positionComponent(Component component, int x, int y);

    public abstract Rectangle getComponentBounds(Component component);
}
