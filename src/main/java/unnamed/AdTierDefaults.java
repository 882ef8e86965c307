/*
 * Holds the static default mapping from ad format to ad tier.
 */
package unnamed;

import android.util.Pair;
import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class AdTierDefaults {

    public static final List<Pair<AdFormat, AdTier>> defaultTiers;

    static {
        // Built once at class initialization: the interstitial, app-open and full-page native
        // formats all map to ALL_PRICES, in that order.
        defaultTiers = CollectionsKt.listOf(new Pair[]{new Pair(AdFormat.INTERSTITIAL, AdTier.ALL_PRICES),new Pair(AdFormat.APP_OPEN, AdTier.ALL_PRICES),new Pair(AdFormat.NATIVE_FULL_PAGE, AdTier.ALL_PRICES)});
    }
}
