/* Stand-in for the host program's framework: the application's settings. */
package com.tf.common.manager;

public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * The dictionary folder, from the system property tfo.dictionary.path.
     */
    public String getDictionaryPath() {
        return System.getProperty("tfo.dictionary.path", "dic");
    }
}
