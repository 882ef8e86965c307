package com.torlera.pro.whats.web.app.features.language;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.torlera.pro.whats.web.app.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    @Test
    public void chosenLanguageIsAppliedAndKeptAcrossARestart() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("en", activity.selectedLanguage);
        RecyclerView list = activity.binding.languagesList;
        // Sorted by name: Arabic, Chinese, English, Hindi, Indonesian, Malay, Russian.
        list.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        activity.binding.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        LanguageActivity restarted = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("ru", restarted.selectedLanguage);
    }
}
