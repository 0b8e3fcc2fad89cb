package com.tf.nspeller;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * One user dictionary: a UTF-8 file of one word a line, and whether it is enabled.
 */
class DictionaryItem {

    String name;
    String path;
    boolean enabled;
    /**
     * Words given by setWords, kept until the changes are applied; null while there are none.
     */
    String[] words;

    DictionaryItem(String path, boolean enabled) {
        this.path = path;
        this.enabled = enabled;
        this.name = new File(path).getName();
    }

    /**
     * The kept words, else those of the file; none when the file doesn't exist or can't be read.
     */
    String[] getWords() {
        if (words != null)
            return words;
        File file = new File(path);
        if (!file.exists())
            return new String[0];
        try {
            return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).toArray(new String[0]);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
            return new String[0];
        }
    }

    void setWords(String[] words) {
        this.words = words;
    }
}
