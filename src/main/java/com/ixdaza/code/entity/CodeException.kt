package com.ixdaza.code.entity

import com.ixdaza.code.analytics.UtAnalyticsException

/**
 * A fault of the code itself, a state that should not happen.
 */
class CodeException(message: String) : UtAnalyticsException(message)
