/*
 * Flow catch handler that emits one OptionalValue(true) for an IOException and rethrows any other
 * error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

suspend fun FlowCollector<Any>.catchIoError(cause: Throwable) {
    when (cause) {
        is IOException -> {
            emit(OptionalValue(true))
        }
        else -> throw cause
    }
}
