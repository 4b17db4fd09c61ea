/*
 * Runs one download task as a suspending extension on Emitter. It prepares the output folder and a
 * temp file, offers a DownloadRequest to the shared DownloadClient dispatcher, and turns the
 * request's callbacks into events on a channel. The calling coroutine reads that channel. It emits
 * progress, and on success it checks the temp file, verifies its MD5 and renames it before
 * emitting completion. Failure events end the download as thrown exceptions.
 */
package unnamed

import android.net.Uri
import com.ixdaza.ai_task_boot.download.AiTaskDownloadOkDownloadImpl
import com.ixdaza.code.download.FileNotExistOrLengthIsZeroException
import com.ixdaza.code.download.NetworkException
import com.ixdaza.code.download.OutputParentFileNotExistException
import com.ixdaza.code.download.SameTaskBusyOrFileBusyException
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import com.google.android.exoplayer2.offline.DownloadRequest

class DownloadRunner(
    private val downloader: DownloadManager,
    private val task: DownloadTask
) {

    /**
     * Suspends until the channel closes, which happens only after the final callback fires. Any
     * exception thrown in the loop propagates to the caller.
     */
    suspend fun Emitter.download() {

        var url = downloader.buildUrl(task)

        val outputFile = File(task.outputPath)
        val outputParentPath = outputFile.parentFile?.path

        // parentFile is null for a bare name such as "a.mp4", and then no directory can be made.
        if (outputParentPath.isNullOrEmpty()) {
            throw OutputParentFileNotExistException()
        }

        val outputParentFile = outputFile.parentFile
        if (!outputParentFile.exists()) {
            outputParentFile.mkdirs()
        }

        // mkdirs reports failure by returning false rather than throwing, so existence is checked
        // again.
        if (!outputParentFile.exists()) {
            throw OutputParentFileNotExistException()
        }

        val tempOutputFilePath = DownloadManager.tempFilePath(task.outputPath)
        // Stores the temp path in the task's extras under the key tempOutputFilePath.
        task.extras.save(tempOutputFilePath, "tempOutputFilePath")

        val tempOutputFile = File(tempOutputFilePath)
        downloader.logger.log(
            "download: url: $url, outputFile: $outputFile tempOutputFilePath:$tempOutputFile",
            level = LogLevel2.Debug,
            tag = LogTag.download
        )

        val listener = DownloadRequest(
            url, Uri.fromFile(tempOutputFile), 333
        )

        // This record has null callbacks and a final handler that does nothing. It is replaced
        // below by the record that feeds the channel.
        listener.eventRecord = EventRecordBuilder(
            null, null, null, null, null, null, null, null
        ) { _ -> }

        // queue the request unless it is already finished or clashes with a ready or running one
        val dispatcher = DownloadClient.get().dispatcher
        // The counter is raised before taking the dispatcher lock and lowered after releasing it,
        // so it counts callers that are waiting for or holding the lock.
        dispatcher.pendingEnqueueCount.incrementAndGet()
        synchronized(dispatcher) {
            if (!dispatcher.isCompleted(listener) &&
                !dispatcher.hasConflict(listener, dispatcher.readyCalls) &&
                !dispatcher.hasConflict(listener, dispatcher.runningCalls) &&
                !dispatcher.hasConflict(listener, dispatcher.runningSyncCalls)
            ) {
                val readySize = dispatcher.readyCalls.size
                dispatcher.addReady(listener)
                // A changed size means addReady really added the request, so the ready list is
                // re-sorted only then.
                if (readySize != dispatcher.readyCalls.size) {
                    Collections.sort(dispatcher.readyCalls)
                }
            }
        }
        dispatcher.pendingEnqueueCount.decrementAndGet()

        // the callbacks feed the channel until the request has ended, then close it
        val channel = Channel<TaskEvent>(Channel.CONFLATED)
        val finished = AtomicBoolean(false)
        // Five callbacks send EventKind.Started. Of all nine, only the last one closes the stream.
        val listeners = EventRecordBuilder(
            { _ -> if (!finished.get()) channel.trySend(PendingEvent) },
            { _, _ -> if (!finished.get()) channel.trySend(EventKind.Started) },
            { _, _, _ -> if (!finished.get()) channel.trySend(EventKind.Started) },
            { _ -> if (!finished.get()) channel.trySend(EventKind.Started) },
            { _ -> if (!finished.get()) channel.trySend(EventKind.Started) },
            { _ -> if (!finished.get()) channel.trySend(EventKind.Started) },
            { _, current, total -> if (!finished.get()) channel.trySend(ProgressEvent(current, total)) },
            { _, _, _ -> if (!finished.get()) channel.trySend(CompletedEvent) },
            { event ->
                if (finished.compareAndSet(false, true)) {
                    // compareAndSet lets only the first final event through. After it, finished is
                    // true and every later callback is ignored.
                    channel.trySend(event)
                    channel.close()
                }
            }
        )
        val handler = (listeners.owner as Record).handler as RecordHandler
        // An explicit false is left as it is.
        if (handler.enabled == null) {
            handler.enabled = true
        }

        listener.eventRecord = listeners

        channel.consumeEach { event ->
            when (event) {
                is PendingEvent -> {

                }

                is ProgressEvent -> {
                    // For example, 512 of 2048 bytes gives 0.25.
                    val progress = event.bytes.toDouble() / event.total.toDouble()
                    emit(
                        ProgressUpdate(
                            task, progress
                        )
                    )
                }

                EventKind.Started -> {

                }

                is CompletedEvent -> {

                }

                EventKind.Success -> {
                    // The temp file must exist and be non-empty before it is accepted.
                    val isDownloadSuccess =
                        tempOutputFile.exists() && tempOutputFile.length() > 0L

                    if (!isDownloadSuccess) throw FileNotExistOrLengthIsZeroException()

                    // getOrThrow rethrows a failed Result, so a bad checksum or a failed rename
                    // stops before CompletionUpdate is emitted.
                    downloader.verifyMd5(task,tempOutputFile).getOrThrow()

                    DownloadManager.renameFile(
                        downloader, tempOutputFile.path, outputFile.path
                    ).getOrThrow()

                    emit(
                        CompletionUpdate(
                            task
                        )
                    )
                }

                EventKind.SameTaskBusy -> {
                    // The clashing task is cancelled off the main thread before the clash is
                    // reported.
                    downloader.cancelTask(
                        task, isMainThread = false
                    )
                    throw SameTaskBusyOrFileBusyException()
                }

                is NetworkErrorEvent -> {
                    throw NetworkException(event.error)
                }

                EventKind.Canceled -> {
                    throw AiTaskDownloadOkDownloadImpl.CanceledException()
                }
            }
        }
    }
}
