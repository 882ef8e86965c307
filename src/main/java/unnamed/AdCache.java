package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backup ad cache: ads kept per slot and ad unit id for when the tier chain has none. Each
 * stays usable for less than one hour and is handed out once.
 */
public abstract class AdCache {
    public static final ConcurrentHashMap<String, Object> entries = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> loadedAt = new ConcurrentHashMap<>();
    public static final Set<String> loadingAds = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public static final Object lock = new Object();

    static String key(BackupAdSlot slot, String adUnitId) {
        return slot.name() + "_" + adUnitId;
    }

    public static boolean isAvailable(BackupAdSlot slot, String adUnitId) {
        Long at = loadedAt.get(key(slot, adUnitId));
        return entries.containsKey(key(slot, adUnitId)) && at != null && SystemClock.elapsedRealtime() - at < 3600000L;
    }

    public static Object claim(BackupAdSlot slot, String adUnitId) {
        synchronized (lock) {
            if (!isAvailable(slot, adUnitId)) {
                return null;
            }
            loadedAt.remove(key(slot, adUnitId));
            return entries.remove(key(slot, adUnitId));
        }
    }

    public static Object get(BackupAdSlot slot, String adUnitId) {
        return entries.get(key(slot, adUnitId));
    }

    /** Drops the ad unit's backup ads from every slot. */
    public static void remove(String adUnitId) {
        synchronized (lock) {
            for (BackupAdSlot slot : BackupAdSlot.values()) {
                loadedAt.remove(key(slot, adUnitId));
                entries.remove(key(slot, adUnitId));
            }
        }
    }

    /** Drops backup ads that are one hour old or more. */
    public static void cleanup() {
        synchronized (lock) {
            long now = SystemClock.elapsedRealtime();
            for (String key : loadedAt.keySet()) {
                if (now - loadedAt.get(key) >= 3600000L) {
                    loadedAt.remove(key);
                    Object ad = entries.remove(key);
                    if (ad instanceof NativeAd) {
                        ((NativeAd) ad).destroy();
                    }
                }
            }
        }
    }

    /** Loads a backup native ad for the ad unit, unless one is kept or loading. */
    public static void preload(Context context, ScreenType screen, String adUnitId, AdType type) {
        final String key = key(BackupAdSlot.INTERSTITIAL_FALLBACK, adUnitId);
        if (adUnitId == null || adUnitId.isEmpty() || isAvailable(BackupAdSlot.INTERSTITIAL_FALLBACK, adUnitId) || !loadingAds.add(key)) {
            return;
        }
        new AdLoader.Builder(context, adUnitId).forNativeAd(ad -> {
            loadingAds.remove(key);
            entries.put(key, ad);
            loadedAt.put(key, SystemClock.elapsedRealtime());
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadingAds.remove(key);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /** Notes which screen an inline ad was shown on. */
    public static void track(Context context, ScreenType screen, String adKey, AdType type) {
        Log.d("AdCache", type + " shown on " + screen + " (" + adKey + ")");
    }

    /** Notes which screen a full-screen ad was closed on. */
    public static void recordAdClosed(Context context, ScreenType placement, String placementKey, AdType type) {
        Log.d("AdCache", type + " closed on " + placement + " (" + placementKey + ")");
    }
}
