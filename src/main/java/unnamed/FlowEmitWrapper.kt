/*
 * Routes each emitted value by tag. Tag 0 forwards only AcceptedValue items. Tag 1 treats values
 * as store states: it rethrows read failures, emits the value of data states, and passes other
 * states to failure or report helpers. Any other tag asks the store to reload once its cache is no
 * longer uninitialized.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitWrapper(
    val tag: Int,
    val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> {
                val collector = target as FlowCollector<Any?>
                if (value is AcceptedValue) {
                    collector.emit(value)
                }
            }

            1 -> {
                val collector = target as FlowCollector<Any?>
                val state = value as StoreState
                // The read-failure check comes before the match, so a failed state is thrown and
                // never emitted.
                if (state is ReadFailedState) {
                    throw state.error
                }
                when (state) {
                    is DataState -> {
                        val buyKey = state.value
                        collector.emit(buyKey)
                    }

                    is UninitializedState, is FinalState -> {
                        // Uninitialized and final states are not expected here and go to
                        // ChannelChecks.fail.
                        ChannelChecks.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }

                    else -> {
                        Logger2.report()
                    }
                }
            }

            else -> {
                val store = target as DataStoreImpl
                val currentState = store.cache.currentState
                if (currentState !is UninitializedState) {
                    store.reloadData(true)
                }
            }
        }
    }
}
