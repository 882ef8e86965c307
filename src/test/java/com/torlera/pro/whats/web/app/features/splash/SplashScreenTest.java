/*
 * Follows app start-up from SplashScreen. On a first run it goes to LanguageActivity, then to
 * MainActivity, and a later splash goes straight home. A saved theme must be in force once
 * MainActivity starts. The start helper idles five seconds of looper time after setup, so delayed
 * navigation posted by a screen has fired before its next started intent is read.
 */
package com.torlera.pro.whats.web.app.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.language.LanguageActivity;
import com.torlera.pro.whats.web.app.features.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Five seconds of simulated time lets any delayed start posted in onCreate run. Real time
        // does not pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    @Test
    public void firstRunChoosesTheLanguageThenHome_secondRunGoesHome() {
        Intent next = shadowOf(start(SplashScreen.class, null)).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());

        LanguageActivity language = start(LanguageActivity.class, next);
        // Confirm is pressed without picking a language, so the preselected one is accepted.
        language.binding.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = start(MainActivity.class, next);
        // Both home navigation entries must be visible on the screen reached through this flow.
        assertTrue(home.binding.homeNavWhatsweb.isShown());
        assertTrue(home.binding.homeNavQrScanner.isShown());

        // This splash runs in the same test after the language was confirmed. The stored state now
        // sends it straight to MainActivity.
        next = shadowOf(start(SplashScreen.class, null)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedThemeIsAppliedAtStart() {
        Activity splash = start(SplashScreen.class, null);
        // Theme value 2 is written before MainActivity starts. commit makes it synchronous, so the
        // value is on disk when MainActivity reads it.
        splash.getSharedPreferences("PREFS_3", 0).edit().putInt(splash.getString(R.string.theme_mode_key), 2).commit();
        start(MainActivity.class, null);
        // Setup of MainActivity applies the stored value to AppCompatDelegate's process-wide
        // default mode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
