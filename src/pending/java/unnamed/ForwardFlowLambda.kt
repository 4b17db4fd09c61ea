/*
 * Wraps repo.emitItem as a suspend function that forwards each ItemState to the fixed inputFlow
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ForwardFlowLambda(
    private val repo: AiImageTaskHandler,
    private val inputFlow: FlowCollector<Any?>
) : suspend (ItemState) -> Unit {
    override suspend fun invoke(p1: ItemState) {
        repo.emitItem(inputFlow, p1)
    }
}
