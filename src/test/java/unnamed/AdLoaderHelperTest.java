/*
 * Two checks on the ad preload code. The first starts the app-open chain for the ALL_PRICES tier
 * and pumps the main looper until three loads are counted or 30 s pass. It then waits past the
 * retry delay and expects exactly three loads, three recorded attempts and no loaded ad. The
 * second puts a freshly loaded interstitial entry into AdCacheManager, moves the clock 55 minutes
 * and expects getAvailableAds to return it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.ads.AdRequest;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs the main looper for a while (the ad load failures are posted to it). */
    private static void settle(long millis) throws InterruptedException {
        // Bounded by wall time: each pass drains the looper and sleeps 20 ms, so results posted
        // from other threads get a chance to arrive.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void appOpenChainRetriesItsTierThreeTimesThenGivesUp() throws InterruptedException {
        new ApplicationClass();
        // Static state outlives a single test in the process, so entries are cleared before
        // counting.
        AdPreloadSupplier.entries.clear();
        int loads = AdRequest.loadCount;

        AdLoaderHelper.loadAppOpenAd(AdFormat.APP_OPEN, AdTier.ALL_PRICES, context, "ca-app-pub-3940256099942544/9257395921", false);
        long end = System.currentTimeMillis() + 30000;
        // Stops as soon as the third load is seen, but no later than 30 s of wall time.
        while (AdRequest.loadCount < loads + 3 && System.currentTimeMillis() < end) {
            settle(50);
        }
        // A fourth load would come 3 s after the third failure.
        settle(4000);

        // Exactly three: a fourth load during the 4 s wait would show as loads + 4 and fail here.
        assertEquals(loads + 3, AdRequest.loadCount);
        assertEquals(3, AdPreloadSupplier.entries.get(AdTier.ALL_PRICES).attempts);
        assertEquals(false, AdPreloadSupplier.isLoaded(AdTier.ALL_PRICES));
    }

    @Test
    public void interstitialNearItsHourIsListedForRefresh() {
        AdCacheManager.cache.clear();
        TabSnapshot entry = new TabSnapshot();
        entry.loaded = true;
        // elapsedRealtime follows the looper clock that idleFor advances below.
        entry.loadedAt = SystemClock.elapsedRealtime();
        AdCacheManager.put(AdFormat.INTERSTITIAL, AdTier.ALL_PRICES, entry);

        // 55 minutes after loading, which the test name treats as near the interstitial's hour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(55));
        assertTrue(AdCacheManager.getAvailableAds().contains(new Pair<>(AdFormat.INTERSTITIAL, AdTier.ALL_PRICES)));
        // Clears the static cache so the entry doesn't reach other tests.
        AdCacheManager.cache.clear();
    }
}
