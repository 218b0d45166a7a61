/*
 * Loads the breakpad-core native library when the class is first initialized, then passes a
 * dump-file path to native code.
 */
package com.online.breakpad;

public class BreakpadInit {

    static {
        System.loadLibrary("breakpad-core");
    }

    public static void initBreakpad(String dumpFilePath) {
        initBreakpadNative(dumpFilePath);
    }

    private static native void initBreakpadNative(String dumpFilePath);
}
