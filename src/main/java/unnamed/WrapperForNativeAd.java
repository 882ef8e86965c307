package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * Receives a tier's loaded native ad (NativeAdLoaderTask): stores it in NativeAdCache and hands it
 * to every callback queued on the load.
 */
public final class WrapperForNativeAd implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;
    public final AdTier tier;

    public WrapperForNativeAd(int kind, AdTier tier) {
        this.kind = kind;
        this.tier = tier;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdCache.putAd(tier, nativeAd);
        synchronized (UnifiedNativeAdLoader.loadLock) {
            List<kotlin.jvm.functions.Function1> callbacks = UnifiedNativeAdLoader.pendingCallbacks.remove(tier);
            if (callbacks != null) {
                for (kotlin.jvm.functions.Function1 callback : callbacks) {
                    callback.invoke(nativeAd);
                }
            }
        }
    }
}
