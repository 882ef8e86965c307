/*
 * Starts ad loads keyed by an AdFormat and an AdTier, and also runs scripts in a WebView. loadAd
 * gets the unit id from AdFallbackState and picks one of three loaders by the format's ordinal.
 * Each loader stops early when ConsentHolder forbids ad requests or the id is blank, and skips
 * work when a cached or preloaded ad exists, unless force is set. A load that goes ahead reports
 * LOAD_STARTED to loadListener. It then runs as a coroutine on the application scope or, for
 * full-page native ads, through UnifiedNativeAdLoader.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.util.concurrent.ConcurrentHashMap;


public class AdLoaderHelper {

    // Notified whenever an ad load starts
    public static volatile AnalyticsTracker loadListener;

    /**
     * Does nothing for a null view or a null or empty script. evaluateJavascript is tried first,
     * and on IllegalStateException the script is resent as a javascript: URL. Any other exception
     * from either call is caught and dropped, so callers never see a failure.
     */
    public static final void executeJavascript(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        try {
            try {
                webView.evaluateJavascript(script, null);
            } catch (IllegalStateException unused) {
                webView.loadUrl("javascript: " + script);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Each getClass call throws NullPointerException on a null argument before any work starts.
     * The unit id is resolved once here and passed down to the chosen loader.
     */
    public static void loadAd(Context context, AdFallbackState adFallbackState, AdFormat adFormat, AdTier adTier, boolean force) {
        String adUnitId;
        context.getClass();
        adFallbackState.getClass();
        adFormat.getClass();
        adTier.getClass();

        adUnitId = AdFallbackState.getAdUnitId(adFormat, adTier);
        // Ordinals 0, 1 and 2 go to the standard, app-open and full-page native loaders in that
        // order. Any later ordinal reaches the default branch and throws.
        switch (adFormat.ordinal()) {
            case 0:
                loadStandardAd(adFormat, adTier, context, adUnitId, force);
                return;
            case 1:
                loadAppOpenAd(adFormat, adTier, context, adUnitId, force);
                return;
            case 2:
                loadNativeFullPageAd(adFormat, adTier, context, adUnitId, force);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static void loadAppOpenAd(AdFormat adFormat, AdTier adTier, Context context, String adUnitId, boolean force) {
        context.getClass();
        adFormat.getClass();
        adTier.getClass();
        // Without consent to request ads the call ends silently, with no log and no listener
        // event.
        if (!ConsentHolder.Companion.getInstance(context).consentInformation.canRequestAds()) {
            return;
        }
        if (StringsKt.isBlank(adUnitId)) {
            Log.e("OpenAdRelatedIssues", "[AdLoader] loadAppOpenAd - Format: " + adFormat + ", Tier: " + adTier + ", Error: BLANK_AD_ID");
            Log.e("AdLoader", "Ad ID is blank for " + adFormat + " " + adTier);
            return;
        }
        boolean hasAdMobPrefix = StringsKt.startsWith(adUnitId, "ca-app-pub-", false);
        // A missing prefix only logs a warning; the load still proceeds with that id.
        if (!hasAdMobPrefix) {
            Log.w("OpenAdRelatedIssues", "[AdLoader] loadAppOpenAd - Format: " + adFormat + ", Tier: " + adTier + ", Warning: AdUnitId doesn't start with 'ca-app-pub-', may be invalid: " + adUnitId);
        }
        // The load needs force or no preloaded ad for the tier, and then AdPreloadSupplier must
        // grant the tier's load slot. Because of the short-circuit, tryBeginLoad is only tried
        // when a load is wanted.
        if ((force || !AdPreloadSupplier.isPreloaded(adTier)) && AdPreloadSupplier.tryBeginLoad(adTier, force)) {
            adFormat.toString();
            adTier.toString();
            adFormat.toString();
            adTier.toString();
            // The volatile listener is read once into a local, so the null check and the call use
            // the same instance.
            AnalyticsTracker analyticsTracker = loadListener;
            if (analyticsTracker != null) {
                analyticsTracker.invoke(AdEvent.LOAD_STARTED, adFormat, adTier);
            }
            ApplicationClass.Companion.getClass();
            BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppOpenAdLoader(context, adUnitId, adFormat, adTier, force, null));
        }
    }

    public static void loadStandardAd(AdFormat adFormat, AdTier adTier, Context context, String adUnitId, boolean force) {
        context.getClass();
        adFormat.getClass();
        adTier.getClass();
        if (!ConsentHolder.Companion.getInstance(context).consentInformation.canRequestAds()) {
            return;
        }
        if (StringsKt.isBlank(adUnitId)) {
            Log.e("AdLoader", "Ad ID is blank for " + adFormat + " " + adTier);
            return;
        }
        // How a load slot is claimed depends on the format: full-page native and app-open formats
        // use their own per-tier trackers, and every other format is decided under
        // AdCacheManager.lock.
        if (force || !AdCacheManager.isLoaded(adFormat, adTier)) {
            ConcurrentHashMap concurrentHashMap = AdCacheManager.cache;
            boolean started = false;
            if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
                started = NativeAdCache.tryBeginLoad(adTier, force);
            } else if (adFormat == AdFormat.APP_OPEN) {
                started = AdPreloadSupplier.tryBeginLoad(adTier, force);
            } else {
                synchronized (AdCacheManager.lock) {
                    // Example of the age test below: an ad with loadedAt 1,000,000 ms, checked at
                    // elapsedRealtime 4,700,000 ms, is 3,700,000 ms old. That is past 3,600,000,
                    // so a new load starts.
                    TabSnapshot entry = AdCacheManager.getEntry(adFormat, adTier);
                    // Start a load unless one is running or a fresh (under one hour) ad of this format is cached
                    if ((entry == null || !entry.loading) && (entry == null || !entry.loaded || entry.ad == null || force || SystemClock.elapsedRealtime() - entry.loadedAt >= 3600000L || !AdCacheManager.isAdOfType(adFormat, entry.ad))) {
                        // The new entry is stored before the lock is released, so a concurrent
                        // caller for the same format and tier sees it and starts no second load.
                        TabSnapshot updated = TabSnapshot.copy(entry == null ? new TabSnapshot() : entry, true, 0, 29);
                        AdCacheManager.put(adFormat, adTier, updated);
                        started = true;
                    }
                }
            }
            if (!started) {
                adFormat.toString();
                adTier.toString();
                return;
            }
            adFormat.toString();
            adTier.toString();
            AnalyticsTracker analyticsTracker = loadListener;
            if (analyticsTracker != null) {
                analyticsTracker.invoke(AdEvent.LOAD_STARTED, adFormat, adTier);
            }
            ApplicationClass.Companion.getClass();
            BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoadCoroutine(context, adUnitId, adFormat, adTier, force));
            return;
        }
        adFormat.toString();
        adTier.toString();
    }

    public static void loadNativeFullPageAd(AdFormat adFormat, AdTier adTier, Context context, String adUnitId, boolean force) {
        context.getClass();
        adFormat.getClass();
        adTier.getClass();
        if (!ConsentHolder.Companion.getInstance(context).consentInformation.canRequestAds()) {
            return;
        }
        adFormat.toString();
        adTier.toString();
        if (StringsKt.isBlank(adUnitId)) {
            Log.e("NativeAdRelatedIssues", "[AdLoader] loadNativeFullPageAd - Format: " + adFormat + ", Tier: " + adTier + ", Error: BLANK_AD_ID");
            Log.e("AdLoader", "Ad ID is blank for " + adFormat + " " + adTier);
            return;
        }
        // Without force, a loaded ad ends the call here, so the cache lookup below runs only when
        // force is set.
        if (!force && AdCacheManager.isLoaded(adFormat, adTier)) {
            adFormat.toString();
            adTier.toString();
            adFormat.toString();
            adTier.toString();
            return;
        }
        adFormat.toString();
        adTier.toString();
        adFormat.toString();
        adTier.toString();
        // LOAD_STARTED is sent before the cache and in-flight checks below, so it is reported even
        // on paths that then make no request.
        AnalyticsTracker analyticsTracker = loadListener;
        if (analyticsTracker != null) {
            analyticsTracker.invoke(AdEvent.LOAD_STARTED, adFormat, adTier);
        }
        // Both callbacks are built up front, so the cached path and UnifiedNativeAdLoader share
        // one success handler.
        Task onLoaded = new Task(adFormat, 0, adTier);
        AdLoadCallback onFailed = new AdLoadCallback(adFormat, adTier, context, adUnitId, force);
        if (StringsKt.isBlank(adUnitId)) {
            Log.e("FullPageNativeAdHelper", "Ad ID is blank, cannot load ad");
            onFailed.invoke(new LoadAdError(0, "Invalid ad ID", "", null, null));
            return;
        }
        adFormat.toString();
        adTier.toString();
        // Example: force is true and the cache holds a NativeAd for this tier, so onLoaded gets it
        // directly and no request is made. A cached object of another type falls through to a
        // fresh load.
        if (AdCacheManager.isLoaded(adFormat, adTier)) {
            Object cached = AdCacheManager.getAd(adFormat, adTier);
            NativeAd nativeAd;
            if (cached instanceof NativeAd) {
                nativeAd = (NativeAd) cached;
            } else {
                nativeAd = null;
            }
            if (nativeAd != null) {
                adFormat.toString();
                adTier.toString();
                adFormat.toString();
                adTier.toString();
                onLoaded.invoke(nativeAd);
                return;
            }
        }
        // A load already in flight for this tier in NativeAdCache wins, and this call adds
        // nothing.
        if (NativeAdCache.isLoading(adTier)) {
            adFormat.toString();
            adTier.toString();
            adFormat.toString();
            adTier.toString();
            return;
        }
        adFormat.toString();
        adTier.toString();
        NativeAdOptions options = new NativeAdOptions.Builder().setMediaAspectRatio(3).setAdChoicesPlacement(1).build();
        options.getClass();
        UnifiedNativeAdLoader.loadNativeAd(context, adUnitId, adTier, onLoaded, onFailed, options);
    }
}
