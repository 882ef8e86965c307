package unnamed;

/**
 * One entry of AdCacheManager's shared cache: the ad, whether it is loading or loaded, how many
 * loads failed and when it loaded (elapsedRealtime).
 */
public final class TabSnapshot {
    public Object ad;
    public boolean loading;
    public boolean loaded;
    public int attempts;
    public long loadedAt;

    /**
     * A copy with loading set and, unless bit 3 of the mask keeps the old count, attempts set.
     */
    public static TabSnapshot copy(TabSnapshot from, boolean loading, int attempts, int mask) {
        TabSnapshot copy = new TabSnapshot();
        copy.ad = from.ad;
        copy.loading = loading;
        copy.loaded = from.loaded;
        copy.attempts = (mask & 8) != 0 ? from.attempts : attempts;
        copy.loadedAt = from.loadedAt;
        return copy;
    }
}
