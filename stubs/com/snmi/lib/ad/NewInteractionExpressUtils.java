package com.snmi.lib.ad;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the maker's ad library (com.snmi.lib), not served by any registry. The interstitial
 * express ad is not rebuilt: the request is only logged.
 */
public class NewInteractionExpressUtils {

    public static void showExpressAdByDay(Activity activity, long duration) {
        Log.i("ExpressAd", activity.getClass().getSimpleName() + " asks for an express ad, duration " + duration);
    }
}
