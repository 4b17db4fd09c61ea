/*
 * Exception for a request that returned a given response code; its analytics message joins the
 * request description, code and desc.
 */
package com.bravonex.pridavio.koin

import com.ixdaza.code.analytics.UtAnalyticsException
import unnamed.RequestSpec

data class ResponseCodeException(
    val request: RequestSpec,
    val responseCode: Int,
    val desc: String? = null
) : UtAnalyticsException(
    buildString {
        append("request:")
        append(request.describe())
        append(" responseCode:")
        append(responseCode)
        append(" desc:")
        /**
         * A null desc is written as the text null.
         */
        append(desc)
    }
)
