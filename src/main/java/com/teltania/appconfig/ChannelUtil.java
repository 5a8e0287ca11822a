/*
 * Copies the manifest's CHANNEL meta-data into AppConfig.CHANNEL_ID, with "" when the app has no
 * meta-data or the package can't be found.
 */
package com.teltania.appconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {
    /**
     * Stores the manifest's CHANNEL meta-data in AppConfig.CHANNEL_ID.
     */
    public static void setChannidInfo(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getString also returns "" when CHANNEL is missing or was written as a number, since
            // the manifest then stores an Integer.
            AppConfig.CHANNEL_ID = info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            AppConfig.CHANNEL_ID = "";
        }
    }
}
