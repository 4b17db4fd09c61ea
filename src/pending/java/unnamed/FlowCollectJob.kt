/*
 * Runs one of three suspending jobs over a SyncController, chosen by mode, each stepping through
 * label as it is resumed. Mode 0 awaits SyncController.prepare once. Mode 1 awaits the
 * controller's readiness waiter and then collects its buffered source flow with a CollectorAction.
 * Any other mode returns the holder's state if it is already a FinalState; otherwise it
 * initializes the controller and then returns the OperationResult of refresh called with false. A
 * failure from initialize is returned as FailureResult(-1, e) instead of being thrown.
 */
package unnamed

class FlowCollectJob(
    val gc: SyncController,
    completion: CoroutineContinuation,
    val mode: Int
) : SuspendBlock(2, completion), BinaryFunction {

    var label = 0

    /**
     * Any mode other than 0 or 1 is rebuilt as mode 2, so every copy made here carries mode 0, 1
     * or 2.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation = when (mode) {
        0 -> FlowCollectJob(gc, completion, 0)
        1 -> FlowCollectJob(gc, completion, 1)
        else -> FlowCollectJob(gc, completion, 2)
    }

    /**
     * Mode 0 expects an EventInput as the first argument and the other modes a TaskScope; any
     * other type throws ClassCastException before the job starts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> (create(p1 as EventInput, p2 as CoroutineContinuation) as FlowCollectJob).invokeSuspend(UnitValue.INSTANCE)
        1 -> (create(p1 as TaskScope, p2 as CoroutineContinuation) as FlowCollectJob).invokeSuspend(UnitValue.INSTANCE)
        else -> (create(p1 as TaskScope, p2 as CoroutineContinuation) as FlowCollectJob).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val suspended = CoroutineStates.COROUTINE_SUSPENDED
        val gc = this.gc
        when (mode) {
            0 -> {
                var result: Any? = unit
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CommonFunctions.throwOnFailure(p1)
                    } else {
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CommonFunctions.throwOnFailure(p1)
                    label = 1
                    // If prepare finishes without suspending, Unit is returned at once; when it
                    // suspends, the resume reaches label 1, which only rethrows a delivered
                    // failure.
                    if (SyncController.prepare(gc, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CommonFunctions.throwOnFailure(p1)
                            return unit
                        }
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CommonFunctions.throwOnFailure(p1)
                } else {
                    CommonFunctions.throwOnFailure(p1)
                    val readiness = gc.readiness
                    label = 1
                    val awaited = (readiness.waiter as Awaitable).await(this)
                    // Every non-suspended result is mapped to Unit, so only a suspension stops the
                    // flow from being collected on the first pass.
                    if ((if (awaited !== suspended) unit else awaited) === suspended) {
                        return suspended
                    }
                }
                // once ready, collect the source flow
                val latestValue = Combinators.buffered(gc.getSource().observe(), -1)
                val flowCollector = CollectorAction(1, gc)
                // Label is set to 2 before collecting, so a resume after a suspended collection
                // lands in the state-2 branch, which returns Unit.
                label = 2
                if (latestValue.collect(flowCollector, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            else -> {
                val holder = gc.stateHolder
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CommonFunctions.throwOnFailure(p1)
                            return p1 as OperationResult
                        }
                        ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered when initialize resumes is wrapped the same way as one
                    // thrown on the first call.
                    try {
                        CommonFunctions.throwOnFailure(p1)
                    } catch (e: Throwable) {
                        return FailureResult(-1, e)
                    }
                } else {
                    CommonFunctions.throwOnFailure(p1)
                    // A holder already in a FinalState is returned as it is, and neither
                    // initialize nor refresh runs.
                    if (holder.current() is FinalState) {
                        return holder.current()
                    }
                    try {
                        label = 1
                        if (SyncController.initialize(gc, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        return FailureResult(-1, e)
                    }
                }
                // Reached after initialize either returns directly or resumes successfully. The
                // refresh result is cast to OperationResult both here and when it arrives through
                // p1 in state 2.
                label = 2
                val refreshed = SyncController.refresh(gc, false, this)
                if (refreshed === suspended) {
                    return suspended
                }
                return refreshed as OperationResult
            }
        }
    }
}
