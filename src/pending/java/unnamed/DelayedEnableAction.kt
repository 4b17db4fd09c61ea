/*
 * Runs as a suspending block that waits delayMillis, then makes sure the host's ad-loaded state
 * reads true and calls AdHost.updateAdState with true. create builds a fresh copy bound to a new
 * continuation, invoke runs that copy from its start, and invokeSuspend picks up by label after
 * the delay resumes it.
 */
package unnamed

class DelayedEnableAction(
    val delayMillis: Long,
    val host: AdHost,
    completion: CoroutineContinuation
) : SuspendBlock(2, completion), BinaryFunction {

    var label = 0

    override fun create(p1: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return DelayedEnableAction(delayMillis, host, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as CoroutineContinuation) as DelayedEnableAction).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val state = host.adLoadedState
        when (label) {
            0 -> {
                CommonFunctions.throwOnFailure(p1)
                label = 1
                if (Delays.delay(delayMillis, this) === CoroutineStates.COROUTINE_SUSPENDED) {
                    return CoroutineStates.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                CommonFunctions.throwOnFailure(p1)
            }
            else -> {
                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The state is written only when it does not already hold true, but updateAdState runs in
        // both cases; a non-Boolean value here throws ClassCastException.
        if (!(state.getValue() as Boolean)) {
            state.updateState(null, true)
        }
        AdHost.updateAdState(host, true)
        return UnitValue.INSTANCE
    }
}
