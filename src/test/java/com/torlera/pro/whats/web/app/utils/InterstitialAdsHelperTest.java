/*
 * Checks the two paths of InterstitialAdsHelper with a real Button list. A helper built with true
 * makes no ad request and leaves the buttons alone. One built with false requests an ad and marks
 * the buttons as waiting, then restores them when the no-fill result posted to the main looper
 * arrives. With no ad loaded, showInterstitial is expected to start the given intent directly, and
 * to start nothing for null.
 */
package com.torlera.pro.whats.web.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsHelperTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own plain activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void purchaserRequestsNoAd() {
        // loadCount is a process-wide counter, so the test compares against its value on entry
        // rather than against zero.
        int loads = AdRequest.loadCount;
        Button button = new Button(activity);
        button.setText("Open");
        ArrayList<Button> buttons = new ArrayList<>();
        buttons.add(button);

        new InterstitialAdsHelper(activity, true).loadInterstitialAd(buttons);
        shadowOf(Looper.getMainLooper()).idle();

        // Equal counts show that no load reached the ads library.
        assertEquals(loads, AdRequest.loadCount);
        assertTrue(button.isEnabled());
        assertEquals("Open", button.getText().toString());
    }

    @Test
    public void unfilledLoadRestoresButtonsAndShowGoesOnToTheScreen() {
        int loads = AdRequest.loadCount;
        Button button = new Button(activity);
        button.setText("Open");
        ArrayList<Button> buttons = new ArrayList<>();
        buttons.add(button);
        InterstitialAdsHelper helper = new InterstitialAdsHelper(activity, false);

        helper.loadInterstitialAd(buttons);
        assertEquals(loads + 1, AdRequest.loadCount);
        // Right after the request, before the looper runs, the button shows the waiting label.
        assertEquals("Wait, Ad's Loading!", button.getText().toString());
        // Delivers the posted no-fill failure, which should put back the original label and enable
        // the button.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
        assertEquals("Open", button.getText().toString());

        Intent next = new Intent(activity, Activity.class);
        helper.showInterstitial(next);
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
        // A null intent starts nothing, so getNextStartedActivity finds no queued start.
        helper.showInterstitial(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
