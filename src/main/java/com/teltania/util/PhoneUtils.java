/*
 * Returns the device's user-visible Android release string, for example "13".
 */
package com.teltania.util;

import android.os.Build;

public class PhoneUtils {
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
