package com.bravonex.pridavio

import androidx.annotation.Keep

/**
 * Names the RxJava error handler in reports; MultiDispatcher kind 2 is the handler itself, set in
 * AppApplication.
 */
@Keep
class GlobalRxJavaExceptionHandler {

    @Keep
    class RxJavaRecordedException(message: String?, cause: Throwable?) :
        RuntimeException(message, cause)
}
