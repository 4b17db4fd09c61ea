package unnamed

import io.reactivex.Single
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends a coroutine until an Rx Single answers (e.g. ModelUtils' model checks): its value, or
 * its error thrown. Cancelling the coroutine disposes the subscription.
 */
object TaskAwaiter {
    @JvmStatic
    suspend fun await(single: Single<*>): Any? = suspendCancellableCoroutine { continuation ->
        val disposable = single.subscribe(
            { value -> continuation.resume(value) },
            { error -> continuation.resumeWithException(error) }
        )
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}
