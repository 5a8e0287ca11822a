/*
 * Small helpers: the app's version name from the package manager, and showing or hiding a view.
 */
package com.teltania.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

public class AppUtils {
    public static String getVersionNameInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that can't be found gives "" rather than an exception.
            return "";
        }
    }

    public static void setMyViewIsVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setMyViewIsGone(View view) {
        view.setVisibility(View.GONE);
    }
}
