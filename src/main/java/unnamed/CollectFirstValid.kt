/*
 * Emits the first item that is not the skip marker, or the marker when the array is empty or holds
 * only markers.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectFirstValid : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, items: Array<Any?>) {
        val skip = SkipMarker.value
        val emitItem = items.firstOrNull { it != skip } ?: skip
        collector.emit(emitItem)
    }
}
