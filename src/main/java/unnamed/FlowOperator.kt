/*
 * Picks one of five flow behaviours from the operator code and casts upstream to a different type
 * in each case. Codes 0 and 1 collect an UpstreamFlow through a FlowEmitWrapper tagged with the
 * same code. Code 2 emits upstream itself as one value, and code 3 runs upstream as a suspend
 * block on a ContextHolder. Any other code combines an array of flows.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowOperator(
    val operator: Int,
    val upstream: Any,
) : Flow2 {

    override suspend fun collect(collector: FlowCollector2) {
        when (operator) {
            0 -> (upstream as UpstreamFlow).collect(FlowEmitWrapper(0, collector))
            1 -> (upstream as UpstreamFlow).collect(FlowEmitWrapper(1, collector))
            2 -> collector.emit(upstream)
            3 -> {
                val holder = ContextHolder(collector, coroutineContext)
                try {
                    (upstream as suspend (ContextHolder) -> Unit).invoke(holder)
                } finally {
                    // Because this sits in finally, it runs even when the block throws or is
                    // cancelled.
                    holder.releaseIntercepted()
                }
            }
            else -> {
                // If the operator code and the upstream type don't match, this cast fails with
                // ClassCastException, as the casts in the other branches do.
                val flows = upstream as Array<Flow2>
                val block = CombineBlock(flows, ArrayFactory(0, flows), CombineTransform(3, null), collector, null)
                // combina los flows dentro de un ámbito propio, arrancado sin despacho sobre la continuación actual
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = FlowScopeCoroutine(continuation, continuation.context)
                    CoroutineStarts.startUndispatched(scope, scope, block)
                }
            }
        }
    }

}
