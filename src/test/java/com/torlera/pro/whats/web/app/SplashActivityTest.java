/*
 * Times the plain splash on the main looper's clock, first unpaid and then subscribed, inside one
 * test so that the order of the two runs is fixed.
 */
package com.torlera.pro.whats.web.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void splashWaitsItsCountdownAndAPurchaseShortensIt() {
        SplashActivity unpaid = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(unpaid.isFinishing());
        // Together with the earlier 1000 ms, this reaches 9000 ms, by which time the unpaid splash
        // has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertTrue(unpaid.isFinishing());

        Context context = RuntimeEnvironment.getApplication();
        // Written only after the unpaid run, so the first activity never saw the flag; the second
        // activity then finishes within 1000 ms.
        context.getSharedPreferences("PREFS_3", Context.MODE_PRIVATE).edit()
                .putBoolean(context.getString(R.string.adsubscribed), true).commit();
        SplashActivity paid = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(paid.isFinishing());
    }
}
