/*
 * Launch screen built on the library's splash base class; it fills in the hooks for SDK start-up,
 * the move to MainActivity, the VIP/no-ads button and whether ads are suppressed.
 */
package com.fendalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.fendalin.app.MyApplication;
import com.fendalin.utils.Contants;
import com.fendalin.utils.ServiceUtils;
import com.snmi.lib.ad.AdManager;
import com.snmi.lib.ui.splash.ADConstant;
import com.snmi.lib.ui.splash.BaseSplashActivity;
import com.snmi.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.snmi.lib.ui.splash.TTAdManagerHolder;
import com.snmi.lib.utils.SlVideoSDKCallBack;
import com.snmi.login.ui.MemberVipActivity;
import com.snmi.login.ui.UserLoginActivity;
import com.snmi.login.ui.utils.SharedPUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;

public class SplashActivity extends BaseSplashActivity {


    /**
     * Calls the lifecycle callback's NoPermission hook, then opens MainActivity; nothing here
     * finishes the splash activity.
     */
    @Override
    protected void gotoMain() {
        SplashActivityLifecycleCallBack.NoPermission();
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initSDK() {
        AdManager.isOverAuditTime("2025年06月06日17时");
        //穿山甲SDK初始化
        TTAdManagerHolder.init(MyApplication.getAppContext());
        //友盟初始化
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, MyApplication.getUmengKey(this));
        // The channel reported by AnalyticsConfig feeds the second init call, which uses
        // Contants.ONELOGIN_ID as its app key; the first call uses the key from MyApplication
        // instead.
        String channel = AnalyticsConfig.getChannel(this);
        Log.d("channal1",channel);
        UMConfigure.init(this, Contants.ONELOGIN_ID,
                channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        // Disables SDK logging and turns on its encryption setting, after both init calls.
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initCode() {
        //穿山甲
        ADConstant.CSJ_CLOSE_ID = ""; //信息流关钮按钮
        //广点通
        ADConstant.GDT_CLOSE_ID = ""; //信息流tag关钮按钮
        com.snmi.lib.utils.Contants.CSJ_VIP_ID = ""; //开通VIP
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onVipNoAdClick() {
        // Three outcomes: logged in but the user check false goes to the login screen; logged in
        // with a successful user, or not logged in at all, goes straight to the VIP screen with
        // the same four extras.
        if (SPStaticUtils.getBoolean("isLogin")) {
            if (!SharedPUtils.getUserSuccess(this)) {
                //直接访问登录接口
                Intent loginIntent = new Intent(SplashActivity.this, UserLoginActivity.class);
                startActivity(loginIntent);
            } else {
                Intent toVip = new Intent(SplashActivity.this, MemberVipActivity.class);
                toVip.putExtra("user_WxAppid",ADConstant.WE_CHAT_ID);
                toVip.putExtra("AuthSDKInfoStr",ADConstant.ONE_LOGIN);
                toVip.putExtra("kfNumber",ADConstant.KF_NUMBER);
                // The receiving activity is given this callback class by name rather than as an
                // instance.
                toVip.putExtra("clsName", SlVideoSDKCallBack.class.getName());
                startActivity(toVip);
            }
        } else {
            Intent toVip = new Intent(SplashActivity.this, MemberVipActivity.class);
            toVip.putExtra("user_WxAppid",ADConstant.WE_CHAT_ID);
            toVip.putExtra("AuthSDKInfoStr",ADConstant.ONE_LOGIN);
            toVip.putExtra("kfNumber",ADConstant.KF_NUMBER);
            toVip.putExtra("clsName",SlVideoSDKCallBack.class.getName());
            startActivity(toVip);
        }
    }

    /**
     * Mirrors ServiceUtils.isNotShowAd().
     */
    @Override
    public boolean isTest() {
        if (ServiceUtils.isNotShowAd()){
            return true;
        }
        return false;
    }
}
