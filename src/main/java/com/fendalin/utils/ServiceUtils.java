package com.fendalin.utils;

import com.snmi.lib.ad.AdManager;

public class ServiceUtils {

    /** True for an ad-free user. */
    public static boolean isNotShowAd() {
        return AdManager.isAdFree();
    }
}
