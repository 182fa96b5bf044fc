/*
 * Completion screen that closes from its back icon, may show an express ad when created, and shows
 * a banner on every resume.
 */
package com.fendalin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendalin.R;
import com.fendalin.utils.AdUtils;
import com.snmi.lib.ad.AdManager;
import com.snmi.lib.ad.NewInteractionExpressUtils;
import com.snmi.lib.ui.splash.ADConstant;

/**
 * 优化完成页面
 */
public final class WKOptFinishActivity extends AppCompatActivity {

    FrameLayout flAd;
    private ImageView iv_close;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zh_activity_opt_finish);
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
        flAd = findViewById(R.id.fl_ad);
        iv_close = findViewById(R.id.iv_close);
        findViewById(R.id.iv_com_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Skipped entirely for ad-free users; otherwise the result of the audit-time check picks
        // which interval constant is passed, AD_MIN_DURATION when it reports true and
        // AD_AUDITING_DURATION when it reports false.
        if (!AdManager.isAdFree()) {
            if (AdManager.isOverAuditTime("2025年06月06日17时")){
                NewInteractionExpressUtils.showExpressAdByDay(this, ADConstant.AD_MIN_DURATION);
            }else {
                NewInteractionExpressUtils.showExpressAdByDay(this, ADConstant.AD_AUDITING_DURATION);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, after initView has found both views in onCreate.
        AdUtils.showBannerAd(this,getClass().getSimpleName(),flAd,iv_close);
    }

}
