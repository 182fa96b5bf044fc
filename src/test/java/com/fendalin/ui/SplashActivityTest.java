/*
 * Robolectric checks of SplashActivity started from the package's launcher intent. After the
 * splash it opens MainActivity, and its VIP button opens the VIP page, or the login page for a
 * user flagged as logged in.
 */
package com.fendalin.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPStaticUtils;
import com.snmi.lib.ad.AdManager;
import com.snmi.login.ui.MemberVipActivity;
import com.snmi.login.ui.UserLoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void notAdFree() {
        AdManager.setAdFree(false);
    }

    private SplashActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherOpensMainAfterTheSplash() {
        SplashActivity splash = launch();
        // BaseSplashActivity posts gotoMain after 0 ms under test and after 3000 ms otherwise, so
        // three seconds cover both cases.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    private Intent clickVip() {
        // The VIP button that BaseSplashActivity adds is expected to be the first child of the
        // content frame.
        SplashActivity splash = launch();
        ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void vipButtonOpensVipPageWithItsExtras() {
        SPStaticUtils.put("isLogin", false);
        Intent vip = clickVip();
        assertEquals(MemberVipActivity.class.getName(), vip.getComponent().getClassName());
        // clsName names the callback class that the VIP page is told to use.
        assertEquals("com.snmi.lib.utils.SlVideoSDKCallBack", vip.getStringExtra("clsName"));
        assertEquals(true, vip.hasExtra("user_WxAppid") && vip.hasExtra("AuthSDKInfoStr") && vip.hasExtra("kfNumber"));
    }

    @Test
    public void vipButtonSendsFlaggedUserWithoutLoginToLogin() {
        // With isLogin set but SharedPUtils still reporting no successful login, the tap goes to
        // the login page.
        SPStaticUtils.put("isLogin", true);
        assertEquals(UserLoginActivity.class.getName(), clickVip().getComponent().getClassName());
    }
}
