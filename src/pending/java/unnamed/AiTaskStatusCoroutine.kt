/*
 * Maps one AI task event onto a progress bar split into upload, processing and download bands, and
 * updates the processor's state as it goes. The event is first recorded in the collector. Then
 * exactly one branch runs: it calls progressUntil with a nanoTime deadline and a band end, sets an
 * exact progress value, or completes a band. A FinishResult drives progress to 100 and hands the
 * final state to onFinished. Any other unmatched event is only logged.
 */
package unnamed

import com.ixdaza.ai_task.entity.network.AiCommonResult

suspend fun AiTaskStatusCoroutine(
    eventCollector: EventCollector,
    processor: AiTaskProcessor,
    uploadEndProgress: Int,
    uploadStartProgress: Int,
    defaultWaitSeconds: Int,
    processEndProgress: Int,
    downloadEndProgress: Int,
    event: AiTaskEvent,
    onFinished: ComposedListener
) {
    val logger = processor.logger
    val environment = processor.environment
    val progress = processor.progress
    (eventCollector as EventCollectorImpl).events.record(event)
    val value = TaskProcess.LogTag
    val valueOf = LogLevel2.Debug
    // Estimated transfer time in seconds when the file size is unknown.
    var estimatedSeconds = 10.0f
    if (event is UploadFileStartEvent) {
        val totalBytes = event.fileSize
        val compose = environment.logger
        if (totalBytes != 0L) {
            // Speed is read in MB/s and falls back to 0.5 when the config gives null; for example,
            // 5 MB at 0.5 MB/s gives an estimate of 10 seconds.
            val speed = environment.remoteConfig.getFloat("enhance_upload_file_speed") ?: 0.5f
            estimatedSeconds = totalBytes / 1024.0f / 1024.0f / speed
            compose.log("文件大小：" + totalBytes / 1024.0 / 1024.0 + " MB", valueOf, value)
            compose.log("上传速度：" + speed + " MB/s", valueOf, value)
            compose.log("预计上传时间：" + estimatedSeconds, valueOf, value)
        }
        // Seconds become nanoseconds to match System.nanoTime, and the target is the end of the
        // upload band.
        progressUntil(progress, System.nanoTime() + (estimatedSeconds * 1E9f).toLong(), uploadEndProgress)
    } else if (event is UploadFileProcess) {
        // Scales the event's progress into the upload band: 0 maps to uploadStartProgress and 1
        // maps to uploadEndProgress.
        val current = event.progress * (uploadEndProgress - uploadStartProgress) + uploadStartProgress
        progress.update(RealProgress(System.nanoTime(), current))
    } else if (event is StopData || event == UploadFinishedSignal) {
        // Once the upload is over, the state moves to Repairing and the upload band is filled.
        processor.state = processor.state.copy(process = TransferStatus.Repairing)
        completeProgress(progress, uploadEndProgress)
    } else if (event is WaitingData || event is TimeoutData) {
        // WaitingData adds the server's waiting and calculation intervals; TimeoutData contributes
        // 0.
        val waitSeconds = if (event is WaitingData) {
            val result: AiCommonResult = event.result
            val caluInterval = result.getData().getCaluInterval()
            result.getData().getWaitingInterval() + caluInterval
        } else {
            0
        }
        // A zero sum falls back to the default; for example, intervals 3 and 2 give 5 seconds,
        // while 0 and 0 with a default of 8 give 8.
        val sleepSeconds = if (waitSeconds != 0) waitSeconds else defaultWaitSeconds
        logger.log("任务休眠时间：" + waitSeconds + "s;expectTime: " + sleepSeconds, valueOf, value)
        // Seconds times 1e9 as a Long give the nanosecond deadline, and progress heads for the end
        // of the processing band.
        progressUntil(progress, sleepSeconds * 1000000000L + System.nanoTime(), processEndProgress)
        if (event is WaitingData) {
            // Only WaitingData carries a result here, so only it updates handleStatus.
            processor.state = processor.state.copy(handleStatus = event.result.getHandleStatus())
        }
    } else if (event is HandleData) {
        processor.state = processor.state.copy(handleStatus = event.result.getHandleStatus())
    } else if (event is DownloadStartedData || event == DownloadStartedSignal) {
        // Downloading follows processing, so the processing band is completed.
        processor.state = processor.state.copy(process = TransferStatus.Downloading)
        completeProgress(progress, processEndProgress)
    } else if (event is DownloadStartedEvent) {
        val totalBytes2 = event.fileSize
        val compose = environment.logger
        if (totalBytes2 != 0L) {
            // This uses the same estimate as uploads but with the download speed key; 20 MB at 0.5
            // MB/s gives 40 seconds.
            val speed = environment.remoteConfig.getFloat("enhance_download_file_speed") ?: 0.5f
            estimatedSeconds = totalBytes2 / 1024.0f / 1024.0f / speed
            compose.log("文件大小：" + totalBytes2 / 1024.0 / 1024.0 + " MB", valueOf, value)
            compose.log("下载速度：" + speed + " MB/s", valueOf, value)
            compose.log("预计下载时间：" + estimatedSeconds, valueOf, value)
        }
        progressUntil(progress, System.nanoTime() + (estimatedSeconds * 1E9f).toLong(), downloadEndProgress)
    } else if (event is DownloadProgress) {
        // The download band runs from processEndProgress to downloadEndProgress.
        val current = event.progress * (downloadEndProgress - processEndProgress) + processEndProgress
        progress.update(RealProgress(System.nanoTime(), current))
    } else if (event is DownloadFileFinish) {
        completeProgress(progress, downloadEndProgress)
    } else if (event !is FinishResult) {
        logger.log("忽略状态：" + event, valueOf, value)
    } else {
        completeProgress(progress, 100)
        // Progress is set to 100 in the state before onFinished receives it.
        val finalState = processor.state.copy(progress = 100)
        processor.state = finalState
        onFinished.invoke(finalState)
    }
}
