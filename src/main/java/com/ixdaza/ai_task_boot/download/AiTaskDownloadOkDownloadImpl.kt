package com.ixdaza.ai_task_boot.download

import com.ixdaza.code.analytics.UtAnalyticsException

/**
 * Failures of the result download through OkDownload.
 */
object AiTaskDownloadOkDownloadImpl {

    /** The download task was cancelled. */
    class CanceledException : UtAnalyticsException("download canceled")
}
