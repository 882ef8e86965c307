package unnamed;

/**
 * One banner slot of InlineAdCache2: whether its ad is loaded or loading, when it loaded
 * (elapsedRealtime), how many loads failed in a row, and the ad (the AdView).
 */
public final class InlineCacheEntry {
    public final boolean loaded;
    public final boolean loading;
    public final long timestamp;
    public final int loadCount;
    public final Object ad;

    public InlineCacheEntry() {
        this(false, false, 0L, 0, null);
    }

    public InlineCacheEntry(boolean loaded, boolean loading, long timestamp, int loadCount, Object ad) {
        this.loaded = loaded;
        this.loading = loading;
        this.timestamp = timestamp;
        this.loadCount = loadCount;
        this.ad = ad;
    }

    /** A copy with loading and the failed-load count set. */
    public static InlineCacheEntry copy(InlineCacheEntry from, boolean loading, int loadCount) {
        return new InlineCacheEntry(from.loaded, loading, from.timestamp, loadCount, from.ad);
    }
}
