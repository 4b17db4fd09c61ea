package com.ixdaza.ai_task_boot.upload

import com.ixdaza.code.analytics.UtAnalyticsException
import unnamed.RequestSpec

/**
 * Failures of the cloud upload service.
 */
interface AiTaskUploadServiceApi {

    /** The server answered request with an HTTP code other than the expected ones. */
    data class ResponseCodeException(val request: RequestSpec, val code: Int, val desc: String? = null) :
        UtAnalyticsException("request:${request.describe()} responseCode:$code desc:$desc")

    /** The answer could not be read, e.g. a missing body or header. */
    class UtNetworkFailure @JvmOverloads constructor(val errorMessage: String, cause: Throwable? = null) : UtAnalyticsException(errorMessage, cause)
}
