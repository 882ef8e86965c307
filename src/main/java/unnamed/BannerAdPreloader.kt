/*
 * After waiting delayMillis, starts a banner preload (kind 0) or a native preload (other kinds)
 * for one tier through FileCopier2. It does so only when InlineAdCache2 holds neither a valid ad
 * nor a load in progress for that format and tier.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BannerAdPreloader(
    private val delayMillis: Long,
    private val adConfig: AdTier,
    private val context: Context,
    private val adUnitId: String,
    private val listener: AdSize2,
    private val preload: Boolean,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    // Kind 0 preloads a banner, any other value a native ad.
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) preloadBanner() else preloadNative()

    suspend fun preloadBanner() {
        delay(delayMillis)
        // Checking both the cached ad and the in-flight flag keeps a second request from starting
        // for the same format and tier.
        if (!InlineAdCache2.hasValidAd(AdFormat2.BANNER, adConfig) &&
            !InlineAdCache2.isLoading(AdFormat2.BANNER, adConfig)) {
            FileCopier2.preloadBanner(listener, adConfig, context, adUnitId, preload)
        }
    }

    suspend fun preloadNative() {
        delay(delayMillis)
        if (!InlineAdCache2.hasValidAd(AdFormat2.NATIVE, adConfig) &&
            !InlineAdCache2.isLoading(AdFormat2.NATIVE, adConfig)) {
            FileCopier2.preloadNative(listener, adConfig, context, adUnitId, preload)
        }
    }
}
