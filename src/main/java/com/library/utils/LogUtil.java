/*
 * Writes error and debug lines to the Android log, under the tag nhshop unless given another.
 */
package com.library.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "nhshop";

    public static void e(String tag, String msg) {
        // String.valueOf logs a null message as "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
