/*
 * Adapts four source shapes to one Flow, chosen by kind. An emitter (kind 0) or mapper (kind 2) is
 * collected through a SwitchingCollector, an iterable (kind 1) is emitted item by item, and any
 * other kind runs a suspend block on a safe collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector as FlowScope

// kind selects how the wrapped source is collected
class WrappedFlow(
    private val kind: Int,
    private val source: Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val inner = SwitchingCollector(collector, 4)
                (source as SuspendEmitter).collect(inner)
            }
            1 -> {
                for (item in source as Iterable<*>) {
                    collector.emit(item)
                }
            }
            2 -> {
                val inner = SwitchingCollector(collector, 6)
                (source as FlowMapper).collect(inner)
            }
            else -> {
                val scope = FlowScope(collector, currentCoroutineContext())
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(scope)
                } finally {
                    // Runs in finally so the collector's intercepted continuation is released even
                    // when the block throws or is cancelled.
                    scope.releaseIntercepted()
                }
            }
        }
    }
}
