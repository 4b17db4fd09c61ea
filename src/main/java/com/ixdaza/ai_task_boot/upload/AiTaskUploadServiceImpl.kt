package com.ixdaza.ai_task_boot.upload

import com.ixdaza.code.analytics.UtAnalyticsException

/**
 * Failures of the upload itself, checked after the file was sent.
 */
object AiTaskUploadServiceImpl {

    /** The server's md5 of the uploaded file differs from the local one. */
    data class Md5FileNotMatchException(
        val filePath: String,
        val cloudResId: String,
        val localMd5: String,
        val serverMd5: String,
    ) : UtAnalyticsException("md5 not match, file: $filePath, res: $cloudResId, local: $localMd5, server: $serverMd5")
}
