/*
 * Holds the app context and the latest battery readings as statics, filled by one receiver that
 * onCreate registers for battery-change, power-connected and power-disconnected broadcasts. A
 * battery change builds a new WKBatteryChangeEvent. A power event builds a WKBatteryConnectEvent
 * and, on connect, raises the open_power_charging_count preference through SPUtils. Until a
 * matching broadcast arrives, readers see null in both event fields.
 */
package com.fendalin.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.fendalin.bean.WKBatteryChangeEvent;
import com.fendalin.bean.WKBatteryConnectEvent;

/**
 * Keeps the latest battery data from the system's broadcasts for the battery pages, and counts
 * each power connection under open_power_charging_count.
 */
public class MyApplication extends Application {

    /**
     * Null until the first ACTION_BATTERY_CHANGED; each later one replaces the object rather than
     * updating it.
     */
    public static WKBatteryChangeEvent batteryChangeEvent;
    /**
     * Null until the first power connect or disconnect broadcast.
     */
    public static WKBatteryConnectEvent batteryConnectEvent;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Library manifests are not merged here, so utilcode's own start-up provider never runs.
        Utils.init(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any action other than battery-changed is taken to be one of the two power
                // actions the filter lets through.
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    // The level is turned into a percent with integer division: level 40 of scale
                    // 50 gives 40*100/50 = 80.
                    batteryChangeEvent = new WKBatteryChangeEvent(
                            intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                                    / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
                            intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN),
                            intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
                            intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0));
                } else {
                    batteryConnectEvent = new WKBatteryConnectEvent(Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()));
                    if (batteryConnectEvent.isConnected()) {
                        SPUtils sp = SPUtils.getInstance();
                        // Read, then written back plus one, so each connect adds one and
                        // disconnects add nothing.
                        sp.put("open_power_charging_count", sp.getInt("open_power_charging_count", 0) + 1);
                    }
                }
            }
        }, filter);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The analytics key, from the manifest's UMENG_APPKEY meta-data. */
    public static String getUmengKey(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_APPKEY");
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives an empty key rather than an exception.
            return "";
        }
    }
}
