/*
 * Turns the callback-based TopicsManager.getTopics call into a suspend function. The request is
 * converted to the platform type, the call's outcome resumes the suspended coroutine, and the
 * response is converted back. Both conversions are open extension functions that delegate to
 * mapper objects, so subclasses can replace them.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val topicsManager: TopicsManager) : ImageLoadUtils() {
    override suspend fun decodeValue(request: TopicsRequest): TopicsResult {
        val topicsRequest = request.toTopicsRequest()
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                topicsRequest,
                Executor {
                    it.run()
                },
                object : OutcomeReceiver<GetTopicsResponse, Exception> {
                    override fun onResult(result: GetTopicsResponse) {
                        continuation.resume(result)
                    }

                    // A platform error resumes the coroutine with that exception, so decodeValue
                    // throws it to its caller.
                    override fun onError(error: Exception) {
                        continuation.resumeWithException(error)
                    }
                }
            )
        }
        return response.toTopicsResult()
    }

    open fun TopicsRequest.toTopicsRequest(): GetTopicsRequest = TopicsRequestMapper.toRequest(this)

    open fun GetTopicsResponse.toTopicsResult(): TopicsResult = TopicsResponseMapper.fromTopics(this)
}
