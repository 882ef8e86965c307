package unnamed

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

@Suppress("UNCHECKED_CAST")
class StateFlowImpl(
    initialState: Any
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, Flow<Any?>, FusibleFlow<Any?> {

    /**
     * Null values are stored as the NULL marker, so the atomic holds a non-null value and the
     * getter maps it back to null.
     */
    private val _state = atomic(initialState) // T | NULL

    private var sequence = 0 // serializes updates, value update is in process when sequence is odd

    override var value: Any?
        get() {
            val state = _state.value
            return if (state === NULL) null else state
        }
        set(value) { updateState(null, value ?: NULL) }

    /**
     * Returns false only when expectedState is non-null and differs from the current state. A null
     * expectedState makes this an unconditional set. Equal values (by ==) cause no notification.
     */
    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>? // benign race
        synchronized(this) {
            val oldState = _state.value
            if (expectedState != null && oldState != expectedState) return false // CAS support
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            _state.value = newState
            curSequence = sequence
            // An odd sequence means another thread is notifying collectors. Adding 2 keeps it odd
            // and changes it, so that thread loops once more and delivers this value too.
            if (curSequence and 1 == 1) { // update is in progress, can mark complete while running
                sequence = curSequence + 2
                return true
            }
            curSequence++ // make it odd
            sequence = curSequence
            curSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock.
           Loop until no other update arrived while the collectors were being notified.
         */
        while (true) {
            // Benign race on element read from array
            curSlots?.forEach { slot ->
                if (slot != null) {
                    val state = slot.state
                    while (true) {
                        // A null slot state means the slot is free, so there is no collector to
                        // notify.
                        val current = state.get() ?: break
                        if (current === PENDING) break // already marked
                        if (current === NONE) {
                            // collector is not suspended: mark the update as pending
                            if (state.compareAndSet(current, PENDING)) break
                        } else if (state.compareAndSet(current, NONE)) {
                            // collector is suspended: resume it
                            (current as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override fun tryEmit(value: Any?): Boolean {
        this.value = value
        return true
    }

    override suspend fun emit(value: Any?) {
        this.value = value
    }

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
        // The loop is arranged so that it starts delivering current value without waiting first
        val job = coroutineContext[Job]
        val slot = allocateSlot()
        try {
            while (true) { // loop while not cancelled
                val newState = _state.value
                // Checking before every emit stops a cancelled collector even when emit never
                // suspends.
                if (job != null && !job.isActive) throw job.getCancellationException()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL) null else newState)
                    oldState = newState
                }
                // Suspend until an update is pending, unless one already is
                val prevState = slot.state.getAndSet(NONE)!!
                if (prevState !== PENDING) {
                    // If an updater sets PENDING between the getAndSet and this compareAndSet, the
                    // CAS fails and the continuation resumes at once, so no update is lost.
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(NONE, cont)) cont.resume(Unit)
                    }
                }
            }
        } finally {
            // The slot is released on cancellation or a collector exception as well.
            freeSlot(slot)
        }
    }

    override fun createSlot() = StateFlowSlot()
    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        // state flow is always conflated so additional conflation does not have any effect
        return if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            this
        } else {
            fuseSharedFlow(this, context, capacity, onBufferOverflow)
        }
    }
}
