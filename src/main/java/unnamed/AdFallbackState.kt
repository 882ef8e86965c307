package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The fallback flags read from Remote Config. Each format and tier's ad unit id is the Remote
 * Config value "<format>_<tier>_id" in lower case (for example interstitial_all_prices_id); an id
 * that cannot be read is blank, and a blank id is skipped.
 */
class AdFallbackState(
    @JvmField val enableAdFallbackSystem: Boolean,
    @JvmField val allowCrossFormatFallback: Boolean
) {
    companion object {
        @JvmStatic
        fun getAdUnitId(format: AdFormat, tier: AdTier): String = try {
            FirebaseRemoteConfig.getInstance().getString(placementKey(format, tier).lowercase() + "_id")
        } catch (e: Exception) {
            ""
        }

        @JvmStatic
        fun placementKey(format: AdFormat, tier: AdTier): String = "${format.name}_${tier.name}"
    }
}

/** The fallback state read last, kept until the next Remote Config fetch. */
object AdFallbackStore {
    @JvmField
    var state: AdFallbackState? = null
}
