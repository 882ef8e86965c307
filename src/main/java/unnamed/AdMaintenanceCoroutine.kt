package unnamed

import android.util.Log
import com.torlera.pro.whats.web.app.core.ApplicationClass
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine bodies for ad maintenance: forwarding a count to the registered callback,
 * a watchdog that recovers from a stuck ad state, and a periodic backup ad cleanup.
 */
class AdMaintenanceCoroutine(arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    // Kind 0 is the show watchdog (AdFallbackManager.showAd), 1 the periodic backup ad cleanup.
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) watchdog() else periodicCleanup()
    
    /**
     * Invokes the registered callback with the count. Returns null when no callback is registered.
     */
    suspend fun notifyCallback(count: Int) = CallbackRegistry.callback?.invoke(count)
    
    /**
     * Only a strictly positive count is pending; zero and negative counts return false.
     */
    fun hasPending(pendingCount: Int): Boolean {
        if (pendingCount > 0) {
            return true
        }
        return false
    }

    /**
     * Build a fresh watchdog coroutine. Resets `AdFallbackManager.isShowingAd` to false if it
     * is still set after 10s and reports a failed show when an analytics tracker is registered.
     */
    suspend fun watchdog() {
        // The check runs once, 10 000 ms after start; cancelling during this wait ends the
        // coroutine before any check.
        delay(10_000)
        
        // Reset flag if stuck for more than 10 seconds
        if (AdFallbackManager.showInProgress.get()) {
            Log.e("AdFallbackManager", "⚠️ WATCHDOG: isShowingAd stuck for 10000ms, force-resetting!")
            // Clearing the flag lets a later show go ahead. A failed show is logged only when an
            // analytics tracker is registered.
            AdFallbackManager.showInProgress.set(false)
            if (AdFallbackManager.analyticsTracker != null) {
                AdFallbackManager.analyticsTracker?.invoke(AdEvent.SHOW_FAILED, AdFormat.INTERSTITIAL, AdTier.ALL_PRICES)
            }
        }
    }

    /**
     * Build a periodic cleanup coroutine: every 30 minutes runs
     * `AdCache.cleanup()`. Logs errors instead of
     * propagating them so a failed cleanup doesn't kill the loop.
     */
    suspend fun periodicCleanup() {
        while (true) {
            // 30 * 60 * 1000 = 1 800 000 ms. The first cleanup runs after one full wait, not at
            // start. Cancellation at this delay is the only way out of the loop.
            delay(30 * 60 * 1000)
            try {
                AdCache.cleanup()
            } catch (e: Exception) {
                // The catch covers only the cleanup, so a failure is logged and the loop keeps
                // running.
                Log.e("ApplicationClass", "Error during periodic backup ad cleanup: " + e.message)
            }
        }
    }
}
