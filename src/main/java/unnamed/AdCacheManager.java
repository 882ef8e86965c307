/*
 * Routes ad caching by format: native full-page ads go to NativeAdCache, app-open ads go to
 * AdPreloadSupplier's per-tier entries, and other formats live in this class's cache map as
 * TabSnapshot values keyed by buildKey strings. A loaded entry counts as expired once
 * SystemClock.elapsedRealtime is 3,600,000 ms (one hour) past its loadedAt; cleanupExpired and
 * isLoaded drop such entries, and before an interstitial or app-open ad is dropped its full-screen
 * content callback is cleared. getAvailableAds lists ads in their last ten minutes before expiry,
 * while incrementCount and hasCapacity track load attempts against a limit of three for local and
 * app-open entries.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import android.util.Pair;
import kotlin.collections.CollectionsKt;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AdCacheManager {
    /**
     * Keys come from buildKey and values are TabSnapshot; check-then-act sequences on it (get then
     * put, or scan then remove) run inside synchronized(lock).
     */
    public static final ConcurrentHashMap cache;
    /**
     * Monitor for the cache map; Java monitors are reentrant, so destroy can hold it while getAd,
     * isLoaded and invalidate take it again.
     */
    public static final Object lock;

    static {
        cache = new ConcurrentHashMap<>();
        lock = new Object();
    }

    /**
     * Drops expired entries from all three stores in turn: native eviction is delegated, then
     * app-open tiers are handled under AdPreloadSupplier.lock, then this cache under lock. In each
     * store the expired entries are first collected into a list and removed in a second pass, so
     * no map is changed while its entry set is being iterated.
     */
    public static final void cleanupExpired() {
        NativeAdCache.evictExpired();
        synchronized (AdPreloadSupplier.lock) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Iterable iterable = AdPreloadSupplier.entries.entrySet();
            iterable.getClass();
            Collection collection = new ArrayList<Object>();
            for (Object next : iterable) {
                Map.Entry entry = (Map.Entry)next;
                entry.getClass();
                Object o = (TierEntry)entry.getValue();
                o.getClass();
                final TierEntry tierEntry = (TierEntry)o;
                // An entry is expired only if it is loaded, has a nonzero loadedAt and is at least
                // one hour old; e.g. loadedAt 1,000 and now 3,601,000 give age 3,600,000, which is
                // removed, while one millisecond less keeps it.
                if (tierEntry.loaded && tierEntry.loadedAt > 0L && elapsedRealtime - tierEntry.loadedAt >= 3600000L) {
                    collection.add(next);
                }
            }
            final Iterable iterable2 = (List)collection;
            final Collection list = new ArrayList<Object>((int)CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            final Iterator iterator2 = iterable2.iterator();
            while (iterator2.hasNext()) {
                final AdTier adTier2 = (AdTier)((Map.Entry)iterator2.next()).getKey();
                adTier2.getClass();
                // Expired app-open tiers are removed through clearAd rather than a direct map
                // remove.
                AdPreloadSupplier.clearAd(adTier2);
                list.add(adTier2);
            }
        }
        synchronized (lock) {
            final long elapsedRealtime2 = SystemClock.elapsedRealtime();
            final Iterable iterable3 = cache.entrySet();
            iterable3.getClass();
            final Collection list2 = new ArrayList<Object>();
            for (final Object next2 : iterable3) {
                final Map.Entry entry2 = (Map.Entry)next2;
                entry2.getClass();
                Object o2 = (TabSnapshot)entry2.getValue();
                o2.getClass();
                final TabSnapshot tabSnapshot = (TabSnapshot)o2;
                // Same expiry rule as for the app-open tiers above.
                if (tabSnapshot.loaded && tabSnapshot.loadedAt > 0L && elapsedRealtime2 - tabSnapshot.loadedAt >= 3600000L) {
                    list2.add(next2);
                }
            }
            final Iterable iterable4 = (List)list2;
            final Collection list3 = new ArrayList<Object>((int)CollectionsKt.collectionSizeOrDefault(iterable4, 10));
            final Iterator iterator4 = iterable4.iterator();
            while (iterator4.hasNext()) {
                final String s = (String)((Map.Entry)iterator4.next()).getKey();
                s.getClass();
                list3.add(s);
            }
            // Keys were copied out first so entries can be removed by key after the scan has
            // finished.
            final Iterator iterator5 = ((List)list3).iterator();
            while (iterator5.hasNext()) {
                final String s2 = (String)iterator5.next();
                s2.getClass();
                final ConcurrentHashMap cache = AdCacheManager.cache;
                s2.getClass();
                final TabSnapshot tabSnapshot2 = (TabSnapshot)cache.get(s2);
                if (tabSnapshot2 != null) {
                    final Object e = tabSnapshot2.ad;
                    if (e != null) {
                        // Only interstitial and app-open ads have a full-screen callback to
                        // detach; any other value is removed as is.
                        if (e instanceof InterstitialAd) {
                            ((InterstitialAd)e).setFullScreenContentCallback(null);
                        }
                        else if (e instanceof AppOpenAd) {
                            ((AppOpenAd)e).setFullScreenContentCallback(null);
                        }
                    }
                }
                cache.remove(s2);
            }
        }
    }

    /**
     * Drops one format and tier without destroying the ad object: native and app-open removal goes
     * to the owning store's clearAd, while a local entry has its full-screen callback detached and
     * its key removed under lock.
     */
    public static final void invalidate(final AdFormat adFormat, final AdTier adTier2) {
        adFormat.getClass();
        adTier2.getClass();
        if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
            NativeAdCache.clearAd(adTier2);
            return;
        }
        if (adFormat == AdFormat.APP_OPEN) {
            AdPreloadSupplier.clearAd(adTier2);
            return;
        }
        synchronized (AdCacheManager.lock) {
            final String buildKey = buildKey(adFormat, adTier2);
            final ConcurrentHashMap cache = AdCacheManager.cache;
            buildKey.getClass();
            final TabSnapshot tabSnapshot = (TabSnapshot)cache.get(buildKey);
            if (tabSnapshot != null) {
                final Object e = tabSnapshot.ad;
                if (e != null) {
                    if (e instanceof InterstitialAd) {
                        ((InterstitialAd)e).setFullScreenContentCallback(null);
                    }
                    else if (e instanceof AppOpenAd) {
                        ((AppOpenAd)e).setFullScreenContentCallback(null);
                    }
                }
            }
            cache.remove(buildKey);
        }
    }

    /**
     * Releases the ad itself before forgetting it: interstitial and app-open callbacks are
     * cleared, a NativeAd is destroyed, then invalidate removes the entry. The ad comes from
     * getAd, so an expired local entry has already been invalidated there and yields null, leaving
     * nothing to release.
     */
    public static final void destroy(final AdFormat adFormat, final AdTier adTier2) {
        adFormat.getClass();
        adTier2.getClass();
        synchronized (AdCacheManager.lock) {
            final Object ad = getAd(adFormat, adTier2);
            if (ad instanceof InterstitialAd) {
                ((InterstitialAd)ad).setFullScreenContentCallback(null);
            }
            else if (ad instanceof AppOpenAd) {
                ((AppOpenAd)ad).setFullScreenContentCallback(null);
            }
            else if (ad instanceof NativeAd) {
                // A failing native destroy is only logged; the entry is still invalidated
                // afterwards.
                try {
                    ((NativeAd)ad).destroy();
                }
                catch (Exception ex) {
                    Log.w("AdCache", "Error destroying native ad: " + ex.getMessage());
                }
            }
            invalidate(adFormat, adTier2);
        }
    }

    /**
     * Returns the cached ad object for a format and tier, or null. Native ads come straight from
     * NativeAdCache.getAd, app-open ads only when AdPreloadSupplier.hasFreshAd reports the tier
     * fresh, and local ads only when isLoaded passes and the stored object matches the format's
     * class.
     */
    public static final Object getAd(final AdFormat adFormat, final AdTier adTier2) {
        adFormat.getClass();
        adTier2.getClass();
        if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
            final NativeAd ad = NativeAdCache.getAd(adTier2);
            if (ad != null) {
                adTier2.toString();
                return ad;
            }
            adTier2.toString();
            return ad;
        }
        else if (adFormat == AdFormat.APP_OPEN) {
            AppOpenAd appOpenAd = null;
            synchronized (AdPreloadSupplier.lock) {
                if (!AdPreloadSupplier.hasFreshAd(adTier2)) {
                    adTier2.toString();
                }
                else {
                    final TierEntry tierEntry = (TierEntry)AdPreloadSupplier.entries.get(adTier2);
                    if (tierEntry != null) {
                        appOpenAd = tierEntry.ad;
                    }
                    if (appOpenAd != null) {
                        final ResponseInfo responseInfo = appOpenAd.getResponseInfo();
                        if (responseInfo != null) {
                            responseInfo.getResponseId();
                        }
                        adTier2.toString();
                    }
                    else {
                        // A tier reported fresh whose entry holds no ad is logged and gives null.
                        Log.w("OpenAdRelatedIssues", "[SharedAppOpenAdCache] getAd - Tier: " + adTier2 + ", Status: NULL_AD_IN_CACHE");
                    }
                }
            }
            if (appOpenAd != null) {
                final ResponseInfo responseInfo2 = appOpenAd.getResponseInfo();
                if (responseInfo2 != null) {
                    responseInfo2.getResponseId();
                }
                adTier2.toString();
                return appOpenAd;
            }
            adTier2.toString();
            return appOpenAd;
        }
        synchronized (AdCacheManager.lock) {
            // isLoaded may invalidate a stale or mistyped entry, so it must run before the entry
            // is read.
            if (isLoaded(adFormat, adTier2)) {
                final TabSnapshot entry = getEntry(adFormat, adTier2);
                final Object e = (entry != null) ? entry.ad : null;
                return (Object)(isAdOfType(adFormat, e) ? e : null);
            }
        }
        return null;
    }

    /**
     * Plain map lookup that takes no lock and returns null when absent; callers that pair it with
     * a later write hold lock themselves.
     */
    public static final TabSnapshot getEntry(final AdFormat adFormat, final AdTier adTier2) {
        adFormat.getClass();
        adTier2.getClass();
        final String buildKey = buildKey(adFormat, adTier2);
        final ConcurrentHashMap cache = AdCacheManager.cache;
        buildKey.getClass();
        return (TabSnapshot)cache.get(buildKey);
    }

    /**
     * Collects (format, tier) pairs for ads close to expiry: native tiers from
     * NativeAdCache.getAdsNearExpiry, plus app-open and local entries that are loaded, have a
     * nonzero loadedAt and are between 3,000,000 and 3,600,000 ms old (50 to 60 minutes). Each
     * store is scanned under its own lock, and the result lists local entries first, then
     * app-open, then native.
     */
    public static final List<Pair<AdFormat, AdTier>> getAvailableAds() {
        final ArrayList adsNearExpiry = NativeAdCache.getAdsNearExpiry();
        final ArrayList nativeAds = new ArrayList(CollectionsKt.collectionSizeOrDefault(adsNearExpiry, 10));
        for (final Object next : adsNearExpiry) {
            nativeAds.add(new Pair(AdFormat.NATIVE_FULL_PAGE, (AdTier)next));
        }
        final ArrayList appOpenTiers;
        synchronized (AdPreloadSupplier.lock) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final ArrayList matching = new ArrayList();
            for (final Object next : AdPreloadSupplier.entries.entrySet()) {
                final TierEntry tierEntry = (TierEntry)((Map.Entry)next).getValue();
                if (tierEntry.loaded) {
                    final long loadedAt = tierEntry.loadedAt;
                    if (loadedAt == 0L) {
                        continue;
                    }
                    final long age = elapsedRealtime - loadedAt;
                    // The lower bound is inclusive and the upper bound exclusive: age 3,000,000 is
                    // listed and 3,600,000 is not, since that entry already counts as expired.
                    if (age >= 3000000L && age < 3600000L) {
                        matching.add(next);
                    }
                }
            }
            appOpenTiers = new ArrayList(CollectionsKt.collectionSizeOrDefault(matching, 10));
            for (final Object next : matching) {
                appOpenTiers.add((AdTier)((Map.Entry)next).getKey());
            }
        }
        final ArrayList appOpenAds = new ArrayList(CollectionsKt.collectionSizeOrDefault(appOpenTiers, 10));
        for (final Object next : appOpenTiers) {
            appOpenAds.add(new Pair(AdFormat.APP_OPEN, (AdTier)next));
        }
        final List result;
        synchronized (AdCacheManager.lock) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            final ArrayList matching = new ArrayList();
            for (final Object next : cache.entrySet()) {
                final TabSnapshot tabSnapshot = (TabSnapshot)((Map.Entry)next).getValue();
                if (tabSnapshot.loaded) {
                    final long loadedAt = tabSnapshot.loadedAt;
                    if (loadedAt == 0L) {
                        continue;
                    }
                    final long age = elapsedRealtime - loadedAt;
                    // Same window as for app-open tiers above.
                    if (age >= 3000000L && age < 3600000L) {
                        matching.add(next);
                    }
                }
            }
            final ArrayList otherAds = new ArrayList();
            for (final Object next : matching) {
                final String key = (String)((Map.Entry)next).getKey();
                // Keys are split at the first "_" and the two parts are parsed back into enum names.
                // A key that fails to parse is skipped without any log. Only format names that
                // contain no underscore (INTERSTITIAL, the one format kept here) round-trip.
                final List parts = StringsKt.split(key, new String[]{"_"}, false, 2);
                Pair pair2 = null;
                if (parts.size() >= 2) {
                    try {
                        final AdFormat format = AdFormat.valueOf((String)parts.get(0));
                        final AdTier tier = AdTier.valueOf((String)parts.get(1));
                        pair2 = new Pair(format, tier);
                    }
                    catch (Exception ex) {
                    }
                }
                if (pair2 != null) {
                    otherAds.add(pair2);
                }
            }
            result = CollectionsKt.plus(otherAds, CollectionsKt.plus(appOpenAds, nativeAds));
        }
        return result;
    }

    /**
     * The key is the format name, an underscore and the tier name; the parsing in getAvailableAds
     * depends on this layout.
     */
    public static final String buildKey(final AdFormat adFormat, final AdTier adTier2) {
        return adFormat.name() + "_" + adTier2.name();
    }

    /**
     * Native and app-open answers are delegated. A local entry counts as loaded only when it
     * exists, is flagged loaded, holds a non-null ad of the format's class and is under one hour
     * old; a mistyped or expired entry is invalidated as a side effect. E.g. loadedAt 10,000 and
     * now 3,609,999 give age 3,599,999 and true; at 3,610,000 the entry is removed and false is
     * returned.
     */
    public static final boolean isLoaded(final AdFormat adFormat, final AdTier adTier2) {
        adFormat.getClass();
        adTier2.getClass();
        boolean b = false;
        if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
            return NativeAdCache.hasFreshAd(adTier2);
        }
        if (adFormat == AdFormat.APP_OPEN) {
            return AdPreloadSupplier.hasFreshAd(adTier2);
        }
        synchronized (AdCacheManager.lock) {
            final TabSnapshot entry = getEntry(adFormat, adTier2);
            if (entry != null) {
                if (entry.loaded) {
                    final Object e = entry.ad;
                    if (e != null) {
                        if (!isAdOfType(adFormat, e)) {
                            invalidate(adFormat, adTier2);
                            return b;
                        }
                        final long elapsedRealtime = SystemClock.elapsedRealtime();
                        final long c = entry.loadedAt;
                        b = true;
                        if (elapsedRealtime - c >= 3600000L) {
                            invalidate(adFormat, adTier2);
                            return false;
                        }
                        return b;
                    }
                }
                b = false;
            }
            return b;
        }
    }

    /**
     * Maps the enum ordinal to a class: 0 to InterstitialAd, 1 to AppOpenAd and 2 to NativeAd, so
     * reordering AdFormat's constants changes the result. Any other ordinal throws
     * NoWhenBranchMatchedException, and a null object gives false.
     */
    public static final boolean isAdOfType(final AdFormat adFormat, final Object o) {
        adFormat.getClass();
        if (o == null) {
            return false;
        }
        int n = 0;
        switch (adFormat.ordinal()) {
            case 2: {
                n = (o instanceof NativeAd ? 1 : 0);
                break;
            }
            case 1: {
                n = (o instanceof AppOpenAd ? 1 : 0);
                break;
            }
            case 0: {
                n = (o instanceof InterstitialAd ? 1 : 0);
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return n != 0;
    }

    /**
     * Counts one more load attempt. The local branch reads the entry, or a new TabSnapshot when
     * there is none, and stores a copy with attempts raised by one; doing the read and the write
     * under lock keeps concurrent increments from being lost.
     */
    public static final void incrementCount(final AdFormat adFormat, final AdTier adTier2) {
        adFormat.getClass();
        adTier2.getClass();
        if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
            NativeAdCache.recordAttempt(adTier2);
            return;
        }
        if (adFormat == AdFormat.APP_OPEN) {
            AdPreloadSupplier.recordAttempt(adTier2);
            return;
        }
        synchronized (AdCacheManager.lock) {
            final TabSnapshot entry = getEntry(adFormat, adTier2);
            TabSnapshot snapshot;
            if ((snapshot = entry) == null) {
                snapshot = new TabSnapshot();
            }
            put(adFormat, adTier2, TabSnapshot.copy(snapshot, false, snapshot.attempts + 1, 21));
        }
    }

    /**
     * Unlike invalidate, this deletes straight from each store's map under that store's lock, with
     * no clearAd call and no callback cleanup.
     */
    public static final void remove(final AdFormat adFormat, final AdTier adTier2) {
        adFormat.getClass();
        adTier2.getClass();
        if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
            adTier2.toString();
            synchronized (NativeAdCache.LOCK) {
                adTier2.toString();
                NativeAdCache.CACHE.remove(adTier2);
            }
            return;
        }
        if (adFormat == AdFormat.APP_OPEN) {
            adTier2.toString();
            synchronized (AdPreloadSupplier.lock) {
                adTier2.toString();
                AdPreloadSupplier.entries.remove(adTier2);
            }
            return;
        }
        synchronized (AdCacheManager.lock) {
            final String buildKey = buildKey(adFormat, adTier2);
            cache.remove(buildKey);
        }
    }

    /**
     * Replaces any snapshot already stored for the key; the format is not checked, so a snapshot
     * for any format ends up in the local map.
     */
    public static final void put(final AdFormat adFormat, final AdTier adTier2, final TabSnapshot tabSnapshot) {
        adFormat.getClass();
        adTier2.getClass();
        synchronized (AdCacheManager.lock) {
            final String buildKey = buildKey(adFormat, adTier2);
            final ConcurrentHashMap cache = AdCacheManager.cache;
            buildKey.getClass();
            cache.put(buildKey, tabSnapshot);
        }
    }

    /**
     * True while fewer than three attempts are recorded or no entry exists, e.g. attempts 2 gives
     * true and 3 gives false; native tiers defer to NativeAdCache.canRetry. App-open and local
     * entries are read without taking a lock.
     */
    public static final boolean hasCapacity(final AdFormat adFormat, final AdTier adTier2) {
        adFormat.getClass();
        adTier2.getClass();
        boolean b = false;
        if (adFormat == AdFormat.NATIVE_FULL_PAGE) {
            return NativeAdCache.canRetry(adTier2);
        }
        if (adFormat == AdFormat.APP_OPEN) {
            final TierEntry tierEntry = (TierEntry)AdPreloadSupplier.entries.get(adTier2);
            if (tierEntry == null) {
                return true;
            }
            final boolean b2 = tierEntry.attempts < 3;
            adTier2.toString();
            return b2;
        }
        else {
            final TabSnapshot entry = getEntry(adFormat, adTier2);
            if (entry == null || entry.attempts < 3) {
                b = true;
            }
            return b;
        }
    }
}
