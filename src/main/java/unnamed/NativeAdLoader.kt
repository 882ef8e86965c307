/*
 * Waits delayMillis, then asks UnifiedNativeAdLoader for one native ad with the given tier,
 * options and unit id, passing callback for the result.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.delay

class NativeAdLoader(
    private val delayMillis: Long,
    private val context: Context,
    private val adUnitId: String,
    private val adRequest: AdTier,
    private val options: NativeAdOptions,
    private val callback: (AdFrame, AdFormat?, AdTier?) -> Unit
) {
    suspend fun load() {
        delay(delayMillis)
        UnifiedNativeAdLoader.requestNativeAd(
            adRequest, callback, context, options, adUnitId
        )
    }
}
