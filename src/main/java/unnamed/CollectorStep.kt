package unnamed

import kotlin.coroutines.Continuation

/**
 * Suspend steps started by their owner. kind 0: FlowTransformPipeline's onStart, which starts the
 * total-time stopwatch ("总耗时") read again on completion; kind 5: runs the captured runnable in
 * the lifecycle scope it was launched in.
 */
class CollectorStep(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> (owner as FlowTransformPipeline).scope.markStart("总耗时")
            else -> (owner as Runnable).run()
        }
    }
}
