/*
 * Runs one ad request for a NativeBridge loader. AdRequestRunnerImpl executes the payload, and the
 * resulting AdResponse is logged when a logger exists and then passed to loader.handleResponse.
 * The request stage and the response stage each have their own try block with the same two
 * outcomes. An AdLoadException sends the loader its status, while any other Throwable is reported
 * and turned into an internal-error failure.
 */
package com.inmobi.media

import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.ads.network.common.model.AdResponse
import unnamed.LoaderFunction

class AdLoadWork(
    private val payload: ByteArray,
    private val loader: NativeBridge,
) {
    suspend fun run() {
        val runner: AdRequestRunner = AdRequestRunnerImpl(
            payload,
            loader.params.source,
            loader.logger
        )
        // A failure here returns immediately, so the response stage never runs for a failed
        // request.
        val result: Any = try {
            runner.execute(
                LoaderFunction(
                    loader,
                    1
                )
            )
        } catch (exception: AdLoadException) {
            handleLoadException(exception)
            return
        } catch (e: Throwable) {
            handleFailure(e)
            return
        }
        try {
            // If the result is not an AdResponse, the cast throws ClassCastException, which is
            // handled by the generic failure path below.
            val response = result as AdResponse
            val logger = loader.logger
            if (logger != null) {
                val params = loader.params
                ItemClickCallback.logResponse(
                    params.adUnit,
                    params.placement,
                    response,
                    logger
                )
            }
            loader.handleResponse(response)
        } catch (exception: AdLoadException) {
            handleLoadException(exception)
        } catch (e: Throwable) {
            handleFailure(e)
        }
    }

    /**
     * The loader receives an error only when the reason is an ErrorCause. The failure status from
     * the exception is sent in every case.
     */
    private fun handleLoadException(exception: AdLoadException) {
        val reason = exception.reason
        if (reason is ErrorCause) {
            loader.sendError(reason.adError)
        }
        loader.sendFailureStatus(exception.status, true, 0.toShort())
    }

    /**
     * Logs and reports the throwable, sends errorCode 2363 as a Short, and then sends an
     * INTERNAL_ERROR status.
     */
    private fun handleFailure(e: Throwable) {
        val logger = loader.logger
        logger?.log("n1", "doAdLoadWork: $e")
        CrashReporter.submit(ReportedException(e))
        loader.sendErrorParams(mapOf(*arrayOf<Pair<String, Any>>(Pair("errorCode", 2363.toShort()))))
        loader.sendFailure(
            InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR),
            0.toShort()
        )
    }

    companion object {
        /**
         * Delegates directly to NativeBridge.handleResult.
         */
        fun deliverResult(bridge: NativeBridge, result: AdResult) {
            NativeBridge.handleResult(bridge, result)
        }
    }
}
