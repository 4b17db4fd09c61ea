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

    /**
     * Blocks until a Play-services task completes (Crashlytics' uncaught-exception write waits so,
     * even on the main thread): its result, or its failure thrown.
     */
    @JvmStatic
    fun await(task: com.google.android.gms.tasks.Task<*>): Any? {
        val latch = java.util.concurrent.CountDownLatch(1)
        task.addOnCompleteListener(java.util.concurrent.Executor { it.run() }) { latch.countDown() }
        latch.await()
        if (task.isSuccessful) return task.result
        throw task.exception ?: java.util.concurrent.CancellationException("Task was cancelled")
    }
}
