/*
 * Checks NativeAdsHelper.refreshAd for both kinds of user. For a purchaser the slot is hidden and
 * no load is made. For others one load is made, and once the posted no-fill failure arrives the
 * slot stays visible with no children and the helper holds no native ad.
 */
package com.torlera.pro.whats.web.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void purchaserGetsNoSlotAndNoRequestOthersGetAnEmptySlotOnNoFill() {
        // Baseline of the shared load counter, taken before either helper runs.
        int loads = AdRequest.loadCount;
        ConstraintLayout paidSlot = new ConstraintLayout(activity);
        new NativeAdsHelper(activity, true).refreshAd(paidSlot, true);
        assertEquals(View.GONE, paidSlot.getVisibility());
        assertEquals(loads, AdRequest.loadCount);

        ConstraintLayout slot = new ConstraintLayout(activity);
        NativeAdsHelper helper = new NativeAdsHelper(activity, false);
        helper.refreshAd(slot, true);
        // The failure is posted to the main looper, so it must be idled before the slot is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(loads + 1, AdRequest.loadCount);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
        assertNull(helper.getCurrentNativeAd());
    }
}
