package unnamed;

/**
 * The ad found for a show: its format, tier and ad object, and whether one was found.
 */
public final class AdResult {
    public final AdFormat format;
    public final AdTier tier;
    public final Object ad;
    public final boolean found;

    public AdResult(AdFormat format, AdTier tier, Object ad, boolean found) {
        this.format = format;
        this.tier = tier;
        this.ad = ad;
        this.found = found;
    }
}
