// Stand-ins for the Kotlin coroutine internals (SuspendLambda, COROUTINE_SUSPENDED, throwOnFailure) that
// FlashImagePathCoroutine's hand-written state machine names, plus the steps it calls.
package unnamed

import com.bramerel.process.photographics.data.graphics_item.ContainerItem
import com.bravonex.pridavio.data.itembean.adjust.FlashJob
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/** What a state machine's step is resumed with: a value, or a failure boxed in a Result. */
interface FlashContinuation : Continuation2<Any?>

/** Kotlin's COROUTINE_SUSPENDED marker: a step returns it when it resumes its continuation later. */
object SuspendState {
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Kotlin's throwOnFailure: a failure handed to the state machine is thrown there. */
object ResultChecks {
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) {
            result.getOrThrow()
        }
    }
}

/**
 * Kotlin's SuspendLambda for a hand-written state machine: invoke(completion) makes a fresh copy
 * (create) and runs it from state 0; each resume runs invokeSuspend again, and once it returns a
 * value (or throws) that outcome goes to the completion.
 */
abstract class FlashSuspendLambda(val arity: Int, val completion: FlashContinuation?) : FlashContinuation {

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: FlashContinuation): FlashContinuation {
        throw UnsupportedOperationException("create(Continuation) has not been overridden")
    }

    open fun invoke(p1: FlashContinuation): Any? {
        return (create(p1) as FlashSuspendLambda).invokeSuspend(Unit)
    }

    override fun resumeWith(result: Any?) {
        val outcome = try {
            invokeSuspend(result)
        } catch (e: Throwable) {
            Result.failure<Any?>(e)
        }
        if (outcome === COROUTINE_SUSPENDED) {
            return
        }
        completion?.resumeWith(outcome)
    }
}

object FlashSteps {

    /** The completion of a state machine made outside a coroutine (its caller passes none). */
    val NO_COMPLETION: FlashContinuation = object : FlashContinuation {
        override val context: CoroutineContext
            get() = EmptyCoroutineContext

        override fun resumeWith(result: Any?) {
        }
    }

    /**
     * Runs a state machine as a plain suspend call: start gets the completion that resumes this
     * caller; a value returned at once (not COROUTINE_SUSPENDED) is the result.
     */
    suspend fun run(start: (FlashContinuation) -> Any?): Any? = suspendCancellableCoroutine { cont ->
        val completion = object : FlashContinuation {
            override val context: CoroutineContext
                get() = cont.context

            override fun resumeWith(result: Any?) {
                if (!cont.isActive) {
                    return
                }
                if (result is Result<*>) {
                    val failure = result.exceptionOrNull()
                    if (failure != null) {
                        cont.resumeWith(Result.failure(failure))
                        return
                    }
                }
                cont.resumeWith(Result.success(result))
            }
        }
        val outcome = try {
            start(completion)
        } catch (e: Throwable) {
            Result.failure<Any?>(e)
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            completion.resumeWith(outcome)
        }
    }

    /**
     * The presenter's flash task (upload, cloud task, download into the sink) as a step: it runs
     * in the caller's coroutine context (so the two-minute timeout cancels it) and resumes the
     * state machine with Unit, or with its failure.
     */
    fun runFlash(presenter: FlashPresenter, job: FlashJob, sink: FlashResultSink, continuation: FlashContinuation): Any? {
        CoroutineScope(continuation.context).launch {
            val outcome: Any? = try {
                presenter.runFlashTask(job, sink)
                Unit
            } catch (e: Throwable) {
                sink.fail(e)
                Result.failure<Any?>(e)
            }
            continuation.resumeWith(outcome)
        }
        return COROUTINE_SUSPENDED
    }
}

/** The picture being edited: the container's editing grid item (null when there is none). */
val FlashPresenter.imageSource: GridImageItem?
    get() = (ServiceState.getInstance(context).primary as? ContainerItem)?.getEditingGridItem()

/** Resolves the picture a flash task runs on to its file path. */
object FlashImageSource {
    fun resolveImagePath(source: GridImageItem?, continuation: FlashContinuation): Any? {
        val path = source?.imagePath
        if (path.isNullOrEmpty()) {
            throw IllegalStateException("flash: no picture is being edited")
        }
        return path
    }
}

/** The flash result sink the state machine awaits step by step (await(continuation)). */
class TaskSignal : FlashResultSink() {

    @OptIn(ExperimentalCoroutinesApi::class)
    fun await(continuation: FlashContinuation): Any? {
        if (result.isCompleted) {
            return result.getCompleted()
        }
        result.invokeOnCompletion { cause ->
            continuation.resumeWith(if (cause == null) result.getCompleted() else Result.failure<Any?>(cause))
        }
        return COROUTINE_SUSPENDED
    }
}
