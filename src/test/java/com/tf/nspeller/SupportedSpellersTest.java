/*
 * Checks that, with no dictionary files in the folder, the checker lists the spellers named in
 * tfo.support.spellers, in order.
 */
package com.tf.nspeller;

import static org.junit.Assert.assertArrayEquals;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SupportedSpellersTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void withoutDictionaryFilesListsTheSupportedSpellers() {
        System.setProperty("tfo.dictionary.path", folder.getRoot().getPath());
        // The value mixes a leading blank, commas with and without spaces and a bare double space,
        // so the expected four codes show that any of these separates names.
        System.setProperty("tfo.support.spellers", " en, de,fr  it");
        assertArrayEquals(new String[] {"en", "de", "fr", "it"}, TFSpellChecker.getInstance().getDictionaries());
    }
}
