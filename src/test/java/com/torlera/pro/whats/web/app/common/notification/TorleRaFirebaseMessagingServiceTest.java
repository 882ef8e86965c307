/*
 * Feeds a promotional data message straight to the messaging service's onMessageReceived and reads
 * the result from the shadow notification manager under id 177. A posted promotion's content
 * intent is a broadcast to OnClickNotificationBroadcastReceiver. The test runs that receiver by
 * hand to check that the link opens and the notification is removed.
 */
package com.torlera.pro.whats.web.app.common.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.torlera.pro.whats.web.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TorleRaFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Builds the service with create() only and sends one message whose app_id also ends the
     * click_to_action link; app_id is the only value that varies between calls.
     */
    private void deliver(String appId) {
        TorleRaFirebaseMessagingService service = Robolectric.buildService(TorleRaFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("app_id", appId)
                .addData("title", "Try our new app")
                .addData("text", "Free download")
                .addData("click_to_action", "https://play.google.com/store/apps/details?id=" + appId)
                .addData("auto_cancel", "true")
                .build());
    }

    @Test
    public void promoForAnUninstalledAppIsPostedAndItsTapOpensTheLink() {
        deliver("com.example.not.installed");

        Notification notification = shadowOf(manager).getNotification(177);
        assertNotNull(notification);
        assertEquals("Try our new app", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // auto_cancel alone: the notification cancels on a tap and is not ongoing
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags);

        // The content intent is a PendingIntent, and the shadow gives back the intent it wraps,
        // which is checked here before being delivered.
        Intent broadcast = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("Clicked", broadcast.getAction());
        assertEquals(OnClickNotificationBroadcastReceiver.class.getName(), broadcast.getComponent().getClassName());
        // onReceive is called directly with the saved intent instead of sending the pending
        // intent.
        new OnClickNotificationBroadcastReceiver().onReceive(app, broadcast);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.not.installed", opened.getDataString());
        // Once the receiver has run, notification 177 is no longer posted.
        assertNull(shadowOf(manager).getNotification(177));
    }

    @Test
    public void installedAppOrPaidUserGetsNoPromo() {
        // The app's own package name is one that is installed, so nothing is posted.
        deliver(app.getPackageName());
        assertNull(shadowOf(manager).getNotification(177));

        // The subscribed flag alone then suppresses a promotion, even for an app that is not
        // installed.
        app.getSharedPreferences("PREFS_3", 0).edit().putBoolean(app.getString(R.string.adsubscribed), true).commit();
        deliver("com.example.not.installed");
        assertNull(shadowOf(manager).getNotification(177));
    }
}
