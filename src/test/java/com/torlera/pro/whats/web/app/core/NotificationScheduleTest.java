/*
 * Checks that a fetched trigger time of 09:30 with a 24-hour interval schedules the unique
 * periodic work "DynamicGirlNotification" with that interval and the right first delay. The test
 * computes the expected delay itself, for either today or tomorrow, and compares it with the delay
 * stored in WorkManager's database.
 */
package com.torlera.pro.whats.web.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class NotificationScheduleTest {
    @Test
    public void fetchedTriggerTimeSchedulesTheWorkerForItsNextOccurrence() throws Exception {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // as the manifest's startup provider does on a device
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> values = new HashMap<>();
        values.put("trigger_time", "09:30");
        values.put("interval_hours", 24L);
        Task<Void> defaults = config.setDefaultsAsync(values);
        while (!defaults.isComplete()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, 9);
        next.set(Calendar.MINUTE, 30);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Moves to tomorrow once 09:30 has passed: at 10:00 the next occurrence is 09:30 tomorrow,
        // a delay of about 23.5 hours, while at 08:00 it is 1.5 hours away.
        if (Calendar.getInstance().after(next)) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Taken just before the call, so the stored delay should differ only by the call's own
        // running time, well under the 5000 ms allowed below.
        long expectedDelay = next.getTimeInMillis() - System.currentTimeMillis();
        ApplicationClass.onConfigFetched(config, app, Tasks.forResult(true));

        WorkInfo info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DynamicGirlNotification").get().get(0);
        // Reads the stored WorkSpec on a separate thread and blocks on its future.
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() ->
                WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString())).get();
        // 24 hours is 86,400,000 ms.
        assertEquals(24 * 60 * 60 * 1000L, spec.intervalDuration);
        assertTrue(spec.initialDelay + " vs " + expectedDelay, Math.abs(spec.initialDelay - expectedDelay) < 5000L);
    }
}
