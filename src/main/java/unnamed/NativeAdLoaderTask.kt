/*
 * Builds a native ad loader for one tier and starts the load on the main thread, with an
 * AdLoadListener handling the result. Cancellation is passed on. Any other exception is logged
 * under the shared load lock and recorded as an attempt. Every pending callback for the tier is
 * then called with null, and the caller gets a code-0 LoadAdError.
 */
package unnamed

import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NativeAdLoaderTask(
    val context: Context,
    val adUnitId: String,
    val adOptions: NativeAdOptions?,
    val tier: AdTier,
    val callback: (LoadAdError?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val appContext = context.applicationContext
            val builder = AdLoader.Builder(appContext, adUnitId)

            val nativeAdCallback = WrapperForNativeAd(2, tier)

            val adLoader = builder
                .forNativeAd(nativeAdCallback)
                .withNativeAdOptions(adOptions ?: NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build())
                .withAdListener(
                    AdLoadListener(tier, callback, context, adOptions, adUnitId)
                )
                .build()

            // Only loadAd is switched to the main dispatcher; building the loader runs on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                adLoader.loadAd(AdRequest.Builder().build())
            }

        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not reported as a failed load.
            throw e
        } catch (e: Exception) {
            handleFailure(e)
        }
    }

    private fun handleFailure(e: Exception) {
        synchronized(UnifiedNativeAdLoader.loadLock) {
            Log.e("NativeAdRelatedIssues",
                "[UnifiedNativeAdLoaderByTier] performAdLoad - Tier: $tier, Status: EXCEPTION, Error: ${e.message}", e)
            NativeAdCache.recordAttempt(tier)

            val pendingList = UnifiedNativeAdLoader.pendingCallbacks[tier]
            pendingList?.forEach { it(null) }
            // The tier's list is removed after being flushed, so this path calls each waiting
            // callback only once.
            UnifiedNativeAdLoader.pendingCallbacks.remove(tier)

            // When the exception has no message, the error message becomes "Unknown error".
            callback(LoadAdError(0, e.message ?: "Unknown error", "", null, null))
        }
    }
}
