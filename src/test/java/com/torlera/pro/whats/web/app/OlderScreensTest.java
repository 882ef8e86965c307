/*
 * Drives five of the root package's screens one at a time under Robolectric; each test builds its
 * activity with setup(), then acts on views, the back dispatcher or the main looper's clock.
 * Results are read from what the shadows recorded: the next started intent, the latest toast,
 * drawable resource ids and the shared preferences file "PREFS_3". The one test that seeds
 * "PREFS_3" writes it with commit() before building the activity, so the activity reads the value
 * during setup.
 */
package com.torlera.pro.whats.web.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlera.pro.whats.web.app.features.directchat.DirectChatActivityTest;
import com.torlera.pro.whats.web.app.features.privacy.AgreePrivacyActivity;
import com.torlera.pro.whats.web.app.qrscanner.QRScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The root package's older screens, each started on its own. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void newSplashShowsGetStartedAfterItsWaitAndGoesToThePrivacyPrompt() {
        ActivityController<NewSplashActivity> controller = Robolectric.buildActivity(NewSplashActivity.class).setup();
        NewSplashActivity activity = controller.get();
        View button = activity.findViewById(R.id.get_started_button);
        // Advances the paused main looper's clock by 5000 ms, running every delayed message due in
        // that time; the button and the progress bar are only checked after this wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());

        button.performClick();
        // getNextStartedActivity pops the intent the click started; if nothing started, this line
        // fails with a NullPointerException rather than an assertion.
        assertEquals(AgreePrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void purchasedUserWhoLeavesTheSplashIsNotTakenOn() {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the subscribed flag, under the key from
        // R.string.adsubscribed, is in place when the activity is created on the next line.
        app.getSharedPreferences("PREFS_3", 0).edit().putBoolean(app.getString(R.string.adsubscribed), true).commit();
        NewSplashActivity activity = Robolectric.buildActivity(NewSplashActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Gives delayed work 2000 ms to run; a null next intent means that neither the back press
        // nor anything queued after it started a screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void inAppStoresItsShownTimeAndPayNowEndsCancelled() {
        // Taken before setup, so a time written during setup or the first idle must be at or after
        // it.
        long before = System.currentTimeMillis();
        ActivityController<InAppActivity> controller = Robolectric.buildActivity(InAppActivity.class).setup();
        InAppActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of 0 is below any current time, so a missing key fails the next assertion.
        long saved = activity.getSharedPreferences("PREFS_3", Context.MODE_PRIVATE).getLong(activity.getString(R.string.saved_time_key), 0);
        assertTrue(saved >= before);
        // only the preselected yearly plan shows its tick
        assertEquals(R.drawable.ic_deal_unchecked, shadowOf(((ImageView) activity.findViewById(R.id.one_month_check_image_view)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_deal_checked, shadowOf(((ImageView) activity.findViewById(R.id.one_year_check_image_view)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_deal_unchecked, shadowOf(((ImageView) activity.findViewById(R.id.one_time_check_image_view)).getDrawable()).getCreatedFromResId());

        // Picks the monthly plan before paying, which moves the selection off the preselected
        // yearly plan.
        activity.findViewById(R.id.one_month_constraint_layout).performClick();
        activity.findViewById(R.id.pay_now_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You have cancelled purchase setup!", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    @Test
    public void newMainTilesOpenTheWebScreenAndTheScanner() {
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.home_nav_whatsweb).performClick();
        assertEquals(MultiSpaceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.home_nav_qr_scanner).performClick();
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // The default of -1 tells a missing "qr" extra apart from the expected 200.
        assertEquals(200, scanner.getIntExtra("qr", -1));
        controller.pause().stop().destroy();
    }

    @Test
    public void directChatSendsTheNumberAndMessageToWhatsApp() {
        ActivityController<DirectChatActivity> controller = Robolectric.buildActivity(DirectChatActivity.class).setup();
        DirectChatActivity activity = controller.get();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.title_direct_chat), activity.getSupportActionBar().getTitle());

        ((com.hbb20.CountryCodePicker) activity.findViewById(R.id.code_picker)).setCountryForPhoneCode(44);
        ((EditText) activity.findViewById(R.id.number)).setText("7911123456");
        activity.messageTxt.setText("hi there");
        // Sends a real down and up touch at the centre of the single view whose text contains
        // "Send", then drains the looper.
        DirectChatActivityTest.tap(activity, "Send");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Spaces in the message become '+', and the phone is the picked code joined to the typed
        // number: 44 and 7911123456 give 447911123456.
        assertEquals("whatsapp://send/?text=hi+there&phone=447911123456", chat.getDataString());
        controller.pause().stop().destroy();
    }
}
