package com.ixdaza.code.parser

import com.ixdaza.code.analytics.UtAnalyticsException

/**
 * A value that could not be written to or read from JSON; text is what was being converted.
 */
class JsonFormatException(cause: Throwable, val text: String?) : UtAnalyticsException("json format error: $text", cause)
