/*
 * Carries a parsed failure result, whose string form becomes the message, along with the original
 * body string, which may be null.
 */
package com.ixdaza.ai_task.entity

import com.ixdaza.ai_task.entity.network.AiFailureResult
import com.ixdaza.code.analytics.UtAnalyticsException

data class AiFailureException(val body: AiFailureResult, val originalBody: String?) : UtAnalyticsException(
    body.toString()
)
