/*
 * Handles the outcome of one banner load for an AdTier placement against the shared
 * InlineAdCache2. A failure tears down the view and, if the cache still allows loading, schedules
 * a delayed retry on the application coroutine scope. If it does not allow loading and three or
 * more loads were counted, an AdRefreshTask is launched instead. A success swaps the new view into
 * the cache under the cache lock, destroying a still fresh older banner, and then notifies every
 * registered listener.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

public final class BannerAdLoadListener extends AdListener {

    public final AdView adView;
    public final Context context;
    public final String adUnitId;
    public final AdSize2 callback;
    public final boolean retryEnabled;
    public final AdTier placement;

    public BannerAdLoadListener(AdTier placement, AdView adView, Context context, String adUnitId, AdSize2 callback, boolean retryEnabled) {
        this.placement = placement;
        this.adView = adView;
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.retryEnabled = retryEnabled;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdView adView = this.adView;
        // The count is raised before the canLoad check and the delay calculation below, so both
        // already see this failure.
        InlineAdCache2.incrementLoadCount(AdFormat2.BANNER, this.placement);
        // Detaching and destroying are wrapped so that an exception from the view cannot stop the
        // retry decision that follows.
        try {
            ViewParent parent = adView.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(adView);
            }
            adView.destroy();
        } catch (Exception e) {
        }
        boolean canLoad = InlineAdCache2.canLoad(AdFormat2.BANNER, this.placement);
        AdFormat2 adFormat = AdFormat2.BANNER;
        AdTier adTier = this.placement;
        if (!canLoad) {
            InlineCacheEntry entry = InlineAdCache2.getEntry(adFormat, adTier);
            // A missing entry counts as zero loads, so in that case no refresh is launched.
            int loadCount = entry != null ? entry.loadCount : 0;
            if (loadCount >= 3) {
                ApplicationClass.Companion.getClass();
                BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdRefreshTask(adTier, 0));
                return;
            }
            return;
        }
        InlineCacheEntry entry2 = InlineAdCache2.getEntry(adFormat, adTier);
        // Exponential backoff, capped at 30 seconds
        long min = Math.min((1 << (entry2 != null ? entry2.loadCount : 0)) * 3000L, 30000L);
        ApplicationClass.Companion.getClass();
        BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerAdPreloader(min, this.placement, this.context, this.adUnitId, this.callback, this.retryEnabled, 0));
    }

    @Override
    public final void onAdLoaded() {
        AdFormat2 adFormat = AdFormat2.BANNER;
        AdTier adTier = this.placement;
        AdView adView = this.adView;
        synchronized (InlineAdCache2.lock) {
            // Only a view that the cache still marks as pending is accepted; a load for a view
            // that is no longer pending is dropped without touching the entry.
            if (!InlineAdCache2.isPending(adFormat, adView)) {
                return;
            }
            InlineCacheEntry previous = InlineAdCache2.getEntry(adFormat, adTier);
            if (previous != null) {
                Object oldAd = previous.ad;
                // A still fresh banner is being replaced, so it has to be destroyed on the main thread
                if (oldAd != null && SystemClock.elapsedRealtime() - previous.timestamp < 3600000L && previous.loaded && oldAd instanceof AdView) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        try {
                            ((AdView) oldAd).destroy();
                        } catch (Exception e) {
                            Log.w("InlineAdCache", "Error destroying old AdView: " + e.getMessage(), e);
                        }
                    } else {
                        InlineAdCache2.mainHandler.post(() -> ((AdView) oldAd).destroy());
                    }
                }
            }
            // The new entry is stored while the lock is still held, so the pending check and the
            // replacement happen as one step.
            InlineAdCache2.putEntry(adFormat, adTier, new InlineCacheEntry(true, false, SystemClock.elapsedRealtime(), 0, adView));
        }
        // Listeners run after the lock is released, and a failure in one is swallowed so the
        // others are still told.
        for (AdListener2 listener : InlineAdCache2.listeners.values()) {
            try {
                listener.onBannerLoaded(adTier, adView);
            } catch (Exception e) {
            }
        }
    }
}
