/*
 * Tests TFSpellChecker against small Hunspell dictionaries written to a temporary folder: English
 * and Turkish, plus two user word lists saved as one enabled and one disabled dictionary. The
 * setup sets the tfo.dictionary.path property to that folder and makes English the default locale,
 * all before TFSpellChecker.getInstance is first called. All tests share that one checker, so
 * added and ignored words carry over between them, and each test uses words of its own.
 */
package com.tf.nspeller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tf.xcom.nspeller.SpellChecker;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpellCheckerTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static SpellChecker checker;

    static void write(File file, String text) throws Exception {
        Files.writeString(file.toPath(), text);
    }

    @BeforeClass
    public static void makeDictionaries() throws Exception {
        File dic = folder.getRoot();
        // The first line of a Hunspell dictionary is its word count; the affix file's TRY line
        // gives the letters tried when forming suggestions.
        write(new File(dic, "dic_en.dat"), "3\nhello\nworld\nword\n");
        write(new File(dic, "dic_en.aff"), "SET UTF-8\nTRY elowrdh\n");
        write(new File(dic, "dic_tr.dat"), "1\nmerhaba\n");
        write(new File(dic, "dic_tr.aff"), "SET UTF-8\n");
        // User dictionaries are plain word lists, one word a line, with no count line.
        write(new File(dic, "names.dic"), "Zorblat\n");
        write(new File(dic, "off.dic"), "Quux\n");
        System.setProperty("tfo.dictionary.path", dic.getPath());
        // With English the default, checkWord and suggestWords without a language use the dic_en
        // files.
        Locale.setDefault(Locale.ENGLISH);
        // saved by an earlier run of the program
        DictionaryListModel saved = DictionaryListModel.load();
        saved.addItem(new DictionaryItem(new File(dic, "names.dic").getPath(), true));
        saved.addItem(new DictionaryItem(new File(dic, "off.dic").getPath(), false));
        // Saved before getInstance, so the engine starts with names.dic enabled and off.dic
        // disabled.
        saved.save();
        checker = TFSpellChecker.getInstance();
    }

    @Test
    public void listsTheLanguagesOfTheDictionaryFiles() {
        String[] codes = checker.getDictionaries().clone();
        Arrays.sort(codes);
        assertArrayEquals(new String[] {"en", "tr"}, codes);
        // One supported dictionary for each of the two languages.
        assertEquals(2, checker.getSupportedDictionaries().length);
    }

    @Test
    public void checksWordsInTheDefaultLanguage() {
        assertTrue(checker.checkWord("hello"));
        // "Hello" passes though only "hello" is listed, since Hunspell accepts the capitalized
        // form of a lowercase entry.
        assertTrue(checker.checkWord("Hello"));
        assertFalse(checker.checkWord("helo"));
    }

    @Test
    public void checksWordsInAChosenLanguage() {
        assertFalse(checker.checkWordInDictionary("helo", "en"));
        assertTrue(checker.checkWordInDictionary("merhaba", "tr"));
        assertFalse(checker.checkWordInDictionary("hello", "tr"));
        // No dic_de files exist, so German has no speller: every word passes and suggestions come
        // back empty.
        assertTrue(checker.checkWordInDictionary("helo", "de"));
    }

    @Test
    public void suggestsCorrections() {
        assertTrue(Arrays.asList(checker.suggestWords("helo")).contains("hello"));
        assertTrue(Arrays.asList(checker.suggestWordsInDictionary("wrod", "en")).contains("word"));
        assertEquals(0, checker.suggestWordsInDictionary("helo", "de").length);
    }

    @Test
    public void learnsWords() {
        assertFalse(checker.checkWord("frobnicate"));
        checker.addWord("frobnicate");
        // An added word passes in a named language too and is listed as a user word.
        assertTrue(checker.checkWordInDictionary("frobnicate", "en"));
        assertTrue(Arrays.asList(checker.getUserWords()).contains("frobnicate"));
    }

    @Test
    public void ignoresWords() {
        assertFalse(checker.checkWord("grault"));
        checker.ignoreWord("grault");
        assertTrue(checker.checkWord("grault"));
        // Ignored words pass but, unlike added ones, are not listed as user words.
        assertFalse(Arrays.asList(checker.getUserWords()).contains("grault"));
    }

    @Test
    public void startsWithTheEnabledUserDictionariesOfTheSavedList() {
        assertTrue(checker.checkWord("Zorblat"));
        // off.dic is in the saved list but disabled, so its word is not loaded.
        assertFalse(checker.checkWord("Quux"));
    }
}
