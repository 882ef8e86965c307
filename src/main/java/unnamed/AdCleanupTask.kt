package unnamed

import com.torlera.pro.whats.web.app.core.ApplicationClass
import kotlinx.coroutines.delay

class AdCleanupTask(
    private val application: ApplicationClass
) {
    /**
     * Runs until its coroutine is cancelled. Each pass waits 30 minutes first, so nothing happens
     * at startup.
     */
    suspend fun runBannerCleanup() {
        while (true) {
            // 30 minutes
            delay(1800000L)
            try {
                // Expired entries are removed before listing, so only formats that are still
                // available get reloaded.
                AdCacheManager.cleanupExpired()

                val availableAds = AdCacheManager.getAvailableAds()
                val hasValidAds = availableAds.isNotEmpty()
                if (hasValidAds) {
                    val consentInfo = ConsentHolder.checker.check(application)
                    // Reloading needs consent that allows ad requests. Without it, the pass only
                    // prunes the cache.
                    val canRequestAds = consentInfo.consentInformation.canRequestAds()
                    if (canRequestAds) {
                        val from = AdFallbackState.current
                        // Without a ready fallback state, this pass stops after pruning.
                        if (from != null && from.isReady) {
                            availableAds.forEach { (format, tier) ->
                                AdLoaderHelper.loadAd(application, from, format, tier, true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // The error is logged and the loop continues with the next 30-minute cycle.
                LogUtil.logWithMessage("Error during periodic ad cleanup: ", e.message, "ApplicationClass")
            }
        }
    }

    /**
     * Mirrors runBannerCleanup for the inline cache, using InlineAdHelper.manager in place of the
     * fallback state.
     */
    suspend fun runInlineCleanup() {
        while (true) {
            // 30 minutes
            delay(1800000L)
            try {
                InlineAdCache2.clearExpired()

                val cachedKeys = InlineAdCache2.getCachedKeys()
                val hasValidAds = cachedKeys.isNotEmpty()
                if (hasValidAds) {
                    val consentInfo = ConsentHolder.checker.check(application)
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
                LogUtil.logWithMessage("Error during periodic inline ad cleanup: ", e.message, "ApplicationClass")
            }
        }
    }
}
