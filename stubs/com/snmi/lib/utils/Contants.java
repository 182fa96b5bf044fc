package com.snmi.lib.utils;

/**
 * Stand-in for the maker's ad library (com.snmi.lib), not served by any registry: the VIP ad id.
 */
public class Contants {

    public static String CSJ_VIP_ID = "";
}
