package com.snmi.lib.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's ad library (com.snmi.lib), not served by any registry: the splash flow.
 * It calls initCode() and initSDK(), then gotoMain(): at once under test, else after the pause
 * where the splash ad would show. No ad is shown; a "VIP免广告" button calls onVipNoAdClick().
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    protected abstract void gotoMain();

    protected abstract void initSDK();

    protected abstract void initCode();

    protected abstract void onVipNoAdClick();

    public abstract boolean isTest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button vip = new Button(this);
        vip.setText("VIP免广告");
        vip.setOnClickListener(v -> onVipNoAdClick());
        addContentView(vip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        initCode();
        initSDK();
        new Handler().postDelayed(() -> {
            gotoMain();
            finish();
        }, isTest() ? 0 : 3000);
    }
}
