/*
 * Drives WKBatteryHealthyActivity and WKBatteryLifeWarnActivity with fake broadcasts sent through
 * the application context, so MyApplication's receiver fills its static events before each page is
 * built. The pages are expected to render those events, the charge counter and the system's
 * current. The tests check texts, drawables, the timeout of an animation, and navigation.
 */
package com.fendalin.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.fendalin.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryPagesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sends the power action first, then a battery change with level 40 of scale 50, 4200 mV and
     * 305 tenths of a degree, so the page should show 80%, 4.2V and 30.5℃.
     */
    private void battery(String powerAction, int health) {
        context.sendBroadcast(new Intent(powerAction));
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305));
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // page reads the statics.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void healthPageShowsWhatTheBroadcastsSaid() {
        // Read before the broadcast, so the expected count is this value plus the one connect sent
        // below.
        int count = SPUtils.getInstance().getInt("open_power_charging_count", 0);
        battery(Intent.ACTION_POWER_CONNECTED, BatteryManager.BATTERY_HEALTH_GOOD);
        // A current of -1 500 000 µA is expected to show as 1500mA, without the sign.
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -1500000);
        WKBatteryHealthyActivity page = Robolectric.buildActivity(WKBatteryHealthyActivity.class).setup().get();

        assertEquals("正在充电：80%", text(page, R.id.tv_percent));
        assertEquals("充电中", text(page, R.id.tv_charging_way));
        assertEquals("优秀", text(page, R.id.tv_health));
        assertEquals(count + 1 + "次", text(page, R.id.tv_charging_count));
        assertEquals("4.2V", text(page, R.id.tv_voltage));
        assertEquals("30.5℃", text(page, R.id.tv_temp));
        assertEquals("1500mA", text(page, R.id.tv_electricity));
        View animation = page.findViewById(R.id.rl_animation);
        assertEquals(View.VISIBLE, animation.getVisibility());
        // After two seconds of fake time, the charging animation is expected to be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, animation.getVisibility());
        page.findViewById(R.id.iv_back).performClick();
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void otherHealthCodesGetTheRedRating() {
        // Overheat serves as a health code other than good, and the disconnect switches the
        // percent line to the discharging prefix.
        battery(Intent.ACTION_POWER_DISCONNECTED, BatteryManager.BATTERY_HEALTH_OVERHEAT);
        WKBatteryHealthyActivity page = Robolectric.buildActivity(WKBatteryHealthyActivity.class).setup().get();

        assertEquals("正在放电：80%", text(page, R.id.tv_percent));
        assertEquals("较差", text(page, R.id.tv_healthy_state));
        // getCreatedFromResId tells which resource a drawable came from, so the red background and
        // the red icon are checked by id.
        assertEquals(R.drawable.shape_healthy_red, shadowOf(page.findViewById(R.id.ll_health).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.iv_battery_healthy_zan_red,
                shadowOf(((ImageView) page.findViewById(R.id.iv_healthy)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void warningPageOpensHealthCheckOrGoesBack() {
        WKBatteryLifeWarnActivity warning = Robolectric.buildActivity(WKBatteryLifeWarnActivity.class).setup().get();
        // Starting the health check also finishes the warning page, so a fresh page is built to
        // test the back button.
        warning.findViewById(R.id.tv_jiance).performClick();
        assertEquals(WKBatteryHealthyActivity.class.getName(), shadowOf(warning).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, warning.isFinishing());

        WKBatteryLifeWarnActivity another = Robolectric.buildActivity(WKBatteryLifeWarnActivity.class).setup().get();
        another.findViewById(R.id.iv_back).performClick();
        assertEquals(true, another.isFinishing());
    }
}
