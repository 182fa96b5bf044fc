/*
 * Warning screen whose button opens the battery health screen and closes this one, so Back from
 * the health screen skips the warning; the back icon just closes it, and the banner is shown on
 * each resume.
 */
package com.fendalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendalin.R;
import com.fendalin.utils.AdUtils;

/**
 * 电池寿命预警页面
 */
public class WKBatteryLifeWarnActivity extends AppCompatActivity {

    private FrameLayout fl_banner_ad;
    private ImageView iv_close;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zh_activity_battery_life_warn);
        findViewById(R.id.tv_jiance).setOnClickListener(view -> {
            startActivity(new Intent(WKBatteryLifeWarnActivity.this, WKBatteryHealthyActivity.class));
            finish();
        });
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        // Looked up after setContentView; onResume passes them to the banner helper.
        fl_banner_ad = findViewById(R.id.fl_ad);
        iv_close = findViewById(R.id.iv_close);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdUtils.showBannerAd(this,getClass().getSimpleName(),fl_banner_ad,iv_close);
    }
}
