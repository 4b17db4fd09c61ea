/*
 * Adapts one FlowCollector to several stream stages chosen by an integer code: each branch casts
 * the incoming value to what that stage expects, then forwards, transforms or drops it. A value of
 * the wrong type fails its cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.Data as IndexedWrapper
import androidx.datastore.core.Final as UnavailableResult
import androidx.datastore.core.ReadException as StatusFailure
import androidx.datastore.core.State as PortraitResult
import androidx.datastore.core.UnInitialized as UnknownResult
import kotlinx.coroutines.flow.FlowCollector

// Forwards values to [collector]; [downstream] selects the mapping or filter applied first.
class SwitchingCollector(
    val collector: FlowCollector<Any?>,
    val downstream: Int,
) : FlowCollector<Any?> {
    /**
     * Emits the state wrapped in ItemEvent first; a FinishResult then also yields a
     * FileSuccessResult, and an empty resultPath fails require only after the ItemEvent was sent.
     */
    suspend fun process(state: ItemState) {
        collector.emit(ItemEvent(state))

        if (state is FinishResult) {
            val resultPath = state.resultPath
            require(resultPath.length > 0)
            collector.emit(FileSuccessResult(resultPath))
        }
    }
    override suspend fun emit(value: Any?) {
        when (downstream) {
            0 -> process((value as ItemState))
            // Truncates toward zero: 2.9 becomes 2 and -2.9 becomes -2.
            1 -> collector.emit((value as Number).toDouble().toInt())
            2, 3 -> {
                val items = value as List<Any>
                if (items.isEmpty()) {
                    collector.emit(items)
                }
            }
            4 -> {
                // A read failure rethrows its exception, data emits its value, and the other two
                // known states abort.
                when (val result = value as PortraitResult<*>) {
                    is StatusFailure<*> -> throw result.readException
                    is IndexedWrapper<*> -> collector.emit(result.value)
                    is UnknownResult, is UnavailableResult<*> -> MultiFunctionAdapter.throwIllegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> Preconditions3.noWhenBranchMatched()
                }
            }
            5 -> if (value != null) collector.emit(value)
            else -> {
                val state = (((value as SinkEvent) as? ItemEvent))?.state
                if (state != null) collector.emit(state)
            }
        }
    }
}
