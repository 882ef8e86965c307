/*
 * Loads an inline ad through FileCopier2.loadInlineAd for each pair in appConnections, in list
 * order, passing the shared context and result receiver each time with a final false flag. The
 * class is itself a suspend function of a CoroutineScope, so it can be used directly as a
 * coroutine body.
 */
package unnamed

import android.content.Context
import android.util.Pair
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedFileCopyLoop(
    val appConnections: ArrayList<Pair<AdFormat2, AdTier>>,
    val appContext: Context,
    val resultReceiver: AdLayoutConfig,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val iterator = appConnections.iterator()

        var index = 0

        while (iterator.hasNext()) {
            // Datos del elemento actual
            val appInfo = iterator.next()
            val appStorage = appInfo.first

            val destinationStorage = appInfo.second

            // Retraso entre cada elemento (excepto el primero)
            if (0 < index) {
                // Pauses fall only between loads, so three pairs give two 500 ms waits.
                delay(500L)
            }

            FileCopier2.loadInlineAd(
                appContext,
                resultReceiver,
                appStorage,
                destinationStorage,
                false
            )

            // Incrementar índice
            index++

        }

    }

}
