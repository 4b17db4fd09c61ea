package unnamed

import com.bravonex.pridavio.data.itembean.adjust.FlashJob

/*
 * The parts of the flash pipeline (FlashPipeline.kt) that report to FlashPresenter: the result for
 * the sink, the progress and the states, in the presenter's log.
 */

/** The flash flow's events: a finished transfer gives the sink the result path. */
class FlashFlowLambda(
    val presenter: FlashPresenter,
    val job: FlashJob,
    val sink: FlashResultSink,
    val continuation: Any?,
    val arity: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        val state = (event as? ItemEvent)?.state
        if (state is FinishResult) {
            presenter.logger.printLog("flash result: ${state.resultPath}", LogLevel2.Info, emptySet<Any?>())
            sink.succeed(state.resultPath)
        }
    }
}

/** The task's transfer progress, logged by the presenter (the screen shows the START stage throughout). */
class GatewayProgressLambda(val presenter: FlashPresenter, val continuation: Any?, val arity: Int) : suspend (Double) -> Unit {
    override suspend fun invoke(progress: Double) {
        presenter.logger.printLog("flash progress: $progress", LogLevel2.Info, emptySet<Any?>())
    }
}

/** Each state the presenter collects: logged. */
class ResultLambda(val presenter: FlashPresenter, val continuation: Any?, val arity: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        presenter.logger.printLog("flash state: $state", LogLevel2.Info, emptySet<Any?>())
    }
}
