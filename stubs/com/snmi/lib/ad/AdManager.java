package com.snmi.lib.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the maker's ad library (com.snmi.lib), not served by any registry. No ad network is
 * reached: the banner is a plain view, and the user is not ad-free unless a test sets it.
 */
public class AdManager {

    private static boolean adFree;

    /** Set only by tests: the real library learns it from the maker's member service. */
    public static void setAdFree(boolean free) {
        adFree = free;
    }

    public static boolean isAdFree() {
        return adFree;
    }

    /** True once the given time, written as "yyyy年MM月dd日HH时", has passed. */
    public static boolean isOverAuditTime(String auditTime) {
        try {
            return new Date().after(new SimpleDateFormat("yyyy年MM月dd日HH时", Locale.CHINA).parse(auditTime));
        } catch (ParseException e) {
            return false;
        }
    }

    /** A plain banner for the given page. */
    public static View getBannerView(Context context, String page) {
        TextView banner = new TextView(context);
        banner.setText("广告 " + page);
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
        banner.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return banner;
    }
}
