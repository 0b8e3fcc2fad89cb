/* Stand-in for the host program's framework: its well-known folders. */
package com.tf.common.filesystem;

public class FileSystemManager {
    private static final FileSystemManager instance = new FileSystemManager();

    public static FileSystemManager getInstance() {
        return instance;
    }

    /**
     * The speller asks only for "DOCS", the user's documents: here the home folder.
     */
    public String getPath(String name) {
        return System.getProperty("user.home");
    }
}
