/*
 * Shows a one-shot battery report built from the last battery events cached on MyApplication, plus
 * the charge count stored in SPUtils and the instantaneous current read from BatteryManager.
 * initView reads both cached events once; nothing here subscribes to later changes, so the screen
 * shows what was cached when it opened. A detection overlay covers the page for its first two
 * seconds, and AdUtils.showBannerAd runs on every resume.
 */
package com.fendalin.ui;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.fendalin.R;
import com.fendalin.app.MyApplication;
import com.fendalin.bean.WKBatteryChangeEvent;
import com.fendalin.bean.WKBatteryConnectEvent;
import com.fendalin.utils.AdUtils;

/**
 * 电池健康状态检测页面
 */
public final class WKBatteryHealthyActivity extends AppCompatActivity {

    private Handler handler;
    private boolean isConnected;
    /**
     * Set by initChangeEvent and read by initConnectEvent; stays 0 when no change event is cached,
     * giving a 0% reading.
     */
    private int percent = 0;
    FrameLayout flAd;
    ImageView iv_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zh_activity_battery_healthy);
        initView();
    }

    public void initView() {
        flAd = findViewById(R.id.fl_ad);
        iv_close = findViewById(R.id.iv_close);
        /**
         * 检测动画
         */
        handler = new Handler();
        // Hides the overlay 2000 ms after creation; the page underneath is already filled in by
        // then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.rl_animation).setVisibility(View.GONE);
            }
        }, 2000);
        // The change event must be applied first because it sets percent, which the connect
        // event's text includes; reversed, the text would show the previous value, 0 on a fresh
        // screen.
        if (MyApplication.batteryChangeEvent != null) {
            initChangeEvent(MyApplication.batteryChangeEvent);
        }
        if (MyApplication.batteryConnectEvent != null) {
            initConnectEvent(MyApplication.batteryConnectEvent);
        }
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        AdUtils.showBannerAd(this,getClass().getSimpleName(),flAd,iv_close);
    }

    /**
     * 充电事件
     */
    public void initConnectEvent(WKBatteryConnectEvent event) {
        isConnected = event.isConnected();
        if (isConnected) {
            ((TextView) findViewById(R.id.tv_percent)).setText("正在充电：" + percent + "%");
            ((TextView) findViewById(R.id.tv_charging_way)).setText("充电中");
        } else {
            ((TextView) findViewById(R.id.tv_percent)).setText("正在放电：" + percent + "%");
            ((TextView) findViewById(R.id.tv_charging_way)).setText("放电中");
        }
    }


    /**
     * 电量变化事件
     */
    public void initChangeEvent(WKBatteryChangeEvent event) {
        percent = event.getPercent();
        // Only GOOD and COLD get the positive style. Every other value, unknown ones
        // included, gets the red style.
        if (event.getBatteryHealth() == BatteryManager.BATTERY_HEALTH_GOOD) {
            ((TextView) findViewById(R.id.tv_health)).setText("优秀");
            ((TextView) findViewById(R.id.tv_healthy_state)).setText("优秀");
            findViewById(R.id.ll_health).setBackgroundResource(R.drawable.shape_primary_r8);
            ((ImageView) findViewById(R.id.iv_healthy)).setImageResource(R.mipmap.iv_battery_healthy_zan);
        } else if (event.getBatteryHealth() == BatteryManager.BATTERY_HEALTH_COLD) {
            ((TextView) findViewById(R.id.tv_health)).setText("良好");
            ((TextView) findViewById(R.id.tv_healthy_state)).setText("良好");
            findViewById(R.id.ll_health).setBackgroundResource(R.drawable.shape_primary_r8);
            ((ImageView) findViewById(R.id.iv_healthy)).setImageResource(R.mipmap.iv_battery_healthy_zan);
        } else {
            ((TextView) findViewById(R.id.tv_health)).setText("较差");
            ((TextView) findViewById(R.id.tv_healthy_state)).setText("较差");
            findViewById(R.id.ll_health).setBackgroundResource(R.drawable.shape_healthy_red);
            ((ImageView) findViewById(R.id.iv_healthy)).setImageResource(R.mipmap.iv_battery_healthy_zan_red);
        }
        // Defaults to 0 when the key was never written, shown as 0次.
        int count = SPUtils.getInstance().getInt("open_power_charging_count",0);
        ((TextView) findViewById(R.id.tv_charging_count)).setText(count + "次");
        ((TextView) findViewById(R.id.tv_voltage)).setText(event.getBatteryVoltage());
        ((TextView) findViewById(R.id.tv_temp)).setText(event.getBatteryTem());
        BatteryManager batteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CURRENT_NOW exists from API 21; on older versions the current field
        // keeps its layout text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reported in microamperes and may be negative; integer division by 1000 gives mA and
            // abs drops the sign, so -450000 shows as 450mA.
            long currentNow = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            ((TextView) findViewById(R.id.tv_electricity)).setText(Math.abs(currentNow / 1000) + "mA");
        }
    }


}
