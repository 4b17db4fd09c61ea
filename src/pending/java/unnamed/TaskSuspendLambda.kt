/*
 * Runs one of three suspend jobs chosen by kind, casting receiver and payload to the types that
 * job needs. The first is an upload that streams progress into a producer scope and repeats the
 * transfer once after a failure or checksum mismatch. The second is a download that walks the
 * domain prefixes, retrying each while an attempt counter stays below 3. The third is a
 * session-start report. The upload and download share Ref holders with the blocks, catch handlers
 * and collectors they create, so each side sees the other's writes to flags, counters and the last
 * error.
 */
package unnamed

import android.net.Uri
import com.ixdaza.ai_task_boot.download.AiTaskDownloadOkDownloadImpl.CanceledException
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.google.firebase.FirebaseApp

class TaskSuspendLambda(
    private val receiver: Any,
    private val payload: Any,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    /**
     * Kind 0 expects a flow collector, kind 1 a producer scope. Any other kind ignores p1 and runs
     * the report. A wrong argument type fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> runDownload(p1 as FlowCollector<Any?>)
            1 -> runUpload(p1 as ProducerScope<Any>)
            else -> runReport()
        }
    }

    private suspend fun runUpload(scope: ProducerScope<Any>) {
        val source = receiver as CloudFileSource
        val uploadInfo = payload as UploadInfo
        val client = source.client
        // Becomes true once a progress value above 0 has been sent. It is shared with the listener
        // block and the progress collectors.
        val progressReported = Ref.BooleanRef()
        val listener = source.listener
        if (listener != null) {
            scope.launch(block = ListenerNotifyBlock(listener, source, progressReported, null, 8))
        }
        val reference = client.service.value.reference(uploadInfo.remotePath)
        val handle = ReferenceHandle(reference)
        val uri = Uri.fromFile(File(uploadInfo.filePath))
        // Sends a 0.0 progress event before the transfer starts. Because 0.0 is not above 0, the
        // flag stays false.
        awaitProgressThreshold(scope, uploadInfo, progressReported, 0.0)
        val transfer = client.startTransfer(handle, uri)
        // Shared with the catch handler. MD5 verification runs only when this is still false after
        // the first transfer.
        val failed = Ref.BooleanRef()
        callbackFlow(TransferEventsBlock(transfer, null, 17))
            .catch(TransferFailureHandler(failed, null, 2))
            .collect(TransferProgressCollector(scope, uploadInfo, progressReported, 0))
        val md5Mismatch = Ref.BooleanRef()
        if (TransferChecks.needsVerification(uploadInfo) && !failed.element) {
            val result = CloudFileSource.verifyMd5(
                uploadInfo.filePath,
                transfer,
                uploadInfo.custom.get("md5Hash") as String?,
            )
            // Only an explicit false counts as a mismatch; a null result from getOrNull does not.
            if (result.getOrNull() == false) {
                md5Mismatch.element = true
            }
        }
        // A failed transfer or a checksum mismatch triggers one more transfer into the same file.
        if (failed.element || md5Mismatch.element) {
            val retry = handle.reference.transferTo(uri)
            callbackFlow(TransferEventsBlock(retry, null, 17))
                .catch(TransferFailureHandler(3, null))
                .collect(TransferProgressCollector(scope, uploadInfo, progressReported, 1))
            // The retry is verified again only after a mismatch. A retry after a plain failure
            // sends UploadFinished without a check.
            if (md5Mismatch.element) {
                val retryResult = CloudFileSource.verifyMd5(
                    uploadInfo.filePath,
                    retry,
                    uploadInfo.custom.get("md5Hash") as String?,
                )
                if (retryResult.getOrNull() == false) {
                    throw IllegalStateException("MD5 mismatch after retry: ${uploadInfo.filePath}")
                }
            }
        }
        // Sent only after every step above has returned without throwing.
        scope.send(UploadFinished(uploadInfo))
    }

    private suspend fun runDownload(collector: FlowCollector<Any?>) {
        val manager = receiver as DomainDownloader
        val downloadInfo = payload as DownloadInfo
        val logger = manager.logger
        // Filled in by the retry handler and read both by the cancellation check and by the final
        // throw.
        val lastError = Ref.ObjectRef<Throwable?>()
        val succeeded = Ref.BooleanRef()
        domains@ for (domainPrefix in manager.domainPrefixes) {
            logger.log("使用域名前缀: $domainPrefix 下载任务 ${downloadInfo.url}", LogLevel2.Debug, DownloadLogTag)
            // Records the current prefix in extras before each prefix's attempts begin.
            downloadInfo.extras.put(domainPrefix, "domainPrefix")
            val attempts = Ref.IntRef()
            // Retries this prefix until the attempt counter reaches 3.
            while (attempts.element < 3) {
                manager.delegate.download(downloadInfo)
                    .catch(DownloadRetryHandler(manager, attempts, lastError, downloadInfo, null))
                    .collect(DownloadResultCollector(collector, manager, downloadInfo, domainPrefix, succeeded, 0))
                // Set by the result collector. Success with any prefix ends every loop.
                if (succeeded.element) {
                    break@domains
                }
                // A cancellation anywhere in the cause chain stops all further tries.
                var cause = lastError.element
                while (cause != null) {
                    if (cause is CanceledException) {
                        break@domains
                    }
                    cause = cause.cause
                }
            }
        }
        // After all prefixes fail or a cancellation is found, the temporary output file named in
        // extras is deleted, if a path is present.
        if (!succeeded.element) {
            val tempPath = downloadInfo.extras.get("tempOutputFilePath") as String?
            if (tempPath != null) {
                // Only an exception from delete is logged; a false return passes silently.
                val result = kotlin.runCatching {
                    File(tempPath).delete()
                }
                result.exceptionOrNull()?.let { failure ->
                    logger.log("删除临时文件失败: $tempPath, $failure", LogLevel2.Debug, DownloadLogTag)
                }
            }
            // Rethrows the last recorded error. If none was recorded, a generic failure is thrown
            // instead.
            throw lastError.element ?: IllegalStateException("下载失败，所有域名都尝试过了。")
        }
    }

    private suspend fun runReport() {
        val publisher = receiver as SessionPublisher
        // Sends nothing when the publisher says the session should not be logged.
        if (!publisher.shouldLogSession()) {
            return
        }
        val installationId = InstallationIdentity.create(publisher.installations)
        val app = publisher.app
        val client = payload as FirebaseApp
        val settings = publisher.settings
        val subscribers = SubscriberRegistry.getRegisteredSubscribers()
        val performance = subscribers[SubscriberKind.PERFORMANCE]
        // Maps each subscriber to a state. If it is not registered, the state is not installed;
        // otherwise it depends on whether data collection is enabled. The crashlytics mapping
        // below follows the same rule.
        val performanceState = when {
            performance == null -> CollectionState.COLLECTION_SDK_NOT_INSTALLED
            performance.subscriber.isDataCollectionEnabled() -> CollectionState.COLLECTION_ENABLED
            else -> CollectionState.COLLECTION_DISABLED
        }
        val crashlytics = subscribers[SubscriberKind.CRASHLYTICS]
        val crashlyticsState = when {
            crashlytics == null -> CollectionState.COLLECTION_SDK_NOT_INSTALLED
            crashlytics.subscriber.isDataCollectionEnabled() -> CollectionState.COLLECTION_ENABLED
            else -> CollectionState.COLLECTION_DISABLED
        }
        val event = SessionStartEvent(
            SessionData(
                client.sessionId,
                client.firstSessionId,
                client.sessionIndex,
                client.timestampUs,
                CollectionStatus(performanceState, crashlyticsState, settings.samplingRate()),
                installationId.id,
                installationId.authToken,
            ),
            SessionEventFactory.applicationInfo(app),
        )
        // Only RuntimeException is caught; any other throwable from the logger propagates.
        try {
            publisher.eventLogger.log(event)
        } catch (e: RuntimeException) {
            // Logging failures are ignored.
        }
    }

    companion object {
        /**
         * Sends a progress event for any non-null value and marks the flag only for values above
         * 0. For example, null does nothing, 0.0 sends but leaves the flag unchanged, and 0.25
         * sends and sets the flag to true.
         */
        @JvmStatic
        suspend fun awaitProgressThreshold(
            scope: ProducerScope<Any>,
            uploadInfo: UploadInfo,
            flag: Ref.BooleanRef,
            progress: Double?,
        ) {
            if (progress != null) {
                scope.send(Progress(uploadInfo, progress))
            }
            if (progress != null && progress > 0.0) {
                flag.element = true
            }
        }
    }
}
