package com.snmi.lib.ui.splash;

import android.content.Context;

/**
 * Stand-in for the maker's ad library (com.snmi.lib), not served by any registry: the ad SDK is not
 * rebuilt, so there is nothing to start.
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
    }
}
