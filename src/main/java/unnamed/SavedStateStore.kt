package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * A state flow kept in a SavedStateHandle under key (as JSON of serializer), so the value
 * survives process recreation; the default comes from defaultValue. Screens observe it like a
 * LiveData (observe while started; as LiveData.setValue, every set is delivered, the same value
 * written back too) and clear() drops the saved value.
 */
class SavedStateStore<T> private constructor(
    private val serializer: KSerializer<T>,
    private val handle: SavedStateHandle,
    private val key: String,
    private val defaultValue: () -> T,
    private val state: MutableStateFlow<T>,
) : MutableStateFlow<T> by state {

    constructor(serializer: KSerializer<T>, handle: SavedStateHandle, key: String, defaultValue: () -> T) :
        this(serializer, handle, key, defaultValue, MutableStateFlow(restore(serializer, handle, key) ?: defaultValue()))

    /** Counts the sets, so that observers hear a value written back unchanged (a state flow alone drops it). */
    private val sets = MutableStateFlow(0)

    override var value: T
        get() = state.value
        set(v) {
            state.value = v
            persist(v)
        }

    override fun compareAndSet(expect: T, update: T): Boolean =
        state.compareAndSet(expect, update).also { if (it) persist(update) }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    private fun persist(v: T) {
        handle.set(key, JSON.encodeToString(serializer, v))
        sets.update { it + 1 }
    }

    /** Delivers the current value and every change while owner is at least started. */
    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        owner.lifecycleScope.launchWhenStarted {
            sets.collect { observer.onChanged(state.value) }
        }
    }

    /** Drops the saved value and goes back to the default. */
    fun clear() {
        handle.remove<String>(key)
        state.value = defaultValue()
        sets.update { it + 1 }
    }

    companion object {
        private val JSON = Json { ignoreUnknownKeys = true }

        private fun <T> restore(serializer: KSerializer<T>, handle: SavedStateHandle, key: String): T? {
            val saved = handle.get<String>(key) ?: return null
            return runCatching { JSON.decodeFromString(serializer, saved) }.getOrNull()
        }
    }
}
