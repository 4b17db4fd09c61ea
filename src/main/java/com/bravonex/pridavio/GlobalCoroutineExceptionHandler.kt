/*
 * Handles uncaught coroutine exceptions by logging each one and recording it to Analytics wrapped
 * in CoroutineRecordedException. It then throws the kotlinx.coroutines internal marker
 * ExceptionSuccessfullyProcessed, which tells the coroutine machinery the exception was handled.
 * The file-level suppression is what allows that internal class to be referenced. The marker
 * instance is read reflectively from its INSTANCE field and cached in the companion, so later
 * calls skip the reflection. If the lookup fails, the failure is logged and recorded, and the
 * handler returns normally instead of throwing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bravonex.pridavio

import androidx.annotation.Keep
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import unnamed.Analytics
import unnamed.Logger2

@Keep
class GlobalCoroutineExceptionHandler : CoroutineExceptionHandler {
    /**
     * The companion object Key doubles as this element's context key.
     */
    override val key: CoroutineContext.Key<*> = Key

    @Keep
    class CoroutineRecordedException(message: String?, cause: Throwable?) :
        RuntimeException(message, cause)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger2.error(exception, "GlobalCoroutineExceptionHandler")

        Analytics.recordException(
            CoroutineRecordedException("Coroutine uncaughtException", exception),
            null, ""
        )

        // The internal marker exception is looked up reflectively once, cached and then thrown
        var processedException: Exception? = null
        try {
            // A cached non-null instance short-circuits the reflective lookup. If the field does
            // not hold an Exception, null is cached, so the lookup runs again on the next call.
            processedException = mExceptionSuccessfullyProcessedInstance
                ?: (ExceptionSuccessfullyProcessed.javaClass.getDeclaredField("INSTANCE")
                    .get(null) as? Exception)
                    .also { mExceptionSuccessfullyProcessedInstance = it }
        } catch (t: Throwable) {
            // Reflection failures are only reported and never rethrown here, so processedException
            // stays null.
            Logger2.error(t, "GlobalCoroutineExceptionHandler")
            Analytics.recordException(
                CoroutineRecordedException("ExceptionSuccessfullyProcessed not found", t),
                null, ""
            )
        }
        if (processedException != null) {
            throw processedException
        }
    }

    companion object Key : CoroutineContext.Key<CoroutineExceptionHandler> {
        /**
         * Shared by every handler instance, because it lives in the companion.
         */
        private var mExceptionSuccessfullyProcessedInstance: Exception? = null
    }
}
