/*
 * Runs one of two flow steps for an owner. The three-argument constructor sets kind 0, which
 * transforms the stored value into the collector. The two-argument constructor sets kind 1, which
 * collects the owner's flow through a wrapper given a fresh IntRefA, the scope, the owner and the
 * collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowTransformTask private constructor(
    val kind: Int,
    val owner: FlowOwner,
    val collector: FlowCollector<Any?>,
    var value: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(owner: FlowOwner, collector: FlowCollector<Any?>, value: Any?) : this(0, owner, collector, value)

    constructor(owner: FlowOwner, collector: FlowCollector<Any?>) : this(1, owner, collector, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> owner.transform(collector, value)
            else -> {
                val ref = IntRefA()
                owner.flow.collect(FlowCollectorWrapper(ref, scope, owner, collector))
            }
        }
    }
}
