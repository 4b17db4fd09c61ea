/*
 * Holds one current value that collectors observe, with null stored as the NULL_STATE sentinel.
 * Each collector takes a pool slot whose state is NONE, PENDING or a suspended continuation.
 * updateState writes the value under the object's lock, then walks the slots outside the lock,
 * marking them PENDING or resuming the waiting collector. The sequence counter is odd while a
 * notification pass runs, so concurrent updates only bump it and leave the running pass to loop
 * again.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

class StateFlowImpl(initialState: Any?) : ObjectPool(), MediaSourceContract, SuspendEmitter, SessionFactory3 {
    @Volatile
    private var `_state$volatile`: Any? = initialState
    /**
     * Even means idle and odd means a notification pass is running.
     */
    var sequence = 0

    companion object {
        /**
         * The updater finds the field by its string name, so that string must match the volatile
         * field exactly.
         */
        val updater: AtomicReferenceFieldUpdater<StateFlowImpl, Any> = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowImpl::class.java,
            Any::class.java,
            "_state\$volatile"
        )
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): SuspendEmitter {
        // Example: capacity 1 with DROP_OLDEST, or capacity 0 with SUSPEND, returns this
        // unchanged. Capacity 5 with SUSPEND is wrapped in ChannelFlowOperatorImpl.
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST ||
            (capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND
        ) {
            return this
        }
        return ChannelFlowOperatorImpl(this, context, capacity, onBufferOverflow)
    }

    override fun createSlot(): PoolSlot {
        return NullState()
    }

    override suspend fun collect(collector: Emitter): Nothing {
        // Each collector holds its own slot for its whole run, and the finally block frees it even
        // on cancellation.
        val slot = allocateSlot() as NullState
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState = updater.get(this)
                // This check runs on every pass, so a cancelled collector stops even when new
                // values arrive without suspending.
                collectorJob?.ensureActive()
                // The state is never null, so the first pass always emits. After that,
                // equals-equal values are skipped, and values replaced before this loop reads them
                // are never seen.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL_STATE) null else newState)
                    oldState = newState
                }
                // Take the pending flag, or wait until a new state is published
                val slotState = slot.state
                if (slotState.getAndSet(NONE)!! !== PENDING) {
                    // A failed compareAndSet means an update marked the slot PENDING after
                    // getAndSet, so the collector resumes at once instead of missing it.
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slotState.compareAndSet(NONE, cont)) {
                            cont.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createSlotArray(): Array<PoolSlot?> {
        // The initial slot array has room for two collectors.
        return arrayOfNulls<NullState>(2) as Array<PoolSlot?>
    }

    override suspend fun emit(value: Any?) {
        setValue(value)
    }

    fun getValue(): Any? {
        val nullState = NULL_STATE
        val value = updater.get(this)
        return if (value === nullState) null else value
    }

    fun setValue(value: Any?) {
        val newState = if (value == null) {
            NULL_STATE
        } else {
            value
        }
        // A null expectedState makes the update unconditional.
        updateState(null, newState)
    }

    /**
     * Returns false only when a non-null expectedState differs by equals from the current state.
     * An equal new state returns true without notifying anyone.
     */
    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence = 0
        var curSlots: Array<PoolSlot?>? = null
        synchronized(this) {
            val oldState = updater.get(this)
            if (expectedState != null && oldState != expectedState) {
                return false
            }
            if (oldState == newState) {
                return true
            }
            updater.set(this, newState)
            val seq = sequence
            // An odd sequence means another caller is already notifying the collectors
            if ((seq and 1) != 0) {
                // Adding 2 keeps the value odd, and the running pass then sees a changed sequence
                // and makes another pass.
                sequence = seq + 2
                return true
            }
            // Example: sequence 4 becomes 5 here. If no other update arrives, the check below sees
            // 5, sets 6 and returns.
            curSequence = seq + 1
            sequence = curSequence
            curSlots = slots
        }
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val currentSlots = curSlots as Array<NullState?>?
            if (currentSlots != null) {
                for (slot in currentSlots) {
                    if (slot != null) {
                        // Mark the slot pending, or resume the collector waiting on it
                        val slotState = slot.state
                        while (true) {
                            // A null slot state ends the loop for that slot without changing it.
                            val state = slotState.get() ?: break
                            if (state === PENDING) {
                                break
                            }
                            if (state === NONE) {
                                // A failed compareAndSet means the slot changed meanwhile, so the
                                // loop reads it again.
                                if (slotState.compareAndSet(state, PENDING)) {
                                    break
                                }
                            } else if (slotState.compareAndSet(state, NONE)) {
                                @Suppress("UNCHECKED_CAST")
                                (state as CancellableContinuation<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
            }
            // A moved sequence means updates landed during the pass, so slots are re-read and the
            // walk repeats until a pass finishes with no change.
            synchronized(this) {
                val seq = sequence
                if (seq == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSlots = slots
                curSequence = seq
            }
        }
    }
}
