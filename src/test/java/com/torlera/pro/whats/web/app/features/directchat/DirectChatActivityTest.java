/*
 * Walks the direct-chat screen from the home screen's tile to WhatsApp send intents, using real
 * touch events rather than performClick. send fills the code picker, the number and the message,
 * then taps the view that shows "Send". tap turns a view's centre into a down/up pair dispatched
 * through the decor view, and OlderScreensTest uses it too. A WhatsApp activity with a matching
 * filter is registered so that sends resolve, and removing that filter shows the failure path.
 */
package com.torlera.pro.whats.web.app.features.directchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torlera.pro.whats.web.app.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DirectChatActivityTest {

    static Intent send(DirectChatActivity activity, int countryCode, String number, String message) {
        activity.codePicker.setCountryForPhoneCode(countryCode);
        activity.carrierNumberInput.setText(number);
        activity.phoneInput.setText(message);
        // Clearing earlier intents means a null result shows that this send started nothing.
        shadowOf(activity).clearNextStartedActivities();
        tap(activity, "Send");
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger on the laid-out screen: touches the middle of the one view that shows the text. */
    public static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the string, ignoring case, so exactly one match is
        // required to avoid tapping the wrong view.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        tap(activity, found.get(0));
    }

    public static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a view at (100, 200) sized 80 by 40 is touched at
        // (140, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        // Dispatching through the decor view lets normal hit testing pick the view under the
        // point, so a view covering the target would receive the touch instead.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A click fires from a message posted on the up event, so the looper is drained before any
        // results are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void numberAndMessageOpenTheChatAndAnEmptyNumberIsRefused() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.homeNaveDirectChat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DirectChatActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<DirectChatActivity> controller = Robolectric.buildActivity(DirectChatActivity.class, open).setup();
        DirectChatActivity activity = controller.get();
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        packages.addActivityIfNotPresent(whatsApp);
        IntentFilter chats = new IntentFilter(Intent.ACTION_VIEW);
        chats.addCategory(Intent.CATEGORY_DEFAULT);
        chats.addDataScheme("whatsapp");
        packages.addIntentFilterForActivity(whatsApp, chats);
        // With activity checking on, starting an intent that no activity resolves throws, and the
        // toast case at the end relies on this.
        shadowOf(activity.getApplication()).checkActivities(true);

        Intent chat = send(activity, 44, "7911 123456", "hi there & bye");
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The space typed in the number is dropped, and the message's spaces and ampersand are
        // encoded as '+' and %26.
        assertEquals("whatsapp://send/?text=hi+there+%26+bye&phone=447911123456", chat.getDataString());
        chat = send(activity, 91, "9876543210", "hello");
        assertEquals("whatsapp://send/?text=hello&phone=919876543210", chat.getDataString());

        tap(activity, activity.removeBtn);
        assertEquals("", activity.phoneInput.getText().toString());

        // An empty number starts nothing and sets an error on the number field.
        assertNull(send(activity, 91, "", "hello"));
        assertNotNull(activity.carrierNumberInput.getError());

        packages.clearIntentFilterForActivity(whatsApp);
        // With the filter gone, no activity resolves the whatsapp intent, so nothing starts and a
        // toast is shown.
        assertNull(send(activity, 91, "9876543210", "hello"));
        assertNotNull(ShadowToast.getLatestToast());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // Closes the screen's windows (the field's error popup) before the next test.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
