package com.tf.nspeller;

import com.tf.common.manager.AppManager;
import com.tf.xcom.nspeller.SpellEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.lucene.analysis.hunspell.Dictionary;
import org.apache.lucene.analysis.hunspell.Hunspell;
import org.apache.lucene.store.ByteBuffersDirectory;

/**
 * Checks and suggests with Lucene's Hunspell over the dic_ files of each language, loaded on first
 * use. Turkish is asked for as tu, while its files stay dic_tr. Added and ignored words, and those
 * of the enabled user dictionaries, are correct in every language.
 */
class HunspellEngine implements SpellEngine {

    private final Map<String, Hunspell> spellers = new HashMap<>();
    private final Set<String> addedWords = new LinkedHashSet<>();
    private final Set<String> ignoredWords = new HashSet<>();
    private Set<String> userDictionaryWords = new HashSet<>();

    public boolean isCorrect(String word) {
        return isCorrect(word, Locale.getDefault().getLanguage());
    }

    public boolean isCorrect(String word, String language) {
        if (addedWords.contains(word) || ignoredWords.contains(word) || userDictionaryWords.contains(word))
            return true;
        Hunspell speller = getSpeller(language);
        return speller == null || speller.spell(word);
    }

    public String[] suggest(String word) {
        return suggest(word, Locale.getDefault().getLanguage());
    }

    public String[] suggest(String word, String language) {
        Hunspell speller = getSpeller(language);
        return speller == null ? new String[0] : speller.suggest(word).toArray(new String[0]);
    }

    public void addWord(String word) {
        addedWords.add(word);
    }

    public void ignoreWord(String word) {
        ignoredWords.add(word);
    }

    public String[] getUserWords() {
        return addedWords.toArray(new String[0]);
    }

    public void setUserDictionaries(String[] paths) {
        Set<String> words = new HashSet<>();
        for (String path : paths)
            words.addAll(Arrays.asList(new DictionaryItem(path, true).getWords()));
        userDictionaryWords = words;
    }

    /**
     * Null when the language has no dictionary files; that answer is kept too, so the folder is
     * looked at once a language.
     */
    private Hunspell getSpeller(String language) {
        String code = "tu".equals(language) ? "tr" : language;
        if (!spellers.containsKey(code))
            spellers.put(code, load(code));
        return spellers.get(code);
    }

    private static Hunspell load(String code) {
        File folder = new File(AppManager.getInstance().getDictionaryPath());
        File words = new File(folder, "dic_" + code + ".dat");
        if (!words.isFile())
            return null;
        try (InputStream affix = new FileInputStream(new File(folder, "dic_" + code + ".aff"));
             InputStream dictionary = new FileInputStream(words)) {
            return new Hunspell(new Dictionary(new ByteBuffersDirectory(), "hunspell", affix, dictionary));
        } catch (IOException | ParseException e) {
            throw new IllegalStateException("Cannot read the dictionary " + words, e);
        }
    }
}
