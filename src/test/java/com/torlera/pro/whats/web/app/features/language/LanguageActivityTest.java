/*
 * Drives LanguageActivity under Robolectric in two tests. The first checks that a tapped language
 * is applied, that confirming leads on to MainActivity, and that a fresh instance reads the choice
 * back. The second checks that the back button appears only when the FROM_SETTINGS extra is true.
 * After each click the main looper is idled, so work the click posted has run before anything is
 * asserted.
 */
package com.torlera.pro.whats.web.app.features.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.pro.whats.web.app.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    @Test
    public void chosenLanguageIsAppliedAndKeptAcrossARestart() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("en", activity.selectedLanguage);
        RecyclerView list = activity.binding.languagesList;
        // Sorted by name: Arabic, Chinese, English, Hindi, Indonesian, Malay, Russian.
        list.scrollToPosition(6);
        // Idling lets the RecyclerView lay out the row it scrolled to. Without it,
        // findViewHolderForAdapterPosition can return null for position 6.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        activity.binding.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Both instances share the application's stored preferences within one test, so reading
        // "ru" here shows that the choice was persisted and not just held in the first instance.
        LanguageActivity restarted = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("ru", restarted.selectedLanguage);
    }

    @Test
    public void backShowsOnlyWhenOpenedFromTheMenu() {
        LanguageActivity firstRun = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // This instance is built with no extra, which is how the app opens the screen on first
        // run.
        assertFalse(firstRun.binding.btnBack.isShown());

        Intent fromMenu = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("FROM_SETTINGS", true);
        LanguageActivity settings = Robolectric.buildActivity(LanguageActivity.class, fromMenu).setup().get();
        assertTrue(settings.binding.btnBack.isShown());
        settings.binding.btnBack.performClick();
        // isFinishing turning true after the click shows that back closes the screen rather than
        // starting another one.
        assertTrue(settings.isFinishing());
    }
}
