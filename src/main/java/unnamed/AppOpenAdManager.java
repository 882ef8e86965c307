package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

/**
 * Shows a preloaded app-open ad when the app comes to the foreground, one at a time. The ad is
 * claimed from AdPreloadSupplier; AppOpenAdCallback clears the state and loads the next one when
 * it closes.
 */
public final class AppOpenAdManager {
    public AppOpenAd appOpenAd;
    public AdTier pendingAd;
    public boolean isShowingAd;

    /** Requests the next app-open ad once the fallback state is set. */
    public void loadAd() {
        AdFallbackState state = AdFallbackManager.state;
        if (state != null) {
            AdLoaderHelper.loadAd(ApplicationClass.Companion.getInstance(), state, AdFormat.APP_OPEN, AdTier.ALL_PRICES, false);
        }
    }

    /** Shows the claimed ad over the activity; without one, onShowComplete runs and a load starts. */
    public void showAd(Activity activity, Runnable onShowComplete) {
        if (isShowingAd) {
            return;
        }
        AppOpenAd ad = AdPreloadSupplier.claim(AdTier.ALL_PRICES);
        if (ad == null) {
            onShowComplete.run();
            loadAd();
            return;
        }
        appOpenAd = ad;
        pendingAd = AdTier.ALL_PRICES;
        isShowingAd = true;
        ad.setFullScreenContentCallback(new AppOpenAdCallback(this, null));
        ad.show(activity);
    }
}
