/*
 * Picks one cached full-screen ad and shows it before running a navigation callback. It tries a
 * fixed tier chain first, then backup "all prices" ads. showAd checks the shared state, claims the
 * showInProgress flag and starts a maintenance job. It then searches the caches and hands any ad
 * it finds to one of three format-specific show methods, which attach a completion callback. Each
 * path that gives up after the flag is claimed resets showInProgress, cancels pendingJob and runs
 * the click target unless the activity is gone. preloadAds fills the caches in the background and
 * also runs after a search finds nothing.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Job;
import android.util.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdFallbackManager {
    /**
     * Configuration read by the methods here; while it is null, showAd skips ads and navigates at
     * once, and preloadAds does nothing.
     */
    public static AdFallbackState state;
    /**
     * Optional listener called with (event, format, tier); null turns tracking off. The events
     * sent from here are FALLBACK_TRIGGERED, SHOW_STARTED, SHOW_SUCCESS and NO_AD_AVAILABLE.
     */
    public static Function3<AdEvent, AdFormat, AdTier, Unit> analyticsTracker;
    /**
     * Maintenance coroutine started by showAd for the current show attempt; cancelPendingJob stops
     * it on the give-up paths so it does not outlive the attempt.
     */
    public static Job pendingJob;
    /**
     * Set through compareAndSet in showAd so only one show runs at a time; a second call while it
     * is true navigates without an ad. This file clears it only on paths that give up on showing;
     * after a successful show call it is left set.
     */
    public static final AtomicBoolean showInProgress = new AtomicBoolean(false);

    /**
     * A null job is skipped, so this may be called when nothing is running; the field is cleared
     * either way.
     */
    public static void cancelPendingJob() {
        Job job = pendingJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        pendingJob = null;
    }

    /**
     * Starts a background PreloadTask only when consent allows ad requests and the fallback system
     * is enabled. The task gets each default (format, tier) pair whose ad unit id is not blank.
     * Example: if two default pairs have blank ids, the task receives the rest in their original
     * order.
     */
    public static void preloadAds(Context context) {
        ConsentHolder.Companion consentFactory = ConsentHolder.Companion;
        if (consentFactory.getInstance(context).consentInformation.canRequestAds()) {
            AdFallbackState currentState = state;
            if (currentState != null && currentState.enableAdFallbackSystem && consentFactory.getInstance(context).consentInformation.canRequestAds()) {
                Iterable defaultTiers = AdTierDefaults.defaultTiers;
                ArrayList arrayList = new ArrayList<>();
                for (Object element : defaultTiers) {
                    Pair pair2 = (Pair) element;
                    AdFormat format = (AdFormat) pair2.first;
                    AdTier tier = (AdTier) pair2.second;
                    if (!StringsKt.isBlank(AdFallbackState.getAdUnitId(format, tier))) {
                        arrayList.add(element);
                    }
                }
                arrayList.size();
                ApplicationClass.Companion.getClass();
                BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadTask(arrayList, context, currentState, null));
            }
        }
    }

    /**
     * Runs a callback and swallows any Exception, logging it with callerInfo to show which path
     * failed; a null callback is ignored. Error paths use it so a failing navigation callback
     * cannot throw out of an error handler.
     */
    public static void invokeCallbackSafely(ClickTarget callback, String callerInfo) {
        if (callback != null) {
            try {
                callback.invoke();
            } catch (Exception e) {
                Log.e("AdFallbackManager", "Error invoking callback in " + callerInfo + ": " + e.getMessage(), e);
            }
        }
    }

    /**
     * Entry point for showing an ad before navigating: either the ad goes to a show method along
     * with clickTarget, or clickTarget is invoked here. Early exits, in order: not initialized,
     * disabled, another show already in progress, and a finishing or destroyed activity. The
     * direct invokes on these exits let a callback exception reach the caller.
     */
    public static void showAd(Activity activity, ClickTarget clickTarget, AdCallback adCallback) {
        Firebase firebase = Firebase.INSTANCE;
        AdFallbackState adFallbackState = state;
        if (adFallbackState == null) {
            Log.e("AdFallbackManager", "AdFallbackManager not initialized!");
            Log.e("FullPageNativeAdFragment", "[AdFallbackManager] ✗ Not initialized!");
            clickTarget.invoke();
            return;
        }
        boolean enabled = adFallbackState.enableAdFallbackSystem;
        if (!enabled) {
            clickTarget.invoke();
            return;
        }
        AtomicBoolean atomicBoolean = showInProgress;
        // Losing the race still navigates, and the flag is left as the winning call set it, since
        // this call never owned it.
        if (!atomicBoolean.compareAndSet(false, true)) {
            atomicBoolean.get();
            clickTarget.invoke();
            return;
        }
        // An earlier maintenance job is cancelled before a new one starts, so pendingJob tracks at
        // most one.
        Job job = pendingJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        ApplicationClass.Companion.getClass();
        pendingJob = BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdMaintenanceCoroutine(2, null, 0));
        // Checked after the job has started, so this exit must undo both the flag and the job.
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.w("AdFallbackManager", "Activity is finishing/destroyed, cannot show ad");
            Log.w("FullPageNativeAdFragment", "[AdFallbackManager] Activity invalid (finishing: " + activity.isFinishing() + ", destroyed: " + activity.isDestroyed() + ")");
            atomicBoolean.set(false);
            cancelPendingJob();
            clickTarget.invoke();
            return;
        }
        // When allowCrossFormatFallback is false, both the tier chain and the backup list are
        // narrowed to interstitials, apart from the very first tier entry.
        boolean allowFallbackFormats = adFallbackState.allowCrossFormatFallback;
        List tiers = AdTierDefaults.defaultTiers;
        AdTier allPrices = AdTier.ALL_PRICES;
        AdFormat appOpen = AdFormat.APP_OPEN;
        AdFormat interstitial = AdFormat.INTERSTITIAL;
        AdResult result;
        if (enabled) {
            // Walks AdTierDefaults.defaultTiers in order and takes the first cached ad. index
            // counts every entry, including those skipped for a blank id, so with fallback formats
            // off a non-interstitial pair is tried only if it is the first entry. Example: for
            // (NATIVE_FULL_PAGE, t1), (APP_OPEN, t2), (INTERSTITIAL, t3) with fallback off, only
            // t1 and t3 are tried; if t1's id is blank, only t3 is.
            Iterator iterator = tiers.iterator();
            int index = 0;
            search:
            while (true) {
                boolean hasNext = iterator.hasNext();
                AdFormat nativeFullPage = AdFormat.NATIVE_FULL_PAGE;
                if (hasNext) {
                    int nextIndex = index + 1;
                    Pair pair2 = (Pair) iterator.next();
                    AdFormat format = (AdFormat) pair2.first;
                    AdTier tier = (AdTier) pair2.second;
                    boolean isNative = format == nativeFullPage;
                    boolean isAppOpen = format == appOpen;
                    if (isNative) {
                        tiers.size();
                        Objects.toString(format);
                        Objects.toString(tier);
                    }
                    if (isAppOpen) {
                        tiers.size();
                        Objects.toString(format);
                        Objects.toString(tier);
                    }
                    // A blank ad unit id means the pair is not configured, so it is skipped.
                    if (StringsKt.isBlank(AdFallbackState.getAdUnitId(format, tier))) {
                        format.toString();
                        tier.toString();
                        if (isAppOpen) {
                            format.toString();
                            tier.toString();
                        }
                    } else if (!allowFallbackFormats && index > 0 && format != interstitial) {
                        // Only the first tier and interstitials are tried when other formats are not allowed
                        format.toString();
                        tier.toString();
                        if (isAppOpen) {
                            format.toString();
                            tier.toString();
                        }
                    } else {
                        if (isAppOpen) {
                            format.toString();
                            tier.toString();
                        }
                        // App open ads are claimed through AdPreloadSupplier, and the log below
                        // treats a null claim as already taken elsewhere; other formats are read
                        // from AdCacheManager. isLoaded being true does not make the ad non-null,
                        // so a null result moves on to the next pair.
                        if (AdCacheManager.isLoaded(format, tier)) {
                            Object ad = isAppOpen ? AdPreloadSupplier.claim(tier) : AdCacheManager.getAd(format, tier);
                            if (ad != null) {
                                if (isNative && ad instanceof NativeAd) {
                                    NativeAd nativeAd = (NativeAd) ad;
                                    nativeAd.getHeadline();
                                    ResponseInfo responseInfo = nativeAd.getResponseInfo();
                                    if (responseInfo != null) {
                                        responseInfo.getResponseId();
                                    }
                                    tier.toString();
                                }
                                if (isAppOpen && ad instanceof AppOpenAd) {
                                    ResponseInfo responseInfo = ((AppOpenAd) ad).getResponseInfo();
                                    if (responseInfo != null) {
                                        responseInfo.getResponseId();
                                    }
                                    format.toString();
                                    tier.toString();
                                }
                                format.toString();
                                tier.toString();
                                result = new AdResult(format, tier, ad, true);
                                // Leaves the tier loop with the first usable ad; later pairs are
                                // not inspected.
                                break;
                            }
                            if (isNative) {
                                Log.w("NativeAdRelatedIssues",
                                        "[AdFallbackChain] findAvailableAd - Format: NATIVE_FULL_PAGE, Tier: " + tier
                                        + ", Status: READY_BUT_NULL");
                            }
                            if (isAppOpen) {
                                Log.w("OpenAdRelatedIssues",
                                        "[AdFallbackChain] findAvailableAd - Format: " + format + ", Tier: " + tier
                                        + ", Status: READY_BUT_CLAIM_FAILED (already claimed by app-level system)");
                            }
                        } else {
                            if (isNative) {
                                tier.toString();
                            }
                            if (isAppOpen) {
                                format.toString();
                                tier.toString();
                            }
                            format.toString();
                            tier.toString();
                        }
                    }
                    index = nextIndex;
                    continue;
                }
                // No cached ad in the tier chain; fall back to the "all prices" backup ads
                String interstitialId;
                // A Remote Config failure becomes an empty id, which the blank filter below drops,
                // so a failed lookup only removes that backup entry.
                try {
                    interstitialId = RemoteConfigKt.getRemoteConfig(firebase).getString("interstitial_all_prices_id");
                } catch (Exception e) {
                    Log.w("RemoteConfigHelper", "Error getting interstitial_all_prices_id: " + e.getMessage());
                    interstitialId = "";
                }
                Triple interstitialEntry = new Triple(interstitial, allPrices, interstitialId);
                String appOpenId;
                try {
                    RemoteConfigKt.getRemoteConfig(firebase).getString("app_open_all_prices_id");
                    appOpenId = RemoteConfigKt.getRemoteConfig(firebase).getString("app_open_all_prices_id");
                } catch (Exception e) {
                    Log.w("RemoteConfigHelper", "Error getting app_open_all_prices_id: " + e.getMessage());
                    appOpenId = "";
                }
                // Backup order is interstitial, app open, then native, all with the ALL_PRICES
                // tier; the native id comes from state rather than Remote Config.
                Triple[] entries = new Triple[3];
                entries[0] = interstitialEntry;
                entries[1] = new Triple(appOpen, allPrices, appOpenId);
                String nativeId = AdFallbackState.getAdUnitId(nativeFullPage, allPrices);
                entries[2] = new Triple(nativeFullPage, allPrices, nativeId);
                Iterable entryList = CollectionsKt.listOf(entries);
                ArrayList configured = new ArrayList<>();
                for (Object element : entryList) {
                    if (!StringsKt.isBlank((CharSequence) ((Triple) element).getThird())) {
                        configured.add(element);
                    }
                }
                // With fallback formats off, only the interstitial backup stays. Example: if all
                // three ids are set and allowCrossFormatFallback is false, eligible holds just the
                // interstitial entry.
                ArrayList eligible = new ArrayList<>();
                int configuredCount = configured.size();
                int i = 0;
                while (i < configuredCount) {
                    Object element = configured.get(i);
                    i++;
                    AdFormat format = (AdFormat) ((Triple) element).getFirst();
                    if (allowFallbackFormats || format == interstitial) {
                        eligible.add(element);
                    }
                }
                int eligibleCount = eligible.size();
                int j = 0;
                while (j < eligibleCount) {
                    Object element = eligible.get(j);
                    j++;
                    Triple entry = (Triple) element;
                    AdFormat format = (AdFormat) entry.getFirst();
                    AdTier backupTier = (AdTier) entry.getSecond();
                    String adUnitId = (String) entry.getThird();
                    boolean isNative = format == nativeFullPage;
                    boolean isAppOpen = format == appOpen;
                    if (isNative) {
                        Objects.toString(format);
                        Objects.toString(backupTier);
                    }
                    if (isAppOpen) {
                        Objects.toString(format);
                        Objects.toString(backupTier);
                    }
                    ConcurrentHashMap backupAds = AdCache.entries;
                    // All three backup formats are looked up under the same INTERSTITIAL_FALLBACK
                    // slot and are told apart only by ad unit id.
                    BackupAdSlot slot = BackupAdSlot.INTERSTITIAL_FALLBACK;
                    if (AdCache.isAvailable(slot, adUnitId)) {
                        if (isAppOpen) {
                            Objects.toString(format);
                            Objects.toString(backupTier);
                        }
                        // The claim can still return null after isAvailable said yes; the next
                        // backup entry is then tried.
                        Object ad = AdCache.claim(slot, adUnitId);
                        if (ad != null) {
                            if (isNative && ad instanceof NativeAd) {
                                NativeAd nativeAd = (NativeAd) ad;
                                nativeAd.getHeadline();
                                ResponseInfo responseInfo = nativeAd.getResponseInfo();
                                if (responseInfo != null) {
                                    responseInfo.getResponseId();
                                }
                                Objects.toString(backupTier);
                            }
                            if (isAppOpen && ad instanceof AppOpenAd) {
                                ResponseInfo responseInfo = ((AppOpenAd) ad).getResponseInfo();
                                if (responseInfo != null) {
                                    responseInfo.getResponseId();
                                }
                                Objects.toString(format);
                                Objects.toString(backupTier);
                            }
                            Objects.toString(format);
                            Objects.toString(backupTier);
                            result = new AdResult(format, backupTier, ad, true);
                            // Leaves both the backup loop and the outer search loop at once.
                            break search;
                        }
                        if (isNative) {
                            Objects.toString(backupTier);
                        }
                        if (isAppOpen) {
                            Log.w("OpenAdRelatedIssues",
                                    "[AdFallbackChain] findAvailableAd - Format: " + format + ", Tier: " + backupTier
                                    + ", Status: BACKUP_AVAILABLE_BUT_NULL");
                        }
                    } else if (isAppOpen) {
                        Objects.toString(format);
                        Objects.toString(backupTier);
                    }
                }
                // Reached only when no backup entry produced an ad.
                result = new AdResult(null, null, null, false);
                break;
            }
        } else {
            result = new AdResult(null, null, null, false);
        }
        // A found result is only ever built after a null check on the ad, so this pair of checks
        // passes exactly for a real ad; anything else falls to the no-ad path below.
        if (result.found) {
            Object adObject = result.ad;
            if (adObject != null) {
                AdFormat adFormat = result.format;
                adFormat.getClass();
                AdTier tier = result.tier;
                tier.getClass();
                adFormat.toString();
                tier.toString();
                adFormat.toString();
                tier.toString();
                if (adFormat == appOpen) {
                    tier.toString();
                }
                // Any format other than interstitial counts as a fallback and is reported as
                // FALLBACK_TRIGGERED before SHOW_STARTED.
                if (adFormat != interstitial) {
                    adFormat.toString();
                    tier.toString();
                    if (adFormat == appOpen) {
                        tier.toString();
                    }
                    Function3 analyticsTracker2 = analyticsTracker;
                    if (analyticsTracker2 != null) {
                        AdFallbackManager.analyticsTracker.invoke(AdEvent.FALLBACK_TRIGGERED, adFormat, tier);
                    }
                }
                try {
                    Objects.toString(adFormat);
                    Objects.toString(tier);
                    Function3 analyticsTracker3 = analyticsTracker;
                    if (analyticsTracker3 != null) {
                        AdFallbackManager.analyticsTracker.invoke(AdEvent.SHOW_STARTED, adFormat, tier);
                    }
                    Objects.toString(adFormat);
                    Objects.toString(tier);
                    // Ordinal 0 is shown as an interstitial, 1 as app open and 2 as native; any
                    // other ordinal throws into the catch below. The casts assume the ad object
                    // matches its format, and a mismatch throws ClassCastException into the same
                    // catch.
                    int ordinal = adFormat.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            NativeAd nativeAd = (NativeAd) adObject;
                            nativeAd.getHeadline();
                            nativeAd.getMediaContent();
                            Objects.toString(tier);
                            showNativeFullPageAd(activity, adFormat, tier, nativeAd, clickTarget);
                            return;
                        }
                        Objects.toString(tier);
                        showAppOpenAd(activity, adFormat, tier, (AppOpenAd) adObject, clickTarget);
                        return;
                    }
                    showInterstitialAd(activity, adFormat, tier, (InterstitialAd) adObject, clickTarget);
                    return;
                } catch (Exception e) {
                    Log.e("AdFallbackManager", "⚠️ CRITICAL: Error in showAd: " + e.getMessage(), e);
                    atomicBoolean.set(false);
                    cancelPendingJob();
                    AdCacheManager.invalidate(adFormat, tier);
                    invokeCallbackSafely(clickTarget, "showAd-error");
                    return;
                }
            }
        }
        // NO_AD_AVAILABLE is reported with INTERSTITIAL and ALL_PRICES as fixed labels, whichever
        // pairs were searched.
        if (analyticsTracker != null) {
            AdFallbackManager.analyticsTracker.invoke(AdEvent.NO_AD_AVAILABLE, interstitial, allPrices);
        }
        atomicBoolean.set(false);
        cancelPendingJob();
        // The user navigates first; the cache refill starts afterwards with the application
        // context rather than the activity.
        clickTarget.invoke();
        Context safeContext = activity.getApplicationContext();
        preloadAds(safeContext);
    }

    /**
     * Shows an app open ad after checking the activity; a finishing or destroyed activity
     * invalidates the cache entry and navigates at once. If show throws, the attempt is undone and
     * navigation happens only while the activity is alive. On success, showInProgress and
     * pendingJob are left set.
     */
    public static void showAppOpenAd(Activity activity, AdFormat adFormat, AdTier adTier, AppOpenAd appOpenAd, ClickTarget clickTarget) {
        AtomicBoolean atomicBoolean = showInProgress;
        Objects.toString(adFormat);
        Objects.toString(adTier);
        ResponseInfo responseInfo = appOpenAd.getResponseInfo();
        if (responseInfo != null) {
            responseInfo.getResponseId();
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.w("OpenAdRelatedIssues", "[AdFallbackManager] showAppOpenAd - Format: " + adFormat + ", Tier: " + adTier + ", Error: ACTIVITY_INVALID (finishing: " + activity.isFinishing() + ", destroyed: " + activity.isDestroyed() + ")");
            Log.w("AdFallbackManager", "Activity is finishing/destroyed, cannot show app open ad");
            AdCacheManager.invalidate(adFormat, adTier);
            atomicBoolean.set(false);
            cancelPendingJob();
            clickTarget.invoke();
            return;
        }
        Objects.toString(adFormat);
        Objects.toString(adTier);
        // Attached before show so the callback is in place for the first full-screen event.
        appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(adFormat, adTier, activity, clickTarget, 0));
        try {
            Objects.toString(adFormat);
            Objects.toString(adTier);
            appOpenAd.show(activity);
            Objects.toString(adFormat);
            Objects.toString(adTier);
        } catch (Exception e) {
            String message = e.getMessage();
            Log.e("OpenAdRelatedIssues", "[AdFallbackManager] showAppOpenAd - Format: " + adFormat + ", Tier: " + adTier + ", Error: EXCEPTION_DURING_SHOW - " + message, e);
            Log.e("AdFallbackManager", "Error showing app open ad: " + e.getMessage());
            atomicBoolean.set(false);
            cancelPendingJob();
            Objects.toString(adFormat);
            Objects.toString(adTier);
            AdCacheManager.invalidate(adFormat, adTier);
            // No navigation is started from a finishing or destroyed activity.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            adFormat.toString();
            adTier.toString();
            clickTarget.invoke();
        }
    }

    /**
     * Same flow as showAppOpenAd for interstitials, except the FullScreenAdCallback is built with
     * 1 as its last argument instead of 0.
     */
    public static void showInterstitialAd(Activity activity, AdFormat adFormat, AdTier adTier, InterstitialAd interstitialAd, ClickTarget clickTarget) {
        AtomicBoolean atomicBoolean = showInProgress;
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.w("AdFallbackManager", "Activity is finishing/destroyed, cannot show interstitial ad");
            AdCacheManager.invalidate(adFormat, adTier);
            atomicBoolean.set(false);
            cancelPendingJob();
            clickTarget.invoke();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(adFormat, adTier, activity, clickTarget, 1));
        try {
            interstitialAd.show(activity);
        } catch (Exception e) {
            Log.e("AdFallbackManager", "Error showing interstitial ad: " + e.getMessage());
            atomicBoolean.set(false);
            cancelPendingJob();
            AdCacheManager.invalidate(adFormat, adTier);
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            clickTarget.invoke();
        }
    }

    /**
     * Shows a native ad through FullPageNativeAdHelper, passing a NativeAdDismissTask that carries
     * the ad unit id and clickTarget. SHOW_SUCCESS is reported before the helper runs, so it also
     * counts attempts that then throw.
     */
    public static void showNativeFullPageAd(Activity activity, AdFormat adFormat, AdTier adTier, NativeAd nativeAd, ClickTarget clickTarget) {
        AtomicBoolean atomicBoolean = showInProgress;
        Objects.toString(adFormat);
        Objects.toString(adTier);
        nativeAd.getHeadline();
        nativeAd.getBody();
        nativeAd.getCallToAction();
        nativeAd.getMediaContent();
        nativeAd.getIcon();
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        if (responseInfo != null) {
            responseInfo.getResponseId();
        }
        Objects.toString(adFormat);
        Objects.toString(adTier);
        nativeAd.getHeadline();
        nativeAd.getMediaContent();
        nativeAd.getIcon();
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.w("NativeAdRelatedIssues", "[AdFallbackManager] showNativeFullPageAd - Format: " + adFormat + ", Tier: " + adTier + ", Error: ACTIVITY_INVALID");
            Log.w("AdFallbackManager", "Activity is finishing/destroyed, cannot show native ad");
            Log.w("FullPageNativeAdFragment", "[AdFallbackManager] ✗ Activity invalid, cannot show native ad");
            AdCacheManager.invalidate(adFormat, adTier);
            atomicBoolean.set(false);
            cancelPendingJob();
            clickTarget.invoke();
            return;
        }
        Objects.toString(adFormat);
        Objects.toString(adTier);
        Function3 analyticsTracker2 = analyticsTracker;
        if (analyticsTracker2 != null) {
            AdFallbackManager.analyticsTracker.invoke(AdEvent.SHOW_SUCCESS, adFormat, adTier);
        }
        // The id is empty when state is null.
        String adUnitId = state != null ? AdFallbackState.getAdUnitId(adFormat, adTier) : "";
        AdCacheManager.isLoaded(adFormat, adTier);
        adFormat.toString();
        adTier.toString();
        try {
            FullPageNativeAdHelper.showFullPageNativeAd(activity, nativeAd, new NativeAdDismissTask(adFormat, adTier, nativeAd, activity, adUnitId, clickTarget, 0), adFormat, adTier);
        } catch (Exception e) {
            String message = e.getMessage();
            Log.e("NativeAdRelatedIssues", "[AdFallbackManager] showNativeFullPageAd - Format: " + adFormat + ", Tier: " + adTier + ", Error: SHOW_EXCEPTION - " + message, e);
            Log.e("AdFallbackManager", "Error showing native full-page ad: " + e.getMessage(), e);
            atomicBoolean.set(false);
            cancelPendingJob();
            // The failed native ad is destroyed here; an error from destroy is only logged so
            // navigation still runs.
            try {
                nativeAd.destroy();
            } catch (Exception e2) {
                Log.w("AdFallbackManager", "Error destroying ad after show error: " + e2.getMessage());
            }
            invokeCallbackSafely(clickTarget, "native-show-error");
        }
    }
}
