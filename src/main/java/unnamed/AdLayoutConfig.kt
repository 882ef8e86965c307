package unnamed

import android.util.Pair

/**
 * Inline ad layout settings from Remote Config: small or medium native template, and whether
 * banners are shown.
 */
class AdLayoutConfig(val useSmallNative: Boolean, val canShowBanner: Boolean) {
    fun getSize(): AdSize2 = if (useSmallNative) AdSize2.SMALL else AdSize2.MEDIUM

    companion object {
        /** The inline cache key: the format name, then "_", then the tier name. */
        @JvmStatic
        fun keyFor(format: AdFormat2, tier: AdTier): String = "${format.name}_${tier.name}"
    }
}

object AdLayoutUtils {
    /** The inline ads to preload: native always, banner when banners are shown. */
    @JvmStatic
    fun buildList(config: AdLayoutConfig): ArrayList<Pair<AdFormat2, AdTier>> {
        val list = arrayListOf(Pair(AdFormat2.NATIVE, AdTier.ALL_PRICES))
        if (config.canShowBanner) {
            list.add(Pair(AdFormat2.BANNER, AdTier.ALL_PRICES))
        }
        return list
    }
}
