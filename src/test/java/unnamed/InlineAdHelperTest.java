/*
 * Two checks on the inline ad path. The first loads an ad into a native template slot inside an
 * activity with InlineAdHelper. Since no ad arrives, the completion callback must run exactly once
 * between 9 and 11 seconds of looper time, the pending listener must be removed and the slot must
 * stay visible. The second fills InlineAdCache2 with a banner entry and NativeAdCache with a
 * counting native ad. It then checks that the banner is reported after 55 minutes and that
 * replacing the native ad 10 minutes later destroys the old one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InlineAdHelperTest {
    @Test
    public void slotWithoutAnAdEndsAfterItsTimeoutOnce() {
        new ApplicationClass();
        // Sets the static layout config and clears listeners left over from earlier tests in the
        // same process.
        InlineAdHelper.manager = new AdLayoutConfig(true, false);
        InlineAdCache2.listeners.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        NativeAdTemplateView template = new NativeAdTemplateView(activity, null);
        frame.addView(template);
        activity.setContentView(frame);
        int[] completed = {0};
        ClickTarget onComplete = () -> {
            completed[0]++;
            return Unit.INSTANCE;
        };

        InlineAdHelper.loadAd(activity, template, null, onComplete);
        // One listener is registered while the load is pending.
        assertEquals(1, InlineAdCache2.listeners.size());
        // idleFor advances the looper clock with no real waiting; at 9 s the timeout has not
        // fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, completed[0]);

        // Two more seconds, 11 s in all, pass the timeout, so onComplete has run once and the
        // listener is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, completed[0]);
        assertTrue(InlineAdCache2.listeners.isEmpty());
        // Both the template and its frame stay visible after the timeout.
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void cacheReportsABannerNearItsHourAndDestroysAStaleNativeAdItReplaces() {
        InlineAdCache2.cache.clear();
        NativeAdCache.CACHE.clear();
        int[] destroyed = {0};
        NativeAdCache.putAd(AdTier.ALL_PRICES, new CountingNativeAd(destroyed));
        InlineAdCache2.putEntry(AdFormat2.BANNER, AdTier.ALL_PRICES,
                new InlineCacheEntry(true, false, SystemClock.elapsedRealtime(), 0, null));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(55));
        assertTrue(InlineAdCache2.getCachedKeys().contains(new Pair<>(AdFormat2.BANNER, AdTier.ALL_PRICES)));

        // 65 minutes after the first native ad was put, a second put for the same tier replaces
        // it, and the older ad must be destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // The replacement gets its own counter, so only the first ad's destroy is counted.
        NativeAdCache.putAd(AdTier.ALL_PRICES, new CountingNativeAd(new int[1]));
        assertEquals(1, destroyed[0]);
        // Clears both static caches so these entries don't reach other tests.
        InlineAdCache2.cache.clear();
        NativeAdCache.CACHE.clear();
    }

    /**
     * NativeAd subclass that returns fixed values and counts destroy calls in a shared array cell,
     * so a test can see when a cache destroys the ad.
     */
    private static final class CountingNativeAd extends NativeAd {
        private final int[] destroyed;

        CountingNativeAd(int[] destroyed) {
            this.destroyed = destroyed;
        }

        /**
         * Only the headline has a value; every other overridden getter returns null.
         */
        @Override public String getHeadline() { return "headline"; }
        @Override public String getBody() { return null; }
        @Override public String getCallToAction() { return null; }
        @Override public Image getIcon() { return null; }
        @Override public String getPrice() { return null; }
        @Override public String getStore() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public String getAdvertiser() { return null; }
        @Override public MediaContent getMediaContent() { return null; }
        @Override public ResponseInfo getResponseInfo() { return null; }
        @Override public void destroy() { destroyed[0]++; }
    }
}
