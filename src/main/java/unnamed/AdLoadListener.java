package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The AdListener of a tier's native load (NativeAdLoaderTask). A failed load counts as an attempt,
 * its queued callbacks get null and are dropped, and the failure goes to the load's callback.
 * With an AdView it is the backup banner's (LibraryCallbackRunnable): a loaded banner is kept in
 * AdCache for the inline fallback, and the ad unit stops loading either way.
 */
public final class AdLoadListener extends AdListener {
    public final AdTier tier;
    public final Function1 callback;
    public final Context context;
    public final NativeAdOptions options;
    public final String adUnitId;
    public AdView adView;

    public AdLoadListener(AdTier tier, Function1 callback, Context context, NativeAdOptions options, String adUnitId) {
        this.tier = tier;
        this.callback = callback;
        this.context = context;
        this.options = options;
        this.adUnitId = adUnitId;
    }

    public AdLoadListener(String adUnitId, AdView adView) {
        this(null, null, null, null, adUnitId);
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        if (adView != null) {
            String key = AdCache.key(BackupAdSlot.INLINE_FALLBACK, adUnitId);
            synchronized (AdCache.lock) {
                AdCache.loadingAds.remove(adUnitId);
                AdCache.entries.put(key, adView);
                AdCache.loadedAt.put(key, SystemClock.elapsedRealtime());
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (adView != null) {
            synchronized (AdCache.lock) {
                AdCache.loadingAds.remove(adUnitId);
            }
            return;
        }
        synchronized (UnifiedNativeAdLoader.loadLock) {
            NativeAdCache.recordAttempt(tier);
            List<Function1> callbacks = UnifiedNativeAdLoader.pendingCallbacks.remove(tier);
            if (callbacks != null) {
                for (Function1 pending : callbacks) {
                    pending.invoke(null);
                }
            }
        }
        callback.invoke(error);
    }
}
