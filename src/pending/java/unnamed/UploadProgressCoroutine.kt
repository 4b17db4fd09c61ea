/*
 * Forwards upload progress to a callback and a debug log, checking for cancellation before each
 * report. Chunked progress is forwarded unless cancelled. Full-upload progress is throttled
 * through the service's shared UploadProgressState, which holds the last value, the last time and
 * whether anything has been reported yet.
 */
package unnamed

import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

internal suspend fun chunkedUploadProgress(
    coroutine: UploadService,
    onProgress: suspend (Progress) -> Unit,
    full_upload: UploadInfo,
    percent: Double
) {
    coroutineContext.ensureActive()
    onProgress.invoke(Progress(full_upload, percent))
    coroutine.logger.log(
        "chunked upload progress: $percent",
        LogLevel2.Debug,
        LogTag
    )
}

internal suspend fun fullUploadProgress(
    coroutine: UploadService,
    onProgress: suspend (Progress) -> Unit,
    full_upload: UploadInfo,
    calculateProgress: Double
) {
    val progressState = coroutine.progressState as UploadProgressState
    coroutineContext.ensureActive()
    // Skip intermediate updates that change too little or come too soon after the last one
    if (calculateProgress > 0.0 && calculateProgress < 1.0 &&
        progressState.hasReported &&
        abs(calculateProgress - progressState.lastProgress) < 0.01 &&
        System.currentTimeMillis() - progressState.lastReportTime < 100L
    ) {
        // Values of 0, of 1 or above, and the first report are never skipped.
        return
    }

    onProgress.invoke(
        Progress(
            full_upload,
            calculateProgress
        )
    )
    coroutine.logger.log(
        "full upload progress: $calculateProgress",
        LogLevel2.Debug,
        LogTag
    )
    // The baseline changes only after a forwarded report, so skipped updates keep measuring
    // against the last one sent.
    progressState.lastProgress = calculateProgress
    progressState.lastReportTime = System.currentTimeMillis()
    progressState.hasReported = true
}
