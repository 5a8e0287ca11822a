/*
 * Writes debug messages to logcat under the fixed tag teltania.
 */
package com.teltania.util;

import android.util.Log;

public class LogUtils {
    public static void logd(String message) {
        Log.d("teltania", message);
    }
}
