package com.ixdaza.ai_task.util

import com.ixdaza.code.analytics.UtAnalyticsException

/**
 * Failures seen by the watch on a task's network transfers.
 */
object AiTaskNetworkChecker {

    /** A transfer made no progress for longer than its timeout. */
    data class NetworkLostException(val codeType: Any?, val key: Any?) :
        UtAnalyticsException("network lost, type: $codeType, key: $key")
}
