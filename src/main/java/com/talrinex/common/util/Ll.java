/*
 * Passes info and warning messages, with the caller's tag, straight to android.util.Log.
 */
package com.talrinex.common.util;

import android.util.Log;

/**
 * Log shortcuts.
 */
public class Ll {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
