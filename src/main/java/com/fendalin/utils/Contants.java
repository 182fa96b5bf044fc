package com.fendalin.utils;

public class Contants {

    /** The one-login app id, handed to the analytics init; none is issued to this build. */
    public static final String ONELOGIN_ID = "";
}
