package unnamed;

import java.util.List;

public abstract class AdTierDefaults {

    /**
     * Interstitial, app-open and full-page native all default to ALL_PRICES. Formats not listed
     * have no default.
     */
    public static final List<Pair2<AdFormat, AdTier2>> defaultTiers;

    static {
        defaultTiers = CollectionsUtils.listOf(new Pair2[]{new Pair2(AdFormat.INTERSTITIAL, AdTier2.ALL_PRICES),new Pair2(AdFormat.APP_OPEN, AdTier2.ALL_PRICES),new Pair2(AdFormat.NATIVE_FULL_PAGE, AdTier2.ALL_PRICES)});
    }
}
