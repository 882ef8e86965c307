/*
 * Loads native ads per tier so that only one request per tier runs at a time. loadNativeAd checks
 * consent and the ad unit id. Then, under loadLock, it either serves a fresh cached ad, queues the
 * caller behind a running load, or claims the load slot through NativeAdCache.tryBeginLoad and
 * queues its own callback. It calls requestNativeAd outside the lock. requestNativeAd checks
 * consent again and either sends null to every queued callback or launches a NativeAdLoaderTask on
 * the application scope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class UnifiedNativeAdLoader {

    /**
     * Guards the check-then-act sequences across NativeAdCache and pendingCallbacks; using a
     * concurrent map does not make those sequences atomic on its own.
     */
    public static final Object loadLock = new Object();

    /**
     * Success callbacks waiting on each tier's load, wrapped in PendingCallback. The
     * consent-failure path in requestNativeAd invokes each one with null and then drops the tier's
     * entry.
     */
    public static final ConcurrentHashMap<AdTier, List<Function1>> pendingCallbacks =
            new ConcurrentHashMap<AdTier, List<Function1>>();

    public static void loadNativeAd(final Context context, final String adUnitId,
            final AdTier tier, final Function1 onAdLoaded, final Function1 onAdFailedToLoad,
            NativeAdOptions presentationOptions) {
        // Consent is checked before any cache access, so not even a cached ad is returned without
        // consent.
        boolean canRequestAds = ConsentHolder.Companion.getInstance(context).consentInformation
                .canRequestAds();
        if (!canRequestAds) {
            onAdFailedToLoad.invoke(new LoadAdError(0, "Consent not granted for requesting ads", "", null, null));
            return;
        }
        // Blank means empty or whitespace only, as Kotlin's isBlank defines it; such ids fail at
        // once without touching the cache.
        if (StringsKt.isBlank(adUnitId)) {
            Log.e("NativeAdRelatedIssues", "[UnifiedNativeAdLoaderByTier] loadNativeAd - Tier: " + tier + ", Error: BLANK_AD_UNIT_ID");
            onAdFailedToLoad.invoke(new LoadAdError(0, "Invalid ad unit ID", "", null, null));
            return;
        }
        synchronized (loadLock) {
            if (NativeAdCache.hasFreshAd(tier)) {
                final NativeAd nativeAd = NativeAdCache.getAd(tier);
                // If hasFreshAd is true but getAd returns null, the call falls through to the
                // loading checks instead of failing.
                if (nativeAd != null) {
                    onAdLoaded.invoke(nativeAd);
                    return;
                }
            }
            // A load for this tier is already running: wait for its result.
            if (NativeAdCache.isLoading(tier)) {
                List<Function1> list;
                List<Function1> currentCallbacks = pendingCallbacks.get(tier);
                // putIfAbsent returns any list already stored for the tier, so the callback joins
                // that list instead of replacing it.
                if (currentCallbacks == null) {
                    currentCallbacks = new ArrayList<Function1>();
                    list = currentCallbacks;
                    final List<Function1> existing =
                            pendingCallbacks.putIfAbsent(tier, currentCallbacks);
                    currentCallbacks = (existing != null ? existing : list);
                }
                // Only onAdLoaded is queued, as PendingCallback kind 2; the failure callback
                // passed to the running NativeAdLoaderTask is the one its starter supplied.
                currentCallbacks.add(new PendingCallback(2, onAdLoaded));
                return;
            }
            // If the slot cannot be claimed, the call returns without invoking either callback.
            if (!NativeAdCache.tryBeginLoad(tier, false)) {
                return;
            }
            List<Function1> list2;
            List<Function1> currentCallbacks2 = pendingCallbacks.get(tier);
            if (currentCallbacks2 == null) {
                currentCallbacks2 = new ArrayList<Function1>();
                list2 = currentCallbacks2;
                final List<Function1> existing2 =
                        pendingCallbacks.putIfAbsent(tier, currentCallbacks2);
                currentCallbacks2 = (existing2 != null ? existing2 : list2);
            }
            // The starting caller's success callback also goes into the tier's list, as kind 3,
            // rather than being called directly.
            currentCallbacks2.add(new PendingCallback(3, onAdLoaded));
        }
        // Runs after loadLock is released, so the consent check and coroutine launch happen
        // without holding the lock.
        requestNativeAd(tier, onAdFailedToLoad, context, presentationOptions, adUnitId);
    }

    public static void requestNativeAd(final AdTier tier,
            final Function1 onAdFailedToLoad, final Context context,
            final NativeAdOptions presentationOptions, final String adUnitId) {
        final boolean canRequestAds = ConsentHolder.Companion.getInstance(context).consentInformation
                .canRequestAds();
        // Checked again here because this method is public and can also be called directly.
        if (!canRequestAds) {
            synchronized (UnifiedNativeAdLoader.loadLock) {
                // On refusal, while holding loadLock: the attempt is recorded, every queued
                // callback gets null, the tier's list is removed so a later load starts with an
                // empty queue, and the failure callback receives a consent error.
                NativeAdCache.recordAttempt(tier);
                final List<Function1> callbacks =
                        pendingCallbacks.get(tier);
                if (callbacks != null) {
                    final Iterator<Function1> iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().invoke(null);
                    }
                }
                pendingCallbacks.remove(tier);
                onAdFailedToLoad.invoke(new LoadAdError(0, "Consent not granted for requesting ads", "", null, null));
            }
            return;
        }
        ApplicationClass.Companion.getClass();
        // The load continues asynchronously in NativeAdLoaderTask on the application's coroutine
        // scope with default start, so this method returns before any ad arrives.
        BuildersKt.launch(ApplicationClass.Companion.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NativeAdLoaderTask(context, adUnitId, presentationOptions, tier, onAdFailedToLoad));
    }
}
