/* Stand-in for the host program's framework: its debug switch, the system property tfo.debug. */
package com.tf.common.debug;

public class Debug {
    public static boolean enabled = Boolean.getBoolean("tfo.debug");
}
