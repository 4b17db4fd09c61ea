/*
 * Downloads a Firebase Storage file to the local path in the download info and reports on a
 * producer channel: a start event, progress through a collector, and a stop event once the file
 * exists and is non-empty. If a callback is set, a child coroutine runs it with the shared
 * progress flag. A missing or empty result gets one retry with a new task, then a
 * FirebaseException.
 */
package unnamed

import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.ixdaza.ai_task.entity.AiCommonFlowException.FirebaseException
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class DownloadFileCoroutine(private val mInfo: DownloadTask, private val mDownloadInfo: DownloadInfo) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val progressFlag = ProgressFlag()
        val callback = mInfo.callback as Function1<*, *>?
        if (callback != null) {
            scope.launch(block = CoroutineStateMachine(callback, mInfo, progressFlag, null, 5) as suspend CoroutineScope.() -> Unit)
        }
        val destFile = File(mDownloadInfo.path)
        val repository = mInfo.repository as StorageRepository
        val firebaseStorage = repository.storage.value as FirebaseStorage
        val storageReference = firebaseStorage.getReference(mDownloadInfo.url)
        val fileReference = FileReference(storageReference)

        val metadata = repository.fetchMetadata(fileReference).getOrNull() as StorageMetadata?
        val size = metadata?.sizeBytes ?: 0L
        mDownloadInfo.logger.log(size, "fileSize")
        // With 0.0 a start event of size 0 is sent but progressFlag stays unset, as only a
        // positive size sets it.
        verifyDownloadedSize(scope, mDownloadInfo, progressFlag, 0.0)

        // Reuse a download already running for this reference, else start one
        val task: FileDownloadTask = fileReference.reference.activeDownloadTasks.firstOrNull()
            ?: fileReference.reference.getFile(destFile)

        // The last argument of TaskFailureHandler and DownloadProgressCollector is 0 here and 1 on
        // the retry.
        val bufferedFlow = ResultMapper2(1, CoroutineUtils.createFlow(FileFlowData(task, null, 17)), TaskFailureHandler(mInfo, null, 0))
        bufferedFlow.collect(DownloadProgressCollector(scope, mDownloadInfo, progressFlag, 0))

        if (!destFile.exists() || destFile.length() == 0L) {
            // Retry once with a fresh download task
            val retryTask = fileReference.reference.getFile(destFile)
            val bufferedFlow2 = ResultMapper2(1, CoroutineUtils.createFlow(FileFlowData(retryTask, null, 17)), TaskFailureHandler(mInfo, null, 1))
            bufferedFlow2.collect(DownloadProgressCollector(scope, mDownloadInfo, progressFlag, 1))

            if (!destFile.exists() || destFile.length() == 0L) {
                throw FirebaseException(TransferDirection.Download, Throwable("${destFile.absolutePath} not exists"))
            }
        }

        scope.send(StopEvent(mDownloadInfo))
    }

    companion object {
        @JvmStatic
        suspend fun verifyDownloadedSize(scope: ProducerScope<Any?>, mDownloadInfo: DownloadInfo, progressFlag: ProgressFlag, maxSize: Double?) {
            if (maxSize != null) {
                val eventData = StartEvent(mDownloadInfo, maxSize)
                scope.send(eventData)
            }
            if (maxSize != null && maxSize > 0.0) {
                progressFlag.value = true
            }
        }
    }
}
