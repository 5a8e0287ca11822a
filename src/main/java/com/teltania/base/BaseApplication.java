package com.teltania.base;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the static helpers (SharedPrefsUtils, Api).
 */
public class BaseApplication extends Application {
    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getAppContext returns null until Application.onCreate has run.
        sAppContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
