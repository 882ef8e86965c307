/*
 * Handles full-screen app-open ad events for an AppOpenAdManager. On dismissal or on failure to
 * show, it detaches itself from the shown ad and clears the manager's ad, pending tier and showing
 * flag. It then marks the pending tier consumed and has the manager load a fresh ad. Only
 * dismissal also reports a DISMISSED event to the shared analytics listener.
 */
package unnamed;

import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdManager owner;

    /**
     * The second argument is accepted but not kept.
     */
    public AppOpenAdCallback(AppOpenAdManager owner, Object loadStartTime) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager owner = this.owner;
        AppOpenAd ad = owner.appOpenAd;
        if (ad != null) {
            // With the callback removed, this ad can send no further events to the manager once it
            // is dropped.
            ad.setFullScreenContentCallback(null);
        }
        // The pending tier is read before the fields are cleared because it is still needed for
        // consumption and reporting.
        AdTier ad2 = owner.pendingAd;
        owner.appOpenAd = null;
        owner.pendingAd = null;
        owner.isShowingAd = false;
        if (ad2 != null) {
            AdPreloadSupplier.markConsumed(ad2);
            AnalyticsTracker listener = AdLoaderHelper.loadListener;
            if (listener != null) {
                ad2.toString();
                ApplicationClass.Companion appScopeProvider = ApplicationClass.Companion;
                appScopeProvider.getClass();
                ApplicationClass applicationClass = ApplicationClass.Companion.getInstance();
                AdFormat adFormat = AdFormat.APP_OPEN;
                adFormat.toString();
                ad2.toString();
                adFormat.toString();
                ad2.toString();
                appScopeProvider.getClass();
                listener.invoke(AdEvent.DISMISSED, adFormat, ad2);
            }
        }
        // Reloading runs last, after isShowingAd is false, so the next load starts from a reset
        // manager.
        owner.loadAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("OpenAdRelatedIssues", "AppOpenAdManager - Ad failed to show: " + error.getMessage());
        AppOpenAdManager owner = this.owner;
        AppOpenAd ad = owner.appOpenAd;
        if (ad != null) {
            ad.setFullScreenContentCallback(null);
        }
        AdTier ad2 = owner.pendingAd;
        owner.appOpenAd = null;
        owner.pendingAd = null;
        owner.isShowingAd = false;
        if (ad2 != null) {
            AdPreloadSupplier.markConsumed(ad2);
        }
        owner.loadAd();
    }
}
