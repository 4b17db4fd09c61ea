/*
 * Forwards a source emitter to a downstream collector in one of two ways, chosen by which
 * constructor is called. With the transform first, the transform runs once against a checked
 * wrapper of the collector before the source is collected. With the source first, the source is
 * collected through a collector wrapped with the transform.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector as SafeEmitter

class FlowMapper : SuspendEmitter {
    // 0: run the action before collecting the source, 1: wrap the collector with the action
    private val mode: Int
    private val source: SuspendEmitter
    private val transform: suspend (Any?) -> Unit

    constructor(source: SuspendEmitter, transform: suspend (Any?) -> Unit) {
        mode = 1
        this.source = source
        this.transform = transform
    }

    constructor(transform: suspend (Any?) -> Unit, source: SuspendEmitter) {
        mode = 0
        this.transform = transform
        this.source = source
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                val safeEmitter = SafeEmitter(collector, coroutineContext)
                try {
                    transform(safeEmitter)
                } finally {
                    // Runs in finally so the wrapper's intercepted continuation is released even
                    // when the transform throws. In that case the exception propagates and the
                    // source is never collected.
                    safeEmitter.releaseIntercepted()
                }
                source.collect(collector)
            }
            else -> source.collect(FlowOperatorCollector(3, collector, transform))
        }
    }
}
