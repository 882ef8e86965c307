/*
 * Each method here reads or changes a TierEntry only under the one static lock, so a loading
 * thread and a showing thread see a tier's flags change together. A load goes tryBeginLoad, then
 * onLoadSuccess or onLoadFailed; a show goes claim, then onAdFinished. clearAd empties the ad but
 * leaves loading and attempts as they are. onLoadSuccess is the only method that resets attempts.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The app-open ad store, one entry per tier. A loaded ad stays fresh for less than one hour;
 * claiming or finishing with an ad empties its tier.
 */
public abstract class AdPreloadSupplier {
    public static final ConcurrentHashMap<AdTier, TierEntry> entries = new ConcurrentHashMap<>();
    public static final Object lock = new Object();

    /**
     * Creates the tier's entry on first use. It takes no lock itself, so every caller must already
     * hold lock, which keeps two threads from each putting an entry.
     */
    private static TierEntry entry(AdTier tier) {
        TierEntry entry = entries.get(tier);
        if (entry == null) {
            entry = new TierEntry();
            entries.put(tier, entry);
        }
        return entry;
    }

    public static boolean hasFreshAd(AdTier tier) {
        synchronized (lock) {
            TierEntry entry = entries.get(tier);
            // Example: an ad loaded at elapsed time 1,000,000 ms is fresh through 4,599,999 and
            // stale from 4,600,000, where the difference reaches 3,600,000.
            return entry != null && entry.loaded && entry.ad != null && SystemClock.elapsedRealtime() - entry.loadedAt < 3600000L;
        }
    }

    public static boolean isLoaded(AdTier tier) {
        return hasFreshAd(tier);
    }

    public static boolean isPreloaded(AdTier tier) {
        return hasFreshAd(tier);
    }

    /** Marks the tier loading unless a load is running; with force a running load is replaced. */
    public static boolean tryBeginLoad(AdTier tier, boolean force) {
        synchronized (lock) {
            TierEntry entry = entry(tier);
            if (entry.loading && !force) {
                return false;
            }
            entry.loading = true;
            return true;
        }
    }

    public static void onLoadSuccess(AdTier tier, AppOpenAd ad) {
        synchronized (lock) {
            TierEntry entry = entry(tier);
            entry.ad = ad;
            entry.loaded = true;
            entry.loading = false;
            entry.loadedAt = SystemClock.elapsedRealtime();
            entry.attempts = 0;
        }
    }

    public static void onLoadFailed(AdTier tier) {
        synchronized (lock) {
            TierEntry entry = entry(tier);
            entry.loading = false;
            entry.attempts++;
        }
    }

    public static void recordAttempt(AdTier tier) {
        synchronized (lock) {
            TierEntry entry = entry(tier);
            // Unlike onLoadFailed, this clears loaded and keeps the loading flag and the stored
            // ad.
            entry.loaded = false;
            entry.attempts++;
        }
    }

    /** Hands out the tier's fresh ad once; the tier is empty afterwards. */
    public static AppOpenAd claim(AdTier tier) {
        synchronized (lock) {
            // Java locks are reentrant, so calling hasFreshAd, which takes the same lock, from
            // inside this block does not deadlock.
            if (!hasFreshAd(tier)) {
                return null;
            }
            AppOpenAd ad = entries.get(tier).ad;
            markConsumed(tier);
            return ad;
        }
    }

    public static void markConsumed(AdTier tier) {
        clearAd(tier);
    }

    public static void onAdFinished(AdTier tier) {
        clearAd(tier);
    }

    public static void clearAd(AdTier tier) {
        synchronized (lock) {
            TierEntry entry = entries.get(tier);
            if (entry != null) {
                if (entry.ad != null) {
                    // Detaching the callback stops the cleared ad's events from reaching the
                    // callback that was set on it.
                    entry.ad.setFullScreenContentCallback(null);
                }
                entry.ad = null;
                entry.loaded = false;
                entry.loadedAt = 0L;
            }
        }
    }
}
