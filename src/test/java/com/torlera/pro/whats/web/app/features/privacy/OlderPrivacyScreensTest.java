/*
 * Builds three privacy and help screens with ActivityController and checks what each does on its
 * main action. Agreeing must store the acceptance in PREFS_3 and move on to InAppActivity. Privacy
 * must show its title and close on back. Help must open MultiSpaceActivity from the QR code view.
 * Every test ends by taking its controller through pause, stop and destroy.
 */
package com.torlera.pro.whats.web.app.features.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.torlera.pro.whats.web.app.InAppActivity;
import com.torlera.pro.whats.web.app.MultiSpaceActivity;
import com.torlera.pro.whats.web.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The older privacy and help screens, as they stand in features.privacy. */
@RunWith(RobolectricTestRunner.class)
public class OlderPrivacyScreensTest {

    @Test
    public void agreeRecordsTheAcceptanceAndGoesToTheOffer() {
        ActivityController<AgreePrivacyActivity> controller = Robolectric.buildActivity(AgreePrivacyActivity.class).setup();
        AgreePrivacyActivity activity = controller.get();
        // Idling runs any work posted during creation before the agree button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.agree_button).performClick();
        // The default false means a true result can only come from the tap writing the key.
        assertTrue(activity.getSharedPreferences("PREFS_3", Context.MODE_PRIVATE).getBoolean(activity.getString(R.string.privacy_accepted_key), false));
        assertEquals(InAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Besides starting the offer screen, agreeing finishes this screen so it is not left on
        // the back stack.
        assertTrue(activity.isFinishing());
        // The teardown drives the activity through its remaining lifecycle so each test leaves no
        // live activity behind.
        controller.pause().stop().destroy();
    }

    @Test
    public void privacyShowsItsTitleAndBackClosesIt() {
        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        PrivacyActivity activity = controller.get();
        assertEquals(activity.getString(R.string.menu_privacy_policy), activity.getSupportActionBar().getTitle());
        assertFalse(activity.isFinishing());
        // Back is sent through the dispatcher, the same route a system back takes.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void helpQrCodeOpensTheWebScreen() {
        ActivityController<AppHelp> controller = Robolectric.buildActivity(AppHelp.class).setup();
        AppHelp activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.title_whats_help), activity.getSupportActionBar().getTitle());
        activity.findViewById(R.id.help_qr_code).performClick();
        // The QR code view's click leads to the web screen and also finishes the help screen, as
        // the next line checks.
        assertEquals(MultiSpaceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
