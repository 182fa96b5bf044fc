package com.snmi.lib.ui.splash;

/**
 * Stand-in for the maker's ad library (com.snmi.lib), not served by any registry. Its ads ask for no
 * permission here, so there is nothing to note.
 */
public class SplashActivityLifecycleCallBack {

    public static void NoPermission() {
    }
}
