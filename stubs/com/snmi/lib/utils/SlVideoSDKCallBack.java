package com.snmi.lib.utils;

/**
 * Stand-in for the maker's ad library (com.snmi.lib), not served by any registry: the class the
 * VIP page is told to call back, named by the app only.
 */
public class SlVideoSDKCallBack {
}
