package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One tier of NativeAdCache: the native ad, whether it is loaded or loading, when it loaded
 * (elapsedRealtime) and how many loads failed.
 */
public final class CacheEntry {
    public final NativeAd ad;
    public final boolean loaded;
    public final boolean loading;
    public final long loadedAt;
    public final int attempts;

    public CacheEntry() {
        this(null, false, false, 0L, 0);
    }

    public CacheEntry(NativeAd ad, boolean loaded, boolean loading, long loadedAt, int attempts) {
        this.ad = ad;
        this.loaded = loaded;
        this.loading = loading;
        this.loadedAt = loadedAt;
        this.attempts = attempts;
    }

    /**
     * A copy with loading set and, unless bit 4 of the mask keeps the old count, attempts set.
     */
    public static CacheEntry copy(CacheEntry from, boolean loading, int attempts, int mask) {
        return new CacheEntry(from.ad, from.loaded, loading, from.loadedAt, (mask & 16) != 0 ? from.attempts : attempts);
    }
}
