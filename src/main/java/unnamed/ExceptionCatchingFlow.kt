/*
 * Wraps upstream so transform runs once collection ends. On failure, FlowCatching.invokeCatch
 * receives a FlowFailure built from the cause, and the cause is rethrown. On success, transform
 * gets a null cause and emits through a ScopedEmitter around the downstream collector, which is
 * released on both exits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector as Emitter
import kotlinx.coroutines.flow.ThrowingCollector as FlowFailure
import kotlinx.coroutines.flow.internal.SafeCollector as ScopedEmitter

class ExceptionCatchingFlow<T>(
    val upstream: Flow<T>,
    val transform: suspend Emitter<T>.(Throwable?) -> Unit,
) : Flow<T> {

    override suspend fun collect(collector: Emitter<T>) {
        val originalCollector = collector
        try {
            upstream.collect(originalCollector)
        } catch (cause: Throwable) {
            FlowCatching.invokeCatch(
                FlowFailure(cause),
                transform,
                cause
            )
            throw cause
        }
        val safeCollector = ScopedEmitter(
            originalCollector,
            coroutineContext
        )
        try {
            transform.invoke(safeCollector, null)
        } catch (e: Throwable) {
            safeCollector.releaseIntercepted()
            throw e
        }
        safeCollector.releaseIntercepted()
    }
}
