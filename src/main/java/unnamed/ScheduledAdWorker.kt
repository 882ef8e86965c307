/*
 * Kinds 0 and 1 both run the source's scheduler; any other kind runs the source's pending work.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScheduledAdWorker(
    val source: TaskSource,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> source.scheduler.run()
            1 -> source.scheduler.run()
            else -> source.runPending()
        }
    }
}
