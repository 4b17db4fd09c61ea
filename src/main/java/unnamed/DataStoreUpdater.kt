/*
 * Serializes read-transform-write updates of a shared value under a mutex, refuses them once the
 * initializer reports completion, and pushes changed results into the data store's state.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class DataStoreUpdater(
    val lock: Mutex,
    val initializer: DataInitializer,
    val updateFunction: DataState,
    val dataStore: DataStoreHolder
) {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {

        // Acquired before the try, so the finally block only unlocks a lock this call holds.
        lock.lock()
        return try {

            if (initializer.value) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }

            val currentData = updateFunction.value
            val newData = transform(currentData)

            // Compared with equals, so a transform that returns an equal value skips both the
            // store update and the field write.
            if (newData != updateFunction.value) {
                dataStore.state.update(newData)
                updateFunction.value = newData
            }

            updateFunction.value
        } finally {
            lock.unlock()
        }
    }
}
