package com.ixdaza.service_auth.entity

import com.ixdaza.code.analytics.UtAnalyticsException

/**
 * The signed service answered text that does not decode to JSON.
 */
class UtServiceAuthException : UtAnalyticsException("service auth failed")
