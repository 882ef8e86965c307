/*
 * Runs NotificationWorker.doWork directly and checks that it posts a notification whose text is
 * one entry of the remote config value notifications_json. Firebase is set up once per process,
 * and the app's own defaults are waited on and then replaced with a two-entry JSON list. Only then
 * is the worker built with hand-made WorkerParameters and called on the test thread. The posted
 * notification is read back by NotificationHelper.NOTIFICATION_ID.
 */
package com.torlera.pro.whats.web.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class NotificationWorkerTest {
    @Test
    public void oneEntryOfTheRemoteListIsPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up the default Firebase app only when none exists yet in this process.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // The app's start sets the defaults of remote_config_defaults.xml (an empty list) in the
        // background: let them land first, so they can't overwrite this test's list.
        for (int i = 0; i < 500 && FirebaseRemoteConfig.getInstance().getString("notifications_json").isEmpty(); i++) {
            // The loop is bounded to 500 waits of 10 ms, about 5 s, so a list that never arrives
            // can't hang the test.
            Thread.sleep(10);
        }
        Task<Void> defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap(
                "notifications_json", "[\"Scan a QR code in one tap\", \"Open two accounts side by side\"]"));
        // Idles the main looper as well as sleeping, so the task finishes even if its completion
        // is posted there.
        while (!defaults.isComplete()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Built by hand with empty input, no tags and an executor that runs tasks on the calling
        // thread; doWork is then called directly instead of through WorkManager.
        NotificationWorker worker = new NotificationWorker(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, null, null, null, null));
        assertEquals(ListenableWorker.Result.success(), worker.doWork());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID);
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // Either entry is accepted because only one of the two is posted; on failure the message
        // shows the text that was found.
        assertTrue(text, Arrays.asList("Scan a QR code in one tap", "Open two accounts side by side").contains(text));
    }
}
