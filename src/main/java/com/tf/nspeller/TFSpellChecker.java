/*
 * Provides a single spell checker that forwards checks, suggestions and user-word calls to the
 * engine obtained from EngineProvider. Language codes come from dictionary files in the
 * application's dictionary folder, or from the tfo.support.spellers property when none are found.
 * The dialog methods delegate to SpellDialog and UserDictDialog, supplying modal true and a 0,0
 * position where the caller gives none. The constructor lists the dictionaries before it starts
 * the engine, and getInstance creates the object on first use.
 */
package com.tf.nspeller;

import com.tf.common.debug.Debug;
import com.tf.common.manager.AppManager;
import com.tf.xcom.nspeller.SpellChecker;
import com.tf.xcom.nspeller.SpellEngine;
import com.tf.xcom.nspeller.SpellSource;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.File;
import java.util.Vector;

public class TFSpellChecker extends SpellChecker {
    Vector dictionaryList;
    protected boolean dirty;
    private SpellEngine engine;
    protected String[] dictionaries;
    private static final String DIC_PREFIX = "dic_";


    /**
     * When the folder yields no files, or listFiles returns null, the codes are read from the
     * system property, with "en" as the default.
     */
    private static String[] listDictionaries() {
        File dicDir = new File(AppManager.getInstance().getDictionaryPath());

        File[] dictionariesList = dicDir.listFiles(new DictionaryFileFilter());

        if (dictionariesList == null || dictionariesList.length <= 0) {
            String supportLangs = System.getProperty("tfo.support.spellers", "en");
            // Spaces and commas in any mix separate the codes, so "en,de" and "en, de" give en and de.
            return supportLangs.trim().split("[\\s,]+");
        }

        String[] dicNames = new String[dictionariesList.length];
        
        for (int i=0; i<dictionariesList.length; i++) {
            // For example, "dic_en.dat" gives "en", because the cut runs from the end of the
            // prefix up to the first dot.
            String fileName = dictionariesList[i].getName();
            // the language code lies between the prefix and the first dot
            dicNames[i] = fileName.substring(DIC_PREFIX.length(), fileName.indexOf('.'));
        }

        return dicNames;
    }
    
    /**
     * An engine failure is printed and not rethrown, so the checker is still built and its
     * dictionary list still holds the codes found.
     */
    private TFSpellChecker() {
        dictionaries = listDictionaries();
        try {
            initEngine();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates the checker on the first call and returns that same object on every later call.
     */
    public static SpellChecker getInstance() {
        if (instance == null)
            instance = new TFSpellChecker();
        return instance;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void clearDirty() {
        dirty = false;
    }

    private void initEngine() throws Exception {
        this.engine = EngineProvider.getEngine();
    }

    public String[] getDictionaries() {
        return this.dictionaries;
    }

    /**
     * A null or empty word counts as correct without asking the engine. An engine exception is
     * swallowed, printed only when debugging is on, and also leaves the word reported as correct.
     */
    public boolean checkWord(String word) {
        boolean correct = true;
        try {
            if (word != null && word.length() > 0) {
                correct = engine.isCorrect(word);
            }
        } catch (Exception ex) {
            if (Debug.enabled)
                ex.printStackTrace();
        }
        return correct;
    }

    /**
     * The code list is copied into a Vector on the first call and reused afterwards. A language
     * not in that list is reported as correct without checking. The code "tr" is passed to the
     * engine as "tu"; any other code is passed unchanged.
     */
    public boolean checkWordInDictionary(String word, String language) {
        if (dictionaryList == null) {
            int length = dictionaries.length;
            dictionaryList = new Vector(length);
            for (int i = 0; i < length; i++)
                dictionaryList.add(dictionaries[i]);

        }
        if (!dictionaryList.contains(language))
            return true;
        if (language != null && language.equals("tr"))
            return engine.isCorrect(word, "tu");
        else
            return engine.isCorrect(word, language);
    }

    public String[] suggestWords(String word) {
        return engine.suggest(word);
    }

    /**
     * Applies the same "tr" to "tu" mapping as checkWordInDictionary, but does not check the
     * language against the supported list.
     */
    public String[] suggestWordsInDictionary(String word, String language) {
        if (language != null && language.equals("tr"))
            return engine.suggest(word, "tu");
        else
            return engine.suggest(word, language);
    }

    public void addWord(String word) {
        engine.addWord(word);
    }

    public void ignoreWord(String word) {
        engine.ignoreWord(word);
    }

    public String[] getUserWords() {
        return engine.getUserWords();
    }

    public String[] getSupportedDictionaries() {
        return dictionaries;
    }

    /**
     * Shows the dialog at position 0,0 with the requested modality.
     */
    public void showSpellDialog(Component component, SpellSource source, boolean modal) {
        showSpellDialogAt(component, source, modal, 0, 0);
    }

    /**
     * Modal, at position 0,0.
     */
    public void showSpellDialogDefault(Component component, SpellSource source) {
        showSpellDialogAt(component, source, true, 0, 0);
    }

    public void showSpellDialogAt(Component component, SpellSource source, boolean modal, int x, int y) {
        SpellDialog.showDialog(component, source, modal, x, y);
    }

    /**
     * Modal, at the given position.
     */
    public void showSpellDialogPositioned(Component component, SpellSource source, int x, int y) {
        showSpellDialogAt(component, source, true, x, y);
    }

    public void showDialogWindow(Component component, boolean modal) {
        UserDictDialog.showDialog(component, modal);
    }

    public void showDialogWindowDefault(Component component) {
        showDialogWindow(component, true);
    }

    public void positionComponent(Component component, int x, int y) {
        SpellDialog.positionDialog(component, x, y);
    }

    public Rectangle getComponentBounds(Component component) {
        return SpellDialog.getDialogBounds(component);
    }
}
