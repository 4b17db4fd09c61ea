/*
 * Variant 0 hands source and value to the repository handler. Any other variant collects the
 * repository flow with a collector that holds a new DataState and the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ModelFlowCollectLambda(
    private val variant: Int,
    private val repository: ModelRepository,
    private val source: Emitter<Any?>,
    private val value: Any?,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            repository.handler.invoke(source, value)
        } else {
            val state = DataState()
            repository.flow.collect(
                ScopedFlowCollector(state, scope, repository, source)
            )
        }
    }
}
