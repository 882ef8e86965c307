/*
 * Process-wide cache of loaded ads keyed by format and price tier, with expiry, a limit on load
 * attempts, and change listeners. Native-format reads, removals, attempt counts and load checks go
 * to NativeAdCache, always under AdTier.ALL_PRICES whatever tier is passed; other formats live in
 * the string-keyed map built by buildKey. An ad expires 3,600,000 ms (one hour) after its
 * timestamp on the elapsedRealtime clock, and getCachedKeys reports entries aged 3,000,000 to
 * 3,600,000 ms as due for refresh. Multi-step updates hold the shared lock, and every AdView
 * destruction runs on the main thread, either directly or posted through mainHandler.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import android.util.Pair;
import kotlin.collections.CollectionsKt;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class InlineAdCache2 {
    /**
     * Keys are FORMAT_TIER strings from buildKey; load-count changes replace an entry with a copy
     * instead of mutating it.
     */
    public static final ConcurrentHashMap<String, InlineCacheEntry> cache = new ConcurrentHashMap<>();
    /**
     * Guards multi-step updates; the concurrent map alone would not make a get followed by a put
     * atomic.
     */
    public static final Object lock = new Object();
    /**
     * Moves AdView.destroy onto the main thread when the caller is on another thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each listener is notified by incrementLoadCount after a load attempt is recorded.
     */
    public static final ConcurrentHashMap<Object, AdListener2> listeners = new ConcurrentHashMap<>();

    public static void clearExpired() {
        // Native entries are evicted by their own cache before this cache's lock is taken.
        NativeAdCache.evictExpired();
        
        synchronized (lock) {
            long now = SystemClock.elapsedRealtime();
            List<Map.Entry<String, InlineCacheEntry>> expiredEntries = new ArrayList<>();
            for (Map.Entry<String, InlineCacheEntry> entry : cache.entrySet()) {
                InlineCacheEntry value = entry.getValue();
                // Entries that are not loaded or have timestamp 0 are kept. Example: timestamp
                // 1,000,000 and now 4,600,000 give an age of 3,600,000, which meets the limit, so
                // the entry expires.
                if (value.loaded && value.timestamp > 0 && (now - value.timestamp) >= 3600000L) {
                    expiredEntries.add(entry);
                }
            }
            
            List<String> keys = new ArrayList<>(expiredEntries.size());
            for (Map.Entry<String, InlineCacheEntry> entry : expiredEntries) {
                keys.add(entry.getKey());
            }
            
            List<AdView> viewsToDestroy = new ArrayList<>();
            for (String key : keys) {
                InlineCacheEntry entry = cache.get(key);
                if (entry != null && entry.ad instanceof AdView) {
                    viewsToDestroy.add((AdView) entry.ad);
                }
                // Each expired entry leaves the map under the lock; its AdView is destroyed only
                // after this loop.
                cache.remove(key);
            }
            
            if (!viewsToDestroy.isEmpty()) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    for (AdView view : viewsToDestroy) {
                        try {
                            view.destroy();
                        } catch (Exception e) {
                            Log.w("InlineAdCache", "Error destroying expired AdView: " + e.getMessage(), e);
                        }
                    }
                } else {
                    // The posted task captures the list, so the views are destroyed on the main
                    // thread after the map has already dropped them.
                    mainHandler.post(() -> {
                        for (AdView view : viewsToDestroy) {
                            try {
                                view.destroy();
                            } catch (Exception e) {
                                Log.w("InlineAdCache", "Error destroying expired AdView: " + e.getMessage(), e);
                            }
                        }
                    });
                }
            }
        }
    }

    public static void removeAd(@NonNull AdFormat2 format, @NonNull AdTier tier, boolean destroyAd) {
        // Native ads are removed from NativeAdCache under ALL_PRICES whatever the tier; with
        // destroyAd false, the entry is dropped under that cache's lock without clearAd.
        if (format == AdFormat2.NATIVE) {
            AdTier key = AdTier.ALL_PRICES;
            if (destroyAd) {
                NativeAdCache.clearAd(key);
            } else {
                synchronized (NativeAdCache.LOCK) {
                    key.toString();
                    NativeAdCache.CACHE.remove(key);
                }
            }
            return;
        }
        
        synchronized (lock) {
            String key = buildKey(format, tier);
            InlineCacheEntry entry = cache.get(key);
            
            // Only AdView entries are destroyed; the key is removed below whether or not destroyAd
            // is set or an entry exists.
            if (destroyAd && entry != null && entry.ad instanceof AdView) {
                AdView ad = (AdView) entry.ad;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    try {
                        ad.destroy();
                    } catch (Exception e) {
                        Log.w("InlineAdCache", "Error destroying AdView: " + e.getMessage(), e);
                    }
                } else {
                    mainHandler.post(() -> {
                        try {
                            ad.destroy();
                        } catch (Exception e) {
                            Log.w("InlineAdCache", "Error destroying AdView: " + e.getMessage(), e);
                        }
                    });
                }
            }
            
            cache.remove(key);
        }
    }

    @Nullable
    public static Object getAd(@NonNull AdFormat2 format, @NonNull AdTier tier) {
        if (format == AdFormat2.NATIVE) {
            return NativeAdCache.getAd(AdTier.ALL_PRICES);
        }
        synchronized (lock) {
            // hasValidAd may remove an expired or mistyped entry, so the entry is read again
            // inside the same lock.
            if (hasValidAd(format, tier)) {
                InlineCacheEntry entry = getEntry(format, tier);
                Object obj = entry != null ? entry.ad : null;
                return isAdOfType(format, obj) ? obj : null;
            }
            return null;
        }
    }

    /**
     * Reads without the lock; callers that need this read to be consistent with later steps hold
     * lock themselves.
     */
    public static InlineCacheEntry getEntry(@NonNull AdFormat2 format, @NonNull AdTier tier) {
        String key = buildKey(format, tier);
        return cache.get(key);
    }

    @NonNull
    public static List<Pair<AdFormat2, AdTier>> getCachedKeys() {
        // One pair is added per near-expiry native ad, so several such ads give repeated
        // NATIVE/ALL_PRICES pairs.
        ArrayList nearExpiry = NativeAdCache.getAdsNearExpiry();
        List<Pair> nativeKeys = new ArrayList<>(nearExpiry.size());
        for (Object expiring : nearExpiry) {
            // every near-expiry native ad is reported under the ALL_PRICES tier
            nativeKeys.add(new Pair(AdFormat2.NATIVE, AdTier.ALL_PRICES));
        }
        
        synchronized (lock) {
            long now = SystemClock.elapsedRealtime();
            List<Map.Entry<String, InlineCacheEntry>> validEntries = new ArrayList<>();
            for (Map.Entry<String, InlineCacheEntry> entry : cache.entrySet()) {
                InlineCacheEntry value = entry.getValue();
                if (value.loaded) {
                    if (value.timestamp == 0) {
                        continue;
                    }
                    long age = now - value.timestamp;
                    // Only loaded entries aged from 3,000,000 up to but not including 3,600,000 ms
                    // count; for example, an age of 3,200,000 is reported, while 3,600,000 has
                    // already expired.
                    if (age >= 3000000L && age < 3600000L) {
                        validEntries.add(entry);
                    }
                }
            }

            List<Pair> cacheKeys = new ArrayList<>();
            for (Map.Entry<String, InlineCacheEntry> entry : validEntries) {
                String key = entry.getKey();
                // Splitting with limit 2 cuts at the first underscore only, so a key like
                // X_ALL_PRICES gives X and ALL_PRICES, and tier names keep their underscores; keys
                // whose parts are not enum names are dropped.
                List<String> parts = StringsKt.split(key, new String[]{"_"}, false, 2);
                Pair pair = null;
                if (parts.size() >= 2) {
                    try {
                        AdFormat2 format = AdFormat2.valueOf(parts.get(0));
                        AdTier tier = AdTier.valueOf(parts.get(1));
                        pair = new Pair(format, tier);
                    } catch (Exception ignored) {
                    }
                }
                if (pair != null) {
                    cacheKeys.add(pair);
                }
            }

            // Cached pairs come first, then native pairs, in one new list.
            return (List) CollectionsKt.plus(cacheKeys, nativeKeys);
        }
    }

    public static String buildKey(@NonNull AdFormat2 format, @NonNull AdTier tier) {
        // The format name comes before the first underscore, which getCachedKeys relies on when it
        // splits keys back.
        return format.name() + '_' + tier.name();
    }

    public static boolean isLoading(@NonNull AdFormat2 format, @NonNull AdTier tier) {
        if (format == AdFormat2.NATIVE) {
            return NativeAdCache.isLoading(AdTier.ALL_PRICES);
        }
        InlineCacheEntry entry = getEntry(format, tier);
        // Unlocked read; a missing entry counts as not loading.
        return entry != null && entry.loading;
    }

    public static boolean hasValidAd(@NonNull AdFormat2 format, @NonNull AdTier tier) {
        if (format == AdFormat2.NATIVE) {
            return NativeAdCache.hasFreshAd(AdTier.ALL_PRICES);
        }
        synchronized (lock) {
            InlineCacheEntry entry = getEntry(format, tier);
            Object obj = entry != null ? entry.ad : null;
            // Missing, unloaded or empty entries are invalid and are left in place.
            if (entry == null || !entry.loaded || obj == null) {
                return false;
            }
            // A wrong-type or expired ad is destroyed and removed as a side effect of this check;
            // removeAd takes lock again, which a Java monitor allows from the same thread.
            if (!isAdOfType(format, obj)) {
                removeAd(format, tier, true);
                return false;
            }
            long age = SystemClock.elapsedRealtime() - entry.timestamp;
            // Example: timestamp 2,000,000 and now 5,000,000 give an age of 3,000,000, which is
            // under 3,600,000, so the ad is valid.
            boolean isValid = age < 3600000L;
            if (!isValid) {
                removeAd(format, tier, true);
            }
            return isValid;
        }
    }

    public static boolean isAdOfType(@NonNull AdFormat2 format, Object ad) {
        if (ad == null) return false;
        // Depends on AdFormat2 declaration order: ordinal 0 expects a NativeAd and ordinal 1 an
        // AdView, and any further constant throws NoWhenBranchMatchedException.
        switch (format.ordinal()) {
            case 0:
                return ad instanceof NativeAd;
            case 1:
                return ad instanceof AdView;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static void incrementLoadCount(AdFormat2 format, @NonNull AdTier tier) {
        if (format == AdFormat2.NATIVE) {
            NativeAdCache.recordAttempt(AdTier.ALL_PRICES);
            for (AdListener2 listener : listeners.values()) {
                try {
                    listener.onAdChanged(format, tier);
                } catch (Exception e) {
                }
            }
            return;
        }
        synchronized (lock) {
            InlineCacheEntry existing = getEntry(format, tier);
            InlineCacheEntry entry = existing != null ? existing : new InlineCacheEntry();
            // An absent entry starts from a new InlineCacheEntry; the stored copy carries
            // loadCount plus one, and false in the slot that resetLoadCount fills with the
            // existing loading flag.
            entry = InlineCacheEntry.copy(entry, false, entry.loadCount + 1);
            putEntry(format, tier, entry);
        }
        // Listeners run outside the lock, and an exception from one is swallowed so the rest are
        // still called.
        for (AdListener2 listener : listeners.values()) {
            try {
                listener.onAdChanged(format, tier);
            } catch (Exception e) {
            }
        }
    }

    public static void resetLoadCount(AdFormat2 format, @NonNull AdTier tier) {
        synchronized (lock) {
            InlineCacheEntry entry = getEntry(format, tier);
            // Only a positive count is rewritten, and the loading flag is kept; absent entries
            // stay absent.
            if (entry != null && entry.loadCount > 0) {
                putEntry(format, tier, InlineCacheEntry.copy(entry, entry.loading, 0));
            }
        }
    }

    public static void putEntry(AdFormat2 format, @NonNull AdTier tier, InlineCacheEntry entry) {
        // Taking lock here serialises plain puts with the locked read-modify-write paths.
        synchronized (lock) {
            String key = buildKey(format, tier);
            cache.put(key, entry);
        }
    }

    /** Whether the adView is the banner load waiting for this format's slot (FileCopier2.preloadBanner). */
    public static boolean isPending(AdFormat2 format, Object adView) {
        // Always checks the ALL_PRICES slot and matches the view by reference.
        InlineCacheEntry entry = getEntry(format, AdTier.ALL_PRICES);
        return entry != null && entry.loading && entry.ad == adView;
    }

    public static boolean canLoad(AdFormat2 format, @NonNull AdTier tier) {
        if (format == AdFormat2.NATIVE) {
            return NativeAdCache.canRetry(AdTier.ALL_PRICES);
        }
        InlineCacheEntry entry = getEntry(format, tier);
        // Counts 0, 1 and 2 allow another load; after the third recorded attempt loadCount is 3,
        // and loading is refused until resetLoadCount.
        return entry == null || entry.loadCount < 3;
    }
}
