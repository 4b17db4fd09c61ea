/*
 * Resolves an image path for a flash job, stores it on the job, runs the flash step with a new
 * TaskSignal and returns what that signal's await produces. The state field records which
 * suspending call is pending (1 path lookup, 2 flash step, 3 await), and saved holds the one value
 * needed after it. Each resume first rethrows a failed result via throwOnFailure.
 */
package unnamed

import com.bravonex.pridavio.data.itembean.adjust.FlashJob
import unnamed.FlashSuspendLambda as SuspendLambda
import unnamed.FlashContinuation as Continuation2
import unnamed.FlashImageSource as TaskApiGateway
import unnamed.FlashResultSink as Signal

class FlashImagePathCoroutine(
    n: Continuation2,
    val presenter: FlashPresenter,
    val job: FlashJob
) :
    SuspendLambda(1, n),
    suspend () -> Any? {
    var saved: Any? = null
    var state: Int = 0

    /** Made outside a coroutine (FlashJobCoroutine passes no completion): invoke() supplies one. */
    constructor(n: Nothing?, presenter: FlashPresenter, job: FlashJob) : this(FlashSteps.NO_COMPLETION, presenter, job)

    /** As a plain suspend step: a fresh copy runs from state 0 and this caller gets what the await produces. */
    override suspend fun invoke(): Any? {
        return FlashSteps.run { completion -> this@FlashImagePathCoroutine.invoke(completion) }
    }

    /**
     * Each create returns a new instance at state 0, which invoke(p1) then starts with Unit.
     */
    override fun create(completion: Continuation2): Continuation2 {
        return FlashImagePathCoroutine(completion, presenter, job)
    }

    override fun invoke(p1: Continuation2): Any? {
        return (create(p1) as FlashImagePathCoroutine).invokeSuspend(Unit)
    }

    // Resumable state machine: state holds the suspension point, saved the value kept across it
    override fun invokeSuspend(`$result`: Any?): Any? {
        var result = `$result`
        val label = state
        val suspended = SuspendState.COROUTINE_SUSPENDED
        lateinit var target: FlashJob
        lateinit var signal: Signal
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val source = presenter.imageSource
                saved = job
                state = 1
                result = TaskApiGateway.resolveImagePath(source, this)
                if (result === suspended) {
                    return suspended
                }
                // The lookup returned at once, so target is the job itself rather than the saved
                // one.
                target = job
            }

            1 -> {
                target = saved as FlashJob
                ResultChecks.throwOnFailure(result)
            }

            2 -> {
                signal = saved as Signal
                ResultChecks.throwOnFailure(result)
            }

            3 -> {
                ResultChecks.throwOnFailure(result)
                return result
            }

            else -> {
                CoroutineErrors.argumentError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // States 0 and 1 both reach here holding the path. A lookup resumed with a path string
        // enters state 1, restores target and writes the path to mImagePath.
        if (label < 2) {
            target.mImagePath = result as String
            val taskSignal = TaskSignal()
            signal = taskSignal
            saved = signal
            state = 2
            if (FlashSteps.runFlash(presenter, job, taskSignal, this) === suspended) {
                return suspended
            }
        }
        // If await returns at once, its value is returned here; otherwise the resume enters state
        // 3.
        saved = null
        state = 3
        return (signal as TaskSignal).await(this)
    }
}
