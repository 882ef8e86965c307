/*
 * Holds one cache key pair; awaiting check suspends for 300,000 ms and then re-reads the entry
 * from AdCacheManager.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedTabCheck(
    private val tabs: AdFormat,
    private val tabKey: AdTier2
) {

    // After five minutes, resets an entry that has reached the limit
    suspend fun check() {
        delay(300_000L)
        val current = AdCacheManager.getEntry(tabs, tabKey)
        // An entry with count 2 stays unchanged, while one with 3 or more is replaced by a cleared
        // copy.
        if (current != null && current.count >= 3) {
            AdCacheManager.put(
                tabs, tabKey,
                TabSnapshot.withDefaults(
                    current,
                    exceedLimit = false,
                    completedCycles = 0
                )
            )
        }
    }
}
