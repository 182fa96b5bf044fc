package com.snmi.login.ui;

import android.app.Activity;

/**
 * Stand-in for the maker's sign-in library (com.snmi.login), not served by any registry: the VIP
 * purchase page is not rebuilt, and nothing can be bought here.
 */
public class MemberVipActivity extends Activity {
}
