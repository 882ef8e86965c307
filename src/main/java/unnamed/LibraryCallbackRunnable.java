/*
 * Runs one of two ad tasks chosen by kind. Kind 27 destroys a native ad, and every other kind
 * builds a banner ad and starts loading it. What target and argument hold depends on kind, so
 * callers must pass the matching types or the casts in run fail.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public final class LibraryCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LibraryCallbackRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Here target is the NativeAd and argument is its tier. A failure in destroy is logged
            // under two tags instead of being thrown.
            case 27:
                NativeAd nativeAd = (NativeAd) this.target;
                AdTier adTier2 = (AdTier) this.argument;
                try {
                    nativeAd.destroy();
                    Objects.toString(adTier2);
                    return;
                } catch (Exception e) {
                    Log.w("SharedNativeAdCache", "Error destroying native ad on main thread: " + e.getMessage(), e);
                    String message = e.getMessage();
                    Log.w("NativeAdRelatedIssues", "[SharedNativeAdCache] clearAd - Tier: " + adTier2 + ", Error: " + message);
                    return;
                }
            default:
                Context context = (Context) this.target;
                String str = (String) this.argument;
                try {
                    // The banner is built on the application context rather than on the context
                    // passed in. Here argument is the ad unit id.
                    AdView adView = new AdView(context.getApplicationContext());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(str);
                    adView.setAdListener(new AdLoadListener(str, adView));
                    adView.loadAd(new AdRequest.Builder().build());
                    return;
                } catch (Exception e2) {
                    // If setup throws, the unit id is removed from AdCache.loadingAds under
                    // AdCache.lock, so it no longer counts as loading.
                    synchronized (AdCache.lock) {
                        AdCache.loadingAds.remove(str);
                    }
                    return;
                }
        }
    }
}
