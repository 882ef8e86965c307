/*
 * Keeps at most one native ad per AdTier in a static map, together with its loaded and loading
 * state, load time and attempt count. Loaders claim a tier with tryBeginLoad, then call putAd on
 * success or recordAttempt on failure. canRetry allows a new load while fewer than 3 attempts are
 * recorded. Ads expire 3600000 ms, one hour of elapsedRealtime, after loading. getAdsNearExpiry
 * reports ads that are about to expire, and evictExpired removes the expired ones. Ads leave the
 * cache through putAd or clearAd and are destroyed on the main looper, or posted to MAIN_HANDLER
 * when the caller is on another thread.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared native ad cache.
 *
 * Stores native ads and prevents duplicate concurrent load requests
 * for the same {@link AdTier}.
 */
public abstract class NativeAdCache {

    public static final ConcurrentHashMap<AdTier, CacheEntry> CACHE = new ConcurrentHashMap<>();
    /**
     * Guards every compound read-then-write on CACHE. Java monitors are reentrant, so methods
     * holding it can call hasFreshAd or clearAd, which take it again.
     */
    public static final Object LOCK = new Object();
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Returns null unless hasFreshAd confirms a loaded, unexpired ad. That check can also evict a
     * stale ad as a side effect.
     */
    public static NativeAd getAd(AdTier tier) {
        Objects.requireNonNull(tier);
        synchronized (LOCK) {
            if (!hasFreshAd(tier)) {
                tier.toString();
                return null;
            }
            CacheEntry cacheEntry = CACHE.get(tier);
            NativeAd ad = cacheEntry != null ? cacheEntry.ad : null;
            if (ad != null) {
                ad.getHeadline();
                ad.getMediaContent();
                ad.getIcon();
                tier.toString();
            } else {
                Log.w("NativeAdRelatedIssues", "[SharedNativeAdCache] getAd - Tier: " + tier + ", Status: NULL_AD_IN_CACHE");
            }
            return ad;
        }

    }

    /**
     * Age is measured as current elapsedRealtime minus loadedAt. For example, loadedAt 1000000 and
     * now 4600000 give 3600000, which counts as expired. The ad is then cleared and false is
     * returned.
     */
    public static boolean hasFreshAd(AdTier tier) {
        Objects.requireNonNull(tier);
        synchronized (LOCK) {
            CacheEntry cacheEntry = CACHE.get(tier);
            if (cacheEntry == null) {
                tier.toString();
                return false;
            } else if (cacheEntry.loaded && cacheEntry.ad != null) {
                long l = SystemClock.elapsedRealtime();

                if (l - cacheEntry.loadedAt >= 3600000) {
                    tier.toString();
                    clearAd(tier);
                    return false;
                } else {
                    tier.toString();
                    return true;
                }
            } else {
                tier.toString();
                return false;
            }
        }
    }

    /**
     * Reads CACHE without LOCK. A ConcurrentHashMap get is thread-safe, but the answer can change
     * as soon as it returns.
     */
    public static boolean isLoading(AdTier tier) {
        Objects.requireNonNull(tier);
        CacheEntry cacheEntry = CACHE.get(tier);
        boolean loading = cacheEntry != null && cacheEntry.loading;
        tier.toString();
        return loading;
    }

    /**
     * A tier with no entry may always retry. Otherwise 2 recorded attempts allow a retry and 3 do
     * not. Like isLoading, it does not take LOCK.
     */
    public static boolean canRetry(AdTier tier) {
        Objects.requireNonNull(tier);
        CacheEntry cacheEntry = CACHE.get(tier);
        if (cacheEntry == null) return true;
        boolean canRetry = cacheEntry.attempts < 3;
        tier.toString();
        return canRetry;
    }

    /**
     * The check and the put run under one LOCK, so of several callers racing for the same tier
     * only one gets true.
     */
    public static boolean tryBeginLoad(AdTier tier, boolean forceReload) {
        Objects.requireNonNull(tier);
        synchronized (LOCK) {
            CacheEntry cacheEntry = CACHE.get(tier);
            if (cacheEntry != null && cacheEntry.loading) {
                tier.toString();
                return false;
            }
            // A fresh loaded ad blocks a new load unless forceReload is set. A stale one lets the
            // load proceed.
            if (cacheEntry != null && cacheEntry.loaded && cacheEntry.ad != null && !forceReload) {
                long l = SystemClock.elapsedRealtime();
                if (l - cacheEntry.loadedAt < 3600000) {
                    tier.toString();
                    return false;
                }
            }
            tier.toString();
            // A tier seen for the first time starts from a blank CacheEntry before the copy is
            // stored.
            CacheEntry cacheEntry1 = cacheEntry == null ? new CacheEntry() : cacheEntry;
            CACHE.put(tier, CacheEntry.copy(cacheEntry1, true, 0, 27));
            return true;
        }
    }

    /**
     * Increments the stored attempt count, creating an entry when the tier has none, and stores
     * the result through CacheEntry.copy.
     */
    public static void recordAttempt(AdTier tier) {
        Objects.requireNonNull(tier);
        synchronized (LOCK) {
            CacheEntry cacheEntry = CACHE.get(tier);
            if (cacheEntry == null) {
                cacheEntry = new CacheEntry();
            }
            int newAttempts = cacheEntry.attempts + 1;
            tier.toString();
            CacheEntry cacheEntry2 = CacheEntry.copy(cacheEntry, false, newAttempts, 11);
            CACHE.put(tier, cacheEntry2);
        }
    }

    public static void putAd(AdTier tier, NativeAd ad) {
        Objects.requireNonNull(tier);
        Objects.requireNonNull(ad);
        synchronized (LOCK) {
            CacheEntry cacheEntry2 = CACHE.get(tier);
            NativeAd previous = cacheEntry2 != null ? cacheEntry2.ad : null;
            // previous can only equal the non-null ad when an entry exists, so cacheEntry2 is not
            // null here. Storing the same ad again while it is loaded does nothing.
            if (previous == ad) {

                if (cacheEntry2.loaded) {
                    tier.toString();
                    return;
                }
            }
            if (cacheEntry2 != null) {
                previous = cacheEntry2.ad;
                // Only a different, non-null previous ad needs destroying. A null ad or the same
                // ad is left alone.
                if (previous == null || previous == ad)
                {
                } else {
                    long l = SystemClock.elapsedRealtime();
                    if (l - cacheEntry2.loadedAt < 3600000 && cacheEntry2.loaded) {
                        tier.toString();
                    }
                    // The ad being replaced is destroyed whether it is fresh or stale.
                    if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        try {
                            previous.destroy();
                        } catch (Exception e) {
                            Log.w("SharedNativeAdCache", "Error destroying old native ad: " + e.getMessage(), e);
                        }
                    } else {
                        // Off the main thread, destruction of the replaced ad is handed to the
                        // main looper through MAIN_HANDLER.
                        MAIN_HANDLER.post(new DeferredAction(22, previous));
                    }
                }
            }
            ad.getHeadline();

            ad.getBody();
            ad.getCallToAction();
            ad.getMediaContent();
            ad.getIcon();
            ResponseInfo responseInfo = ad.getResponseInfo();
            if (responseInfo != null) {
                responseInfo.getResponseId();
            }
            tier.toString();
            // The new entry records the current elapsedRealtime, which starts the ad's one-hour
            // lifetime.
            CACHE.put(tier, new CacheEntry(ad, true, false, SystemClock.elapsedRealtime(), 0));
        }
    }

    public static void clearAd(AdTier tier) {
        Objects.requireNonNull(tier);
        synchronized (LOCK) {
            CacheEntry cacheEntry = CACHE.get(tier);
            if (cacheEntry == null) {
                tier.toString();
                // Removing a tier with no entry has no effect.
                CACHE.remove(tier);
                return;
            }
            tier.toString();
            NativeAd ad = cacheEntry.ad;
            // The entry is removed before destroy runs, so the tier is gone from the cache even if
            // destroy throws. Such exceptions are logged and not rethrown.
            CACHE.remove(tier);
            if (ad != null) {
                if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    try {
                        ad.destroy();
                        tier.toString();
                    } catch (Exception e2) {
                        Log.w("SharedNativeAdCache", "Error destroying native ad: " + e2.getMessage(), e2);
                        String string = e2.getMessage();
                        Log.w("NativeAdRelatedIssues", "[SharedNativeAdCache] clearAd - Tier: " + tier + ", Error: " + string);

                    }
                } else {
                    // Off the main thread, destruction is posted to the main looper, so it runs
                    // after this method has returned.
                    MAIN_HANDLER.post(new LibraryCallbackRunnable(ad, 27, tier));
                }
            }
        }
    }

    /**
     * Lists tiers whose ad has aged at least 3000000 ms but less than 3600000 ms, from 50 minutes
     * up to the one-hour expiry. An age of 3200000 is included and 3600000 is not. Entries with
     * loadedAt 0 are skipped.
     */
    public static ArrayList getAdsNearExpiry() {
        synchronized (LOCK) {
            long l = SystemClock.elapsedRealtime();
            Set set = CACHE.entrySet();
            set.getClass();
            ArrayList<Map.Entry> adsToCheck = new ArrayList<>();
            for (Object obj : set) {
                Object entry = obj;
                ((Map.Entry) entry).getClass();
                ((Map.Entry) entry).getValue().getClass();
                CacheEntry entryValue = (CacheEntry) ((Map.Entry) entry).getValue();
                if (entryValue.loaded && entryValue.loadedAt != 0L) {
                    long duration = l - entryValue.loadedAt;
                    if (duration >= 3000000 && duration < 3600000) {
                        adsToCheck.add((Map.Entry) entry);
                    }
                }
            }
            ArrayList nearExpiryTiers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(adsToCheck, 10));
            int n = 0;
            int n2 = adsToCheck.size();
            while (n < n2) {
                Object object2 = adsToCheck.get(n);
                n++;
                nearExpiryTiers.add((AdTier) ((Map.Entry) object2).getKey());
            }
            return nearExpiryTiers;
        }
    }

    /**
     * Expired entries are gathered in a first pass and cleared in a second, so clearAd only
     * removes entries after the entrySet scan has finished. Returns the number of tiers cleared.
     */
    public static int evictExpired() {
        int evictedCount = 0;
        synchronized (LOCK) {
            long l = SystemClock.elapsedRealtime();
            Set set = CACHE.entrySet();
            set.getClass();
            ArrayList<Map.Entry> expiredAds = new ArrayList<>();
            for (Object obj : set) {
                Object entry = obj;
                ((Map.Entry) entry).getClass();
                ((Map.Entry) entry).getValue().getClass();
                CacheEntry entryValue = (CacheEntry) ((Map.Entry) entry).getValue();
                if (entryValue.loaded && entryValue.loadedAt > 0L) {
                    long duration = l - entryValue.loadedAt;
                    if (duration >= 3600000) {
                        expiredAds.add((Map.Entry) entry);
                    }
                }
            }
            ArrayList expiredTiers = new ArrayList(CollectionsKt.collectionSizeOrDefault(expiredAds, 10));
            int i = 0;
            int n = expiredAds.size();
            while (i < n) {
                Object object = expiredAds.get(i);
                i++;
                expiredTiers.add((AdTier) ((Map.Entry) object).getKey());
            }
            Iterable toClear = expiredTiers;
            Iterator iterator = toClear.iterator();
            while (iterator.hasNext()) {
                Object o = iterator.next();
                AdTier tier = (AdTier) o;
                Objects.requireNonNull(tier);
                // clearAd takes LOCK again. This is allowed because the monitor is reentrant.
                clearAd(tier);
                evictedCount++;
            }
        }
        return evictedCount;
    }
}
