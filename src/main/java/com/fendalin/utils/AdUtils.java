package com.fendalin.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.snmi.lib.ad.AdManager;

public class AdUtils {

    /**
     * Fills flAd with the page's banner and shows ivClose, which removes both. An ad-free user gets
     * an empty flAd and no ivClose.
     */
    public static void showBannerAd(Activity activity, String page, FrameLayout flAd, ImageView ivClose) {
        View.OnClickListener close = v -> {
            flAd.removeAllViews();
            ivClose.setVisibility(View.GONE);
        };
        close.onClick(ivClose);
        if (ServiceUtils.isNotShowAd()) {
            return;
        }
        flAd.addView(AdManager.getBannerView(activity, page));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(close);
    }
}
