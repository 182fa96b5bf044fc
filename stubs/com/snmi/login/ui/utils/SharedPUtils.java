package com.snmi.login.ui.utils;

import android.content.Context;

/**
 * Stand-in for the maker's sign-in library (com.snmi.login), not served by any registry. The login
 * is stored as not successful unless a test stores it otherwise.
 */
public class SharedPUtils {

    public static boolean getUserSuccess(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("success", false);
    }
}
