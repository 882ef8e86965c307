/*
 * Waits five minutes, then resets the load count of the cached inline ad for this format and tier
 * once that count has reached three.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdRefreshTask(
    val tier: AdTier,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 selects banner; any other kind selects native.
        val format = if (kind == 0) AdFormat2.BANNER else AdFormat2.NATIVE

        delay(5 * 60 * 1000L)

        val cacheEntry = InlineAdCache2.getEntry(format, tier)
        if (cacheEntry != null && cacheEntry.loadCount >= 3) {
            InlineAdCache2.resetLoadCount(format, tier)
        }
    }
}
