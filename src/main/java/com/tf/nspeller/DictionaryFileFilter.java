package com.tf.nspeller;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Takes the word lists of the dictionary folder, named dic_<code>.dat.
 */
class DictionaryFileFilter implements FilenameFilter {

    public boolean accept(File dir, String name) {
        return name.startsWith("dic_") && name.endsWith(".dat");
    }
}
