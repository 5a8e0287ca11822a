/*
 * Reads and writes string values in the app's private preferences file named teltania, reached
 * through the application context.
 */
package com.teltania.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltania.base.BaseApplication;

public class SharedPrefsUtils {
    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("teltania", Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, or "" for a key never stored
     */
    public static String getValue(String key) {
        return prefs().getString(key, "");
    }

    public static void putValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getValue right
        // after already sees the value.
        prefs().edit().putString(key, value).apply();
    }
}
