/*
 * Stores the next value of the store's shared AtomicInteger in resultHolder.count and writes key.
 * If flag is set, it also emits a StateEvent carrying key's hash, that sequence number and key.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SequencedEmitCoroutine(
    private val resultHolder: Counter,
    private val eventSource: DataStoreImpl,
    private val key: Any?,
    private val flag: Boolean
) {
    suspend fun run(scope: ValueWriter) {
        val counterHolder = resultHolder
        // take the next sequence number before writing the value
        val seq = (eventSource.sequenceHolder().state.counter as AtomicInteger).incrementAndGet()
        counterHolder.count = seq
        scope.write(key)
        if (flag) {
            eventSource.eventHook.emit(StateEvent(key.hashCode(), counterHolder.count, key))
        }
    }
}
