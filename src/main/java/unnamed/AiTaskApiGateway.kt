/*
 * Wraps the AI task services behind one gateway. Download and upload flows come from the injected
 * services, pass through a progress-aware TransformedFlow and are collected into the caller's
 * ProgressFlow. runQuery turns one query Result into callbacks, or into thrown ServiceExceptions,
 * depending on task status. runWithErrorLogging runs it so that only cancellation escapes.
 * awaitResult collects a prepare flow into a ResultRef and fails with CodeException when the
 * collector leaves it empty.
 */
package unnamed

import com.ixdaza.ai_task.entity.AiCommonFlowException
import com.ixdaza.ai_task.entity.AiFailureException
import com.ixdaza.ai_task.entity.network.AiCommonResult
import com.ixdaza.code.entity.CodeException
import kotlin.coroutines.cancellation.CancellationException

/**
 * 用于承载 AI 任务特化逻辑的 Facade。
 *
 * - `runQuery`：处理查询结果的多种业务状态（成功/失败/取消/等待/计算中）。
 * - `runWithErrorLogging`：执行预查询，失败时只记录错误。
 *
 * @see PrepareApi
 * @see UploadService
 * @see DownloadApi
 * @see MediaTypeDetector
 */
internal data class AiTaskApiGatewayImpl(
    val prepare: PrepareApi,
    val upload: UploadService,
    val download: DownloadApi,
    val mediaTypeDetector: MediaTypeDetector,
) : AiTaskApiGateway {
    val logger = MiscUtils.createWithTags(emptySet(), this)

    /**
     * The fetched flow is collected only for its side effects. Events reach the caller through
     * EventMapper, which receives progress cast to a two-argument function, so nothing is
     * returned.
     */
    override suspend fun runDownload(info: DownloadInfo, progress: ProgressFlow) {
        val flow = download.fetch(info)
        TransformedFlow(GatewayFlowLambda(progress, info, null, 1), flow).collect(EventMapper(progress as Function2<Any?, Any?, Any?>, 0))
    }

    override suspend fun runQuery(
        query: ResultQuery,
        onResult: SuspendHandler,
        onSuccess: SuspendHandler,
        onWait: suspend () -> Unit,
        onError: SuspendHandler,
    ) {
        val result = query.invoke()
        if (result.isSuccess) {
            val resultVal = result.getOrThrow()
            onResult.invoke(QueryResultEvent(resultVal))

            // A result that parses but fails verify() goes to onError with its code and message.
            // onResult has already seen it by then, and no status handling follows.
            if (!resultVal.verify()) {
                onError.invoke(
                    AiCommonFlowException.ServiceCodeException(
                        resultVal.code,
                        "query: ${resultVal.message}",
                    )
                )
                return
            }

            // Cancel, Failure and ParseError are thrown as ServiceException carrying the whole
            // result text rather than passed to onError. Success goes to onSuccess, and both
            // Waiting and Calc go to onWait.
            when (resultVal.taskStatus) {
                AiCommonResult.TaskStatus.Cancel -> throw AiCommonFlowException.ServiceException(
                    OutcomeType.Cancel,
                    resultVal.toString(),
                )
                AiCommonResult.TaskStatus.Failure -> throw AiCommonFlowException.ServiceException(
                    OutcomeType.Failure,
                    resultVal.toString(),
                )
                AiCommonResult.TaskStatus.ParseError -> throw AiCommonFlowException.ServiceException(
                    OutcomeType.ParseError,
                    resultVal.toString(),
                )
                AiCommonResult.TaskStatus.Success -> onSuccess.invoke(resultVal)
                AiCommonResult.TaskStatus.Waiting,
                AiCommonResult.TaskStatus.Calc -> onWait()
            }
            return
        }

        // 查询本身失败：AiFailureException 直接抛出，其余交给 onError
        val error = result.exceptionOrNull() ?: return
        if (error is AiFailureException) {
            throw error
        }
        onError.invoke(error)
    }

    override suspend fun runWithErrorLogging(preQuery: PreQuery, observer: PreQueryObserver) {
        // runCatching catches everything runQuery throws, including the status ServiceExceptions
        // and AiFailureException, so this method rethrows only cancellation and otherwise logs at Warn.
        runCatching {
            runQuery(
                preQuery,
                PreQueryResultLambda(2, null, 1),
                PreQuerySuccessLambda(observer, null),
                PreQueryWaitLambda(observer, null),
                PreQueryErrorLambda(2, null, 0),
            )
        }.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            // The full stack trace is logged at Warn, and the caller gets no other signal that the
            // pre-query failed.
            logger.printLog("preQuery error: " + error.stackTraceToString(), LogLevel2.Warn, emptySet<String>())
        }
    }

    @Throws(CodeException::class)
    override suspend fun awaitResult(info: PrepareInfo, progress: ProgressFlow): String {
        // 由收集器写入最终结果
        val resultRef = ResultRef<String>()
        val flow = WrappedFlow(3, GatewayFlowLambda(info, null, 5))
        TransformedFlow(GatewayFlowLambda(progress, info, null, 2), flow)
            .collect(PrepareResultCollector(resultRef, info, progress, 0))
        // Collection must finish before resultRef is read. If PrepareResultCollector never stores
        // a value, the method throws CodeException instead of returning null.
        return resultRef.element
            ?: throw CodeException("AiTaskPrepare 在任务出错时应该 throw。正确时返回 Success、Cached 或 Skipped")
    }

    /**
     * Works like runDownload, but takes its flow from upload.resolve and passes different selector
     * values to GatewayFlowLambda and EventMapper.
     */
    override suspend fun download(info: UploadInfo, progress: ProgressFlow) {
        val flow = upload.resolve(info)
        TransformedFlow(GatewayFlowLambda(progress, info, null, 3), flow).collect(EventMapper(progress as Function2<Any?, Any?, Any?>, 1))
    }
}
