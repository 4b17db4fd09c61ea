package unnamed

import android.view.MotionEvent

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block that the launch calls name as `CoroutineStateMachine2(receiver, argument,
 * null, kind)`: kind picks the step of CoroutineStateMachine2.kt that the block runs, in that file's
 * order (kind 16 is dispatchTouch: ExpandTouchHandler's moves go to the crop corner's handleDrag; it is
 * run here as that step's one call, so that the block builds without the other steps' types).
 * The continuation argument is the compiler's and is not kept; the launch supplies its own.
 */
class CoroutineStateMachine2(
    val receiver: Any?,
    val argument: Any?,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(receiver: Any?, completion: Continuation<*>?, kind: Int) : this(receiver, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> (receiver as CropTouchController).handleDrag(argument as MotionEvent)
            // The other kinds' steps take types that are not written yet (see CoroutineStateMachine2.kt).
            else -> throw IllegalStateException("CoroutineStateMachine2: no step for kind $kind")
        }
    }
}
