package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs a completion action on a collector after the upstream failed with cause. An exception the
 * action throws wins, with cause attached to it as suppressed.
 */
object FlowCatching {

    suspend fun <T> invokeCatch(
        collector: FlowCollector<T>,
        action: suspend FlowCollector<T>.(Throwable?) -> Unit,
        cause: Throwable?,
    ) {
        try {
            collector.action(cause)
        } catch (e: Throwable) {
            if (cause !== null && cause !== e) e.addSuppressed(cause)
            throw e
        }
    }
}
