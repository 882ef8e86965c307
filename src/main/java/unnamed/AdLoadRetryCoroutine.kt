/*
 * Waits a fixed delay and then, chosen by caseIndex, reloads an app-open ad (0), a standard ad (1)
 * or a native full-page ad (any other value) through AdLoaderHelper. It skips the load if the
 * matching cache already reports the ad as loaded. The class is itself a suspend function of a
 * CoroutineScope, so it can be handed straight to a coroutine builder; invoke only forwards to
 * run.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Retries an ad load after a delay unless the ad has been loaded in the meantime
class AdLoadRetryCoroutine(
    private val caseIndex: Int,
    private val delayMillis: Long,
    private val adRequest: AdTier,
    private val ad: AdFormat,
    private val context: Context,
    private val adUnitId: String,
    private val allowRetry: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(delayMillis)
        when (caseIndex) {
            0 -> {
                // App-open ads are checked in AdPreloadSupplier by tier alone, while the other two
                // cases check AdCacheManager by both format and tier.
                if (!AdPreloadSupplier.isLoaded(adRequest)) {
                    AdLoaderHelper.loadAppOpenAd(ad, adRequest, context, adUnitId, allowRetry)
                } else {
                    Log.d("AdLoader", "Ad already loaded by another thread, skipping retry")
                }
            }
            1 -> {
                if (!AdCacheManager.isLoaded(ad, adRequest)) {
                    AdLoaderHelper.loadStandardAd(ad, adRequest, context, adUnitId, allowRetry)
                } else {
                    Log.d("AdLoader", "Ad already loaded by another thread, skipping retry")
                }
            }
            else -> {
                if (!AdCacheManager.isLoaded(ad, adRequest)) {
                    AdLoaderHelper.loadNativeFullPageAd(ad, adRequest, context, adUnitId, allowRetry)
                } else {
                    Log.d("AdLoader", "Ad already loaded by another thread, skipping retry")
                }
            }
        }
    }
}
