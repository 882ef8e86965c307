package unnamed;

import android.content.Context;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Waits, for one template view (InlineAdHelper.loadAd), for an inline ad to reach InlineAdCache2,
 * and shows the first one unless the view's timeout came first. It is registered in
 * InlineAdCache2.listeners under the view's key.
 */
public final class AdListener2 {
    public final Object syncLock;
    public final AtomicBoolean done;
    public final String key;
    public final NativeAdTemplateView adView;
    public final Context context;
    public final AdLayoutConfig manager;
    public final AdCallback callback;
    public final ClickTarget onCompleteAction;

    public AdListener2(Object syncLock, AtomicBoolean done, String key, NativeAdTemplateView adView, Context context, AdLayoutConfig manager, AdCallback callback, ClickTarget onCompleteAction) {
        this.syncLock = syncLock;
        this.done = done;
        this.key = key;
        this.adView = adView;
        this.context = context;
        this.manager = manager;
        this.callback = callback;
        this.onCompleteAction = onCompleteAction;
    }

    /** A slot's state changed: its ad, if one is there now, is shown. */
    public void onAdChanged(AdFormat2 format, AdTier tier) {
        show(format, tier, InlineAdCache2.getAd(format, tier));
    }

    public void onBannerLoaded(AdTier tier, AdView banner) {
        show(AdFormat2.BANNER, tier, banner);
    }

    private void show(AdFormat2 format, AdTier tier, Object ad) {
        if (ad == null) {
            return;
        }
        synchronized (syncLock) {
            if (done.getAndSet(true)) {
                return;
            }
        }
        InlineAdCache2.listeners.remove(key);
        adView.post(() -> InlineAdHelper.displayAd(context, adView, new InlineFallbackResult(format, tier, ad, true), manager, callback, onCompleteAction));
    }
}
