package com.snmi.lib.ui.splash;

/**
 * Stand-in for the maker's ad library (com.snmi.lib), not served by any registry: the ids and
 * durations the app sets or reads. The ids are empty, as no ad or sign-in service is reached.
 */
public class ADConstant {

    public static String CSJ_CLOSE_ID = "";
    public static String GDT_CLOSE_ID = "";
    public static String WE_CHAT_ID = "";
    public static String ONE_LOGIN = "";
    public static String KF_NUMBER = "";
    /** Shortest time between two express ads, in milliseconds. */
    public static final long AD_MIN_DURATION = 60 * 1000L;
    /** Time between two express ads while the app is in the store's review. */
    public static final long AD_AUDITING_DURATION = 24 * 60 * 60 * 1000L;
}
