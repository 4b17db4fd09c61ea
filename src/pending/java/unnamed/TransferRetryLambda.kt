/*
 * Holds suspend lambdas used as flow and coroutine bodies. The upload and download lambdas run a
 * transfer for the service's current mode and re-emit its items into the collector. On a
 * connection failure that matches the mode, they move service.mode one step along service.modes
 * and try again; otherwise they rethrow. Because service.mode is changed in place, a fallback also
 * applies to later transfers through the same service. The other two lambdas observe task states
 * through distinctStates, and poll until the top image's save state leaves its waiting value.
 */
package unnamed

import com.liulishuo.okdownload.core.exception.ServerCanceledException
import com.ixdaza.ai_task.entity.FirebaseConnectionException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class TransferRetryLambda(
    private val service: UploadService,
    private val info: UploadInfo
) : suspend (FlowCollector<Any?>) -> Unit {

    /**
     * Walks the whole cause chain, so a FirebaseConnectionException wrapped in other exceptions
     * still counts.
     */
    private fun isFirebaseError(e: Throwable?): Boolean {
        var cause: Throwable? = e
        while (cause != null) {
            if (cause is FirebaseConnectionException) return true
            cause = cause.cause
        }
        return false
    }

    /**
     * A timeout, a refused connection or an unresolved host anywhere in the cause chain counts as
     * retryable.
     */
    private fun isRetryable(e: Throwable?): Boolean {
        var cause: Throwable? = e
        while (cause != null) {
            if (cause is SocketTimeoutException ||
                cause is ConnectException ||
                cause is UnknownHostException
            ) return true
            cause = cause.cause
        }
        return false
    }

    override suspend fun invoke(p1: FlowCollector<Any?>) {
        val modes = service.modes


        // If service.mode is not in modes, this is -1. The loop still makes one attempt, and a
        // retryable failure then rethrows because nextIndex is also -1.
        var currentIndex = modes.indexOf(service.mode)


        // Each pass either returns once the flow completes or throws; the only way to loop again
        // is the mode step below.
        while (currentIndex < modes.size) {
            try {
                val flow = service.currentUploader().upload(info)
                // Items emitted before a failure stay emitted, and a retry emits into the same
                // collector.
                p1.emitAll(
                    flow
                        .onStart { service.onUploadStart(info) }
                        .onCompletion { cause -> service.onUploadComplete(info, cause) }
                )
                return
            } catch (e: Throwable) {
                val currentMode = service.mode

                service.logger.logError(
                    "upload failed with mode $currentMode for file ${info.filePath} , cloudId=${info.cloudResId} , error=$e",
                    LogLevel2.Error,
                    LogTag.value
                )

                // Only connection problems switch to the next upload mode
                val shouldRetry = when (currentMode) {
                    // Firebase falls back only on a Firebase connection error and Service only on
                    // a network error; any other mode always rethrows.
                    TransferMode.Firebase -> {
                        isFirebaseError(e)
                    }

                    TransferMode.Service -> {
                        isRetryable(e)
                    }

                    else -> {
                        false
                    }
                }

                if (shouldRetry) {

                    // Example: with modes [Firebase, Service] and mode Firebase, the index is 0. A
                    // Firebase connection error sets mode to Service at index 1. A timeout there
                    // finds 1 == size - 1 and rethrows.
                    val nextIndex = modes.indexOf(service.mode)
                    if (nextIndex >= 0 && nextIndex < modes.size - 1) {
                        currentIndex++
                        service.mode = modes[currentIndex]

                    } else {

                        throw e
                    }
                } else {

                    throw e
                }
            }
        }
    }
}

/**
 * Runs the same fallback loop for downloads, with CDN taking the place of Service.
 */
class DownloadRetryLambda(
    private val service: DownloadService,
    private val info: DownloadInfo
) : suspend (FlowCollector<Any?>) -> Unit {

    private fun isFirebaseError(e: Throwable?): Boolean {
        var cause: Throwable? = e
        while (cause != null) {
            if (cause is FirebaseConnectionException) return true
            cause = cause.cause
        }
        return false
    }

    /**
     * Also counts ServerCanceledException from the download library as retryable.
     */
    private fun isRetryable(e: Throwable?): Boolean {
        var cause: Throwable? = e
        while (cause != null) {
            if (cause is SocketTimeoutException ||
                cause is ConnectException ||
                cause is UnknownHostException ||
                cause is ServerCanceledException
            ) return true
            cause = cause.cause
        }
        return false
    }

    override suspend fun invoke(p1: FlowCollector<Any?>) {
        val modes = service.modes

        var currentIndex = modes.indexOf(service.mode)

        while (currentIndex < modes.size) {
            try {
                // A mode with no registered downloader throws here. That IllegalStateException is
                // caught below, logged, and rethrown, because neither check matches it.
                val downloader = service.downloaders[service.mode]
                    ?: throw IllegalStateException("No Download Impl for mode ${service.mode}")
                val flow = downloader.download(info)
                p1.emitAll(
                    flow
                        .onStart { service.onDownloadStart(info) }
                        .onCompletion { cause -> service.onDownloadComplete(info, cause) }
                )
                return
            } catch (e: Throwable) {
                val currentMode = service.mode

                service.logger.logError(
                    "download failed with mode $currentMode for file ${info.filePath} , cloudId=${info.cloudResId} , error=$e",
                    LogLevel2.Error,
                    LogTag.value
                )

                // Only connection problems switch to the next download mode
                val shouldRetry = when (currentMode) {
                    DownloadMode.Firebase -> {
                        isFirebaseError(e)
                    }

                    DownloadMode.CDN -> {
                        isRetryable(e)
                    }

                    else -> {
                        false
                    }
                }

                if (shouldRetry) {

                    val nextIndex = modes.indexOf(service.mode)
                    if (nextIndex >= 0 && nextIndex < modes.size - 1) {
                        currentIndex++
                        service.mode = modes[currentIndex]

                    } else {

                        throw e
                    }
                } else {

                    throw e
                }
            }
        }
    }
}

class TaskStateObserveLambda(
    private val controller: AiTaskController,
    private val index: Int,
    private val callback: DownloadStateCallback,
    private val request: TaskRequest
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the observed flow completes or the coroutine is cancelled; the scope, index,
     * callback and request are handed to TaskStateCollector.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val states = controller.taskRepository.taskStates
        val flow = distinctStates(TaskStateFlow(states, 0))
        flow.collect(TaskStateCollector(p1, controller, index, callback, request))
    }
}

class BodyAdjustLoadLambda(
    private val presenter: BodyAdjustPresenter
) : suspend (CoroutineScope) -> Unit {

    /**
     * Shows the loading view, then waits on the top stack item of the "default" ImageStackManager.
     * A failure other than cancellation is reported and hides the loading view; the success path
     * does not hide it here.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        (presenter.view as BaseEditFragment).setLoadingVisible(4, true)

        val result = runCatching {
            val item = ImageStackManager.get(presenter.context, "default").stack.peek()
            // Wait until the current image has been written to disk
            while (true) {
                // State 1 keeps the loop waiting, state 2 throws, and any other value counts as
                // loaded.
                if (item.saveInfo.save2DiskState != 1) {
                    if (item.saveInfo.save2DiskState == 2) {
                        throw IllegalStateException("BodyAdjustPresenter load file Save2DiskState error")
                    }
                    presenter.setFileLoaded(true)
                    presenter.runOnUiThread { presenter.onFileLoadFinished() }
                    break
                }
                // Polls every 50 ms; delay is also where cancellation can end the wait.
                delay(50L)
            }
        }

        val error = result.exceptionOrNull()
        // runCatching also captures the CancellationException that delay throws on cancel.
        // Rethrowing it keeps cancellation working instead of reporting it as a crash.
        if (error is CancellationException) throw error
        if (error != null) {
            CrashReporter.report(error, null, "")
            AppLog.e("BodyAdjustPresenter", error.toString())
            (presenter.view as BaseEditFragment).setLoadingVisible(4, false)
        }
    }
}
