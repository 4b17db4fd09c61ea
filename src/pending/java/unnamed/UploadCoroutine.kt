/*
 * Drives an upload as a producer body. It first records and reports an Uploading status at 0
 * progress with Normal handling. It then launches two child jobs, the second receiving the first
 * job and the 99 limit. Finally it collects the callback's flow, wrapped with progress settings
 * and an exception-catching layer that is given both jobs.
 */
package unnamed

import com.ixdaza.ai_task.entity.network.AiCommonResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope

class UploadCoroutine(
    val uploadState: TransferScope,
    val uploadAction: ExpandWorkAction,
    val callback: UploadFlow
) : suspend (ProducerScope) -> Unit {

    override suspend fun invoke(scope: ProducerScope) {
        // These fixed values go to FlashFragmentContext, and the 99 limit also goes to
        // RetryLambda.
        val progressStart = 15
        val progressMid = 30
        val progressEnd = 80
        val progressLimit = 99
        val progressOffset = 0

        val status = AiTaskProcess(TransferStatus.Uploading, 0, AiCommonResult.HandleStatus.Normal)
        uploadState.currentProcess = status
        uploadAction.invoke(status)

        val firstJob = scope.launch(block = CoroutineStateMachine2(uploadState, null, 6))
        val secondJob = scope.launch(block = RetryLambda(uploadState, progressLimit, uploadAction, firstJob, null))

        val flow1 = MultiFunctionAdapter(
            callback,
            FlashFragmentContext(scope, uploadState, progressMid, progressOffset, progressStart, progressEnd, progressLimit, uploadAction, null)
        )
        val flow = ExceptionCatchingFlow(flow1, ProgressHelper(secondJob, firstJob, null, 0))
        // This suspends until the wrapped flow completes, while both launched jobs run alongside
        // in the same scope.
        flow.collect()
    }
}
