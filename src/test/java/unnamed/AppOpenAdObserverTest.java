/*
 * Checks that AppOpenAdObserver.onStart asks for an app-open ad only when the adsubscribed flag in
 * the PREFS_3 preferences is false. The test runs with ApplicationClass as the application and
 * gives remote config an ad unit id under app_open_all_prices_id. It opens an activity so the app
 * tracks it as current, enables app-open ads and sets a fallback state. It then calls onStart once
 * as a subscriber and once as a non-subscriber, comparing the shared load counter each time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class AppOpenAdObserverTest {
    @Test
    public void foregroundAskForAnAppOpenAdOnlyForUnpaidUsers() throws InterruptedException {
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        Task<Void> set = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("app_open_all_prices_id", "ca-app-pub-3940256099942544/9257395921"));
        while (!set.isComplete()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Confirms the application records this activity as the current one before the observer is
        // started.
        assertSame(activity, app.getCurrentActivityRef().get());
        ApplicationClass.Companion.setShowAppOpenAdAlso(true);
        AdFallbackManager.state = new AdFallbackState(true, true);
        AdPreloadSupplier.entries.clear();
        AppOpenAdObserver observer = new AppOpenAdObserver(app);
        int loads = AdRequest.loadCount;

        // commit writes synchronously, so the flag is in place before onStart runs.
        app.getSharedPreferences("PREFS_3", 0).edit().putBoolean(app.getString(R.string.adsubscribed), true).commit();
        observer.onStart(ProcessLifecycleOwner.get());
        // The short sleep plus an idle gives any load started off the main thread a chance to be
        // counted before asserting that none happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(loads, AdRequest.loadCount);

        app.getSharedPreferences("PREFS_3", 0).edit().putBoolean(app.getString(R.string.adsubscribed), false).commit();
        observer.onStart(ProcessLifecycleOwner.get());
        // Waits up to 15 s of wall time for the one expected load.
        long end = System.currentTimeMillis() + 15000;
        while (AdRequest.loadCount < loads + 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(loads + 1, AdRequest.loadCount);
        // Cancels the application's ad loader scope so its coroutines don't outlive the test.
        CoroutineScopeKt.cancel(app.getAdLoaderScope(), null);
    }
}
