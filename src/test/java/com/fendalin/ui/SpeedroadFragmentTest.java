/*
 * Robolectric checks of the speed-test fragment inside MainActivity with ads turned on. They cover
 * a full run whose hosts do not resolve, a download report fed straight into the fragment's
 * private handler, and the hide_ad EventBus message clearing the banner after the fragment's view
 * is rebuilt.
 */
package com.fendalin.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendalin.R;
import com.fendalin.view.DashboardView;
import com.snmi.lib.ad.AdManager;
import com.snmi.lib.bean.EventMessage;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.model.SpeedTestMode;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpeedroadFragmentTest {

    private MainActivity main;

    @Before
    public void showSpeedScreen() {
        AdManager.setAdFree(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TextView text(int id) {
        return main.findViewById(id);
    }

    @Test
    public void runWhoseHostsDoNotResolveToastsAndResets() throws InterruptedException {
        TextView button = text(R.id.tv_speedroad);
        button.performClick();
        assertEquals("测速中...", button.getText().toString());
        // The second tap comes while the run is going and must not start another run, which the
        // single toast below confirms.
        button.performClick();
        // The run works off the main thread, so real time must pass: each round waits 50 ms and
        // flushes posted messages, and the loop gives up after 600 rounds, about 30 seconds.
        for (int i = 0; i < 600 && !"重新测速".contentEquals(button.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("重新测速", button.getText().toString());
        assertEquals("测速失败请重试", ShadowToast.getTextOfLatestToast());
        // One more second lets any late toast arrive before the count is checked.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void downloadReportShowsMegabytesOnGaugeAndLabel() throws Exception {
        // The handler field is private, so reflection fetches it to post a report as message 2.
        Field field = SpeedroadFragment.class.getDeclaredField("handler");
        field.setAccessible(true);
        SpeedroadFragment fragment = (SpeedroadFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_speedroad);
        // 41 943 040 is the bit rate: divided by 8 and then by 1 048 576, it gives 5.0 megabytes
        // per second.
        Message progress = Message.obtain((Handler) field.get(fragment), 2, 0, 0, new SpeedTestReport(SpeedTestMode.DOWNLOAD,
                50, 0, 0, 0, 0, BigDecimal.ZERO, new BigDecimal(41943040), 1));
        progress.sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5.0MB/s", text(R.id.tv_download).getText().toString());

        DashboardView gauge = main.findViewById(R.id.dv_speedroad);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        gauge.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Arc 0 is the grey track and arc 1 the sweep: 24 of 240 degrees, a tenth of the gauge's
        // range.
        assertEquals(24f, drawn.getDrawnArc(1).sweepAngle, 0.01f);
        // Text draw 8 is the value, so eight tick labels must be drawn before it.
        assertEquals("5.0", drawn.getDrawnTextEvent(8).text);
    }

    @Test
    public void hideAdMessageEmptiesTheBannerAlsoAfterTheViewIsRebuilt() {
        SpeedroadFragment fragment = (SpeedroadFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_speedroad);
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Detach and attach rebuild the fragment's view, and the banner looked up afterwards is
        // the new one, which the message must still reach.
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        FrameLayout banner = main.findViewById(R.id.fl_ad);
        assertEquals(1, banner.getChildCount());
        EventBus.getDefault().post(new EventMessage("hide_ad"));
        assertEquals(0, banner.getChildCount());
    }
}
