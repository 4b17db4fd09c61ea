/*
 * Seeds a DataState from the repository's current value and runs each queued InitTasks callback
 * against one DataStoreUpdater. It then clears the queue, sets the seen flag under the mutex, and
 * returns the final state with its hash code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.datastore.core.Data as IndexedWrapper

class SuspendCallbackRunner(
    private val repository: DataStoreHolder,
    private val holder: InitTasks
) {

    suspend operator fun invoke(): IndexedWrapper<Any?> {
        val backendInputWrapper = kotlinx.coroutines.sync.Mutex()

        val markAsSeen = DataInitializer()

        val state = DataState()

        val loadResult = repository.state

        state.value = loadResult.value

        val suspendKeys = DataStoreUpdater(backendInputWrapper, markAsSeen, state, repository)

        holder.cache?.forEach {
            it.invoke(suspendKeys)
        }

        // Clearing the queue means a second call runs no callbacks.
        holder.cache = null

        backendInputWrapper.lock()

        try {
            // Flag the pending callbacks as done while holding the lock
            markAsSeen.value = true
        } finally {
            backendInputWrapper.unlock(null)
        }

        val sequence = state.value

        // A null state gives index 0.
        val cachedIndex = sequence?.hashCode() ?: 0

        return IndexedWrapper(sequence, cachedIndex)
    }

}
