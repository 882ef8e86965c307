/*
 * Suspends a producer until its channel closes, then runs block in a finally, so block also runs
 * on cancellation; the current Job must be the producer itself.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext

suspend fun awaitClose(channel: ConfigRegistration, block: ClickTarget) {
    check(coroutineContext[Job] === channel) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            // resumed once the channel is closed
            (channel as ChannelProducer).channel.invokeOnClose(ChannelCloseHandler(cont))
        }
    } finally {
        block()
    }
}
