/*
 * Suspends until one of several jobs completes by putting a completion node on each job, with one
 * shared disposer for all of them; the second helper joins jobs one after another.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Collection<Awaitable>.selectFirst(): Any? {
    // An empty collection returns at once without suspending.
    if (isEmpty()) return DefaultValues.Empty

    val elms = toTypedArray()
    val itemArray = ItemArray(elms)

    return suspendCancellableCoroutine<Any?> { cont ->
        val count = elms.size
        val nodes = arrayOfNulls<Awaiter>(count)

        for (i in 0 until count) {
            val element = elms[i]
            val job = element as CoroutineJob

            // Start the job; repeat while the start attempt asks for a retry
            while (true) {
                val s = job.pollState(job.currentState())
                if (s == 0 || s == 1)
                    break
            }

            val node = Awaiter(itemArray, cont)
            node.handle = JobHandles.invokeOnCompletion(element, true, node)
            nodes[i] = node
        }

        val disposer = DisposeHandle(nodes)

        for (i in 0 until count)
            // Each node gets the shared disposer only after every handle has been registered.
            nodes[i]!!.disposer = disposer

        // If a job finished while handlers were being registered, the continuation is already
        // done, so the handlers are disposed now; otherwise they are disposed on cancellation.
        if (cont.isCompleted) {
            disposer.disposeAll()
        } else {
            cont.invokeOnCancellation(disposer)
        }
    }
}

suspend fun Collection<Job>.forEachSuspending() {
    // Joins in iteration order, so this returns only after every job has finished.
    for (elem in this)
        (elem as CoroutineJob).join()
}
