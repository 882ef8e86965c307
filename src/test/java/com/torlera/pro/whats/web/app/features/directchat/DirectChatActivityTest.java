package com.torlera.pro.whats.web.app.features.directchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torlera.pro.whats.web.app.features.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DirectChatActivityTest {

    static Intent send(DirectChatActivity activity, int countryCode, String number, String message) {
        activity.codePicker.setCountryForPhoneCode(countryCode);
        activity.carrierNumberInput.setText(number);
        activity.phoneInput.setText(message);
        shadowOf(activity).clearNextStartedActivities();
        activity.sendBtn.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void numberAndMessageOpenTheChatAndAnEmptyNumberIsRefused() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.binding.homeNaveDirectChat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DirectChatActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<DirectChatActivity> controller = Robolectric.buildActivity(DirectChatActivity.class, open).setup();
        DirectChatActivity activity = controller.get();

        Intent chat = send(activity, 44, "7911123456", "hi there & bye");
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("whatsapp://send/?text=hi+there+%26+bye&phone=447911123456", chat.getDataString());
        chat = send(activity, 91, "9876543210", "hello");
        assertEquals("whatsapp://send/?text=hello&phone=919876543210", chat.getDataString());

        activity.removeBtn.performClick();
        assertEquals("", activity.phoneInput.getText().toString());

        assertNull(send(activity, 91, "", "hello"));
        assertNotNull(activity.carrierNumberInput.getError());

        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(send(activity, 91, "9876543210", "hello"));
        assertNotNull(ShadowToast.getLatestToast());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        // Closes the screen's windows (the field's error popup) before the next test.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
