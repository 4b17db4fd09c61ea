// Stand-in for the Kotlin coroutine internal SuspendLambda (and the Function2 shape it gives a
// two-argument lambda) that TaskRunCoroutine's hand-written state machine names (Kotlin's own is
// internal; FlashSuspendLambda is the one-argument form).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Kotlin's SuspendLambda for a hand-written state machine: create(value, completion) makes a fresh
 * copy for one call; each resume runs invokeSuspend again, and once it returns a value (or throws)
 * that outcome goes to the completion.
 */
abstract class TwoArgSuspendLambda(val arity: Int, val completion: Continuation2<Any?>?) : Continuation2<Any?> {

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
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

/** A two-argument lambda called with its argument and the continuation (Kotlin's Function2 shape). */
interface Callable2 {
    operator fun invoke(p1: Any?, p2: Any?): Any?
}

/** Calls a suspend block from a hand-written state machine. */
object SuspendBridge {
    /**
     * Runs block with continuation as its completion: returns the value at once, or
     * COROUTINE_SUSPENDED and later resumes continuation with the value (a failure boxed in a
     * Result).
     */
    fun start(continuation: Continuation2<Any?>, block: suspend () -> Any?): Any? {
        val completion = Continuation<Any?>(continuation.context) { result ->
            continuation.resumeWith(if (result.isSuccess) result.getOrNull() else result)
        }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }
}
