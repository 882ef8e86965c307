/*
 * Runs one of two endless refresh loops as a coroutine body, chosen by kind. Every half hour it
 * purges expired entries from an ad cache, then re-requests every ad still listed there. A pass
 * only re-requests when cached entries remain and the consent checker allows ad requests. The
 * banner loop also needs AdFallbackManager.state to be present with enableAdFallbackSystem set,
 * and the inline loop needs a non-null InlineAdHelper.manager. An exception in one pass is logged,
 * and the loop waits for the next pass.
 */
package unnamed

import android.util.Log
import androidx.core.util.component1
import androidx.core.util.component2
import com.torlera.pro.whats.web.app.core.ApplicationClass
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdCleanupTask(
    private val application: ApplicationClass
) : suspend (CoroutineScope) -> Unit {
    /**
     * Selects the loop in invoke: 0 runs runBannerCleanup and any other value runs
     * runInlineCleanup. The primary constructor leaves it at 0.
     */
    private var kind = 0

    // The Application launches it as AdCleanupTask(app, null, 0) for main ads, 1 for inline ads.
    constructor(application: ApplicationClass, completion: Continuation<*>?, kind: Int) : this(application) {
        this.kind = kind
    }

    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) runBannerCleanup() else runInlineCleanup()

    suspend fun runBannerCleanup() {
        while (true) {
            // 30 minutes
            delay(1800000L)
            // The delay sits outside the try, so cancelling the coroutine while it waits ends the
            // loop instead of being caught and logged.
            try {
                AdCacheManager.cleanupExpired()

                val availableAds = AdCacheManager.getAvailableAds()
                val hasValidAds = availableAds.isNotEmpty()
                if (hasValidAds) {
                    val consentInfo = ConsentHolder.consentChecker.getInstance(application)
                    val canRequestAds = consentInfo.consentInformation.canRequestAds()
                    if (canRequestAds) {
                        val from = AdFallbackManager.state
                        if (from != null && from.enableAdFallbackSystem) {
                            // Each element is destructured through the androidx
                            // component1/component2 extensions, so the list holds
                            // android.util.Pair values of format and tier.
                            availableAds.forEach { (format, tier) ->
                                AdLoaderHelper.loadAd(application, from, format, tier, true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("ApplicationClass", "Error during periodic ad cleanup: " + e.message)
            }
        }
    }

    suspend fun runInlineCleanup() {
        while (true) {
            // 30 minutes
            delay(1800000L)
            try {
                InlineAdCache2.clearExpired()

                val cachedKeys = InlineAdCache2.getCachedKeys()
                val hasValidAds = cachedKeys.isNotEmpty()
                if (hasValidAds) {
                    val consentInfo = ConsentHolder.consentChecker.getInstance(application)
                    val canRequestAds = consentInfo.consentInformation.canRequestAds()
                    if (canRequestAds) {
                        val manager = InlineAdHelper.manager
                        if (manager != null) {
                            cachedKeys.forEach { (format, tier) ->
                                FileCopier2.loadInlineAd(application, manager, format, tier, true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("ApplicationClass", "Error during periodic inline ad cleanup: " + e.message)
            }
        }
    }
}
