package com.ixdaza.code.analytics

/**
 * Base of the exceptions worth reporting to analytics: only a message and an optional cause.
 */
open class UtAnalyticsException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
