/*
 * Checks both outcomes of the rating screen by clicking one face of the smile_rating view group,
 * on a fresh activity each time.
 */
package com.torlera.pro.whats.web.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RateUsActivityTest {
    /**
     * Builds a new activity on each call and clicks the child at the given index; the stored
     * "RATING_VALUE_3" must become false, and its default of true makes a missing key fail.
     */
    private Intent pick(int smiley) {
        ActivityController<RateUsActivity> controller = Robolectric.buildActivity(RateUsActivity.class).setup();
        RateUsActivity activity = controller.get();
        ViewGroup rating = activity.findViewById(R.id.smile_rating);
        rating.getChildAt(smiley).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("PREFS_3", Context.MODE_PRIVATE).getBoolean("RATING_VALUE_3", true));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void lowRatingDraftsAMailToSupportAndHighRatingOpensTheStorePage() {
        // Child 0 produces a mailto SENDTO draft; only the ending of the subject is checked, not
        // what comes before it.
        Intent mail = pick(0);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(": Terrible App!"));

        // Child 4 opens the app's store page with ACTION_VIEW.
        Intent store = pick(4);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.torlera.pro.whats.web.app", store.getData().toString());
    }
}
