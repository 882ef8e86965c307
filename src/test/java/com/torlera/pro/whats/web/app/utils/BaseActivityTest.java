/*
 * Drives the remove-ads menu item of a screen built on BaseActivity under Robolectric. After setup
 * and a drained main looper, the click must show a subscription sheet whose second option reads
 * the per-year price. Pressing continue must close the sheet and toast that the purchase was
 * cancelled. The activity is then taken through pause, stop and destroy.
 */
package com.torlera.pro.whats.web.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.features.privacy.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** BaseActivity through one of the screens built on it (the older privacy screen). */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Test
    public void removeAdsOpensTheSubscriptionSheetAndItsPurchaseEndsCancelled() {
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        PrivacyActivity activity = controller.get();
        // Runs the work that setup posted to the main looper before the menu item is clicked;
        // clickMenuItem returns false when no item handled the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.ads));
        // getLatestDialog returns the most recent dialog shown in this test, which is the sheet
        // the click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(activity.getString(R.string.per_year_cost), ((TextView) sheet.findViewById(R.id.radio2)).getText().toString());

        sheet.findViewById(R.id.buttonContinue).performClick();
        // The purchase result is posted, so idling lets the dismissal and the toast happen before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals("You have cancelled purchase setup!", ShadowToast.getTextOfLatestToast());
        // Takes the activity through the rest of its lifecycle so its teardown code also runs.
        controller.pause().stop().destroy();
    }
}
