package com.umeng.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Umeng analytics SDK: the served com.umeng.umsdk:common fails the JVM's bytecode
 * verifier under Robolectric. The channel comes from the manifest's UMENG_CHANNEL meta-data.
 */
public class AnalyticsConfig {

    public static String getChannel(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
