/*
 * Robolectric checks of the ads on WKOptFinishActivity, with AdManager's ad-free flag toggled
 * before each page is built. They check the banner in fl_ad and its close button, the express-ad
 * request seen through the "ExpressAd" log tag, and the back button.
 */
package com.fendalin.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.fendalin.R;
import com.snmi.lib.ad.AdManager;
import com.snmi.lib.ui.splash.ADConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdPagesTest {

    /**
     * The flag is set before setup() because the page decides on its ads while it is being built.
     */
    private WKOptFinishActivity openOptFinish(boolean adFree) {
        AdManager.setAdFree(adFree);
        return Robolectric.buildActivity(WKOptFinishActivity.class).setup().get();
    }

    @Test
    public void bannerShowsUntilItsCloseButtonIsTapped() {
        WKOptFinishActivity page = openOptFinish(false);
        FrameLayout banner = page.findViewById(R.id.fl_ad);
        View close = page.findViewById(R.id.iv_close);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, close.getVisibility());
        // Tapping close runs the listener from AdUtils, which empties the frame and hides the
        // button.
        close.performClick();
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, close.getVisibility());
    }

    @Test
    public void optFinishAsksForExpressAdPastAuditTimeThenGoesBack() {
        WKOptFinishActivity page = openOptFinish(false);
        assertEquals(1, ShadowLog.getLogsForTag("ExpressAd").size());
        // The logged request must end with the minimum gap of 60 000 ms, which the page is
        // expected to pass once the audit time is over.
        assertEquals(true, ShadowLog.getLogsForTag("ExpressAd").get(0).msg.endsWith(" " + ADConstant.AD_MIN_DURATION));
        page.findViewById(R.id.iv_com_back).performClick();
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void adFreeUserGetsNoBannerAndNoExpressAd() {
        WKOptFinishActivity page = openOptFinish(true);
        assertEquals(0, ((FrameLayout) page.findViewById(R.id.fl_ad)).getChildCount());
        assertEquals(View.GONE, page.findViewById(R.id.iv_close).getVisibility());
        assertEquals(0, ShadowLog.getLogsForTag("ExpressAd").size());
    }
}
