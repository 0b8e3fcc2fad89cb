/* Stand-in for the host program's framework: facts about the operating system. */
package com.tf.common.util;

public class SystemUtil {
    public static boolean isWindows() {
        return System.getProperty("os.name").startsWith("Windows");
    }
}
