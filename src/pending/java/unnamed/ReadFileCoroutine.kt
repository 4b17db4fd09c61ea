/*
 * Reads persisted data through a serializer, creating a fresh instance when no file exists, wraps
 * a state read in a pair whose failure becomes a FeatureFlag, and hands held state to an emitter.
 */
package unnamed

import java.io.FileInputStream
import java.io.FileNotFoundException
import androidx.core.util.Pair

public suspend fun DataStoreHolder.readDataStore() = Pair(
    try {
        readState(true)
    } catch (e: Throwable) {
        FeatureFlag(scopeHelper().errorCode(), e)
    },
    true
)

public suspend fun ScopeHolder3.readFile(): Any? {
    try {
        return FileInputStream(file).use { serializer.readFrom(it) }
    } catch (e: FileNotFoundException) {
        // A not-found error while the file still exists is retried once; a second not-found is
        // wrapped with the parent directory.
        if (file.exists()) {
            return try {
                FileInputStream(file).use { serializer.readFrom(it) }
            } catch (ex: Exception) {
                throw if (ex is FileNotFoundException) wrapNotFound(file.getParent(), ex) else ex
            }
        }
        return serializer.createInstance()
    }
}

public suspend fun Emitter.emitDataState(state: DataState) {
    val value = state.value
    // The NULL_STATE marker is emitted as null, and the slot is cleared afterwards.
    this.emit(if (value === ModelUtils.NULL_STATE) null else value)
    state.value = null
}
