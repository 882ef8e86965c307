/*
 * Calls ApplicationClass.onConfigFetched with remote config defaults that switch the ad fallback
 * system on, then waits until at least two new ad loads have been counted. Firebase and
 * WorkManager are set up first because the call reads remote config and schedules work from the
 * same values. The static ad caches are emptied and the load counter's value is kept beforehand,
 * so only loads started by this call are counted.
 */
package com.torlera.pro.whats.web.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdCacheManager;
import unnamed.AdFallbackManager;
import unnamed.AdFallbackStore;
import unnamed.AdLoaderHelper;
import unnamed.AdPreloadSupplier;
import unnamed.InlineAdHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class ApplicationAdInitTest {
    /**
     * Alternates draining the main looper with short sleeps until the wall-clock deadline, so work
     * on other threads can run and post its results back to the main thread.
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void fetchedConfigStartsTheAdSystemWithConsent() throws InterruptedException {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // Initializes the default Firebase app only when none exists, so it is never set up twice
        // in one process.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // as the manifest's startup provider does on a device; the worker is scheduled from the
        // same fetched config
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("enable_ad_fallback_system", true);
        defaults.put("show_app_open_ad_also", true);
        defaults.put("interstitial_all_prices_id", "ca-app-pub-3940256099942544/1033173712");
        defaults.put("app_open_all_prices_id", "ca-app-pub-3940256099942544/9257395921");
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Task<Void> set = config.setDefaultsAsync(defaults);
        // setDefaultsAsync completes asynchronously, and the defaults must be in place before
        // onConfigFetched reads them.
        while (!set.isComplete()) {
            settle(20);
        }
        AdPreloadSupplier.entries.clear();
        AdCacheManager.cache.clear();
        int loads = AdRequest.loadCount;

        ApplicationClass.onConfigFetched(config, app, Tasks.forResult(true));
        long end = System.currentTimeMillis() + 15000;
        // Stops at the second new load or after 15 seconds, whichever comes first; a timeout shows
        // up in the load-count assertion below.
        while (AdRequest.loadCount < loads + 2 && System.currentTimeMillis() < end) {
            settle(50);
        }

        assertTrue(AdFallbackStore.state.enableAdFallbackSystem);
        // The manager's state must equal the state the store holds.
        assertEquals(AdFallbackStore.state, AdFallbackManager.state);
        assertNotNull(AdLoaderHelper.loadListener);
        assertNotNull(InlineAdHelper.manager);
        // The app-open ad and the interstitial of the fallback chain were requested, and failed
        // with no fill on the stand-in (a retry of the chain may already have followed).
        assertTrue(AdRequest.loadCount >= loads + 2);
        // Ends the retries and cleanup loops, which would otherwise outlive this test.
        CoroutineScopeKt.cancel(app.getAdLoaderScope(), null);
    }
}
