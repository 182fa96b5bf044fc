package com.snmi.login.ui;

import android.app.Activity;

/**
 * Stand-in for the maker's sign-in library (com.snmi.login), not served by any registry: the login
 * page is not rebuilt, and no one can sign in here.
 */
public class UserLoginActivity extends Activity {
}
