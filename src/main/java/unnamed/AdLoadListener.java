package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The AdListener of a tier's native load (NativeAdLoaderTask). A failed load counts as an attempt,
 * its queued callbacks get null and are dropped, and the failure goes to the load's callback.
 */
public final class AdLoadListener extends AdListener {
    public final AdTier tier;
    public final Function1 callback;
    public final Context context;
    public final NativeAdOptions options;
    public final String adUnitId;

    public AdLoadListener(AdTier tier, Function1 callback, Context context, NativeAdOptions options, String adUnitId) {
        this.tier = tier;
        this.callback = callback;
        this.context = context;
        this.options = options;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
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
