/*
 * Runs as a resumable coroutine block. It asks AiModelChecker for a checker of the given type,
 * using the presenter's context. When no checker comes back, it posts a ModelRequestAction to the
 * presenter's view as a fragment action. invoke builds a fresh instance through create and starts
 * it with a unit value, and invokeSuspend resumes according to label.
 */
package unnamed

import android.content.ContextWrapper
import android.content.Intent

import com.bravonex.pridavio.data.AiModelChecker
import com.bravonex.pridavio.ui.fragment.common.BaseCommonFragment

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class ModelCheckActionLambda(
    val presenter: ModelPresenter,
    val type: Int,
    val intent: Intent,
    val items: ArrayList<Any?>,
    completion: CoroutineContinuation
) : SuspendBlock(2, completion), BinaryFunction {

    /**
     * Resume point: 0 before the check starts and 1 once check has been called; any other value
     * means resume came without a start.
     */
    var label = 0

    override fun create(p1: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return ModelCheckAction(
            presenter, type, intent, items, completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as CoroutineContinuation) as ModelCheckAction).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(p1: Any?): Any? {
        var result = p1
        when (label) {
            0 -> {
                CommonFunctions.throwOnFailure(result)
                val companion = AiModelChecker.Companion
                val pendingChecks: ConcurrentHashMap<*, *> = ModelPresenter.pendingChecks
                val context: ContextWrapper = presenter.context
                label = 1
                // label is set to 1 before the call, so if check suspends and later resumes this
                // block, execution continues in branch 1 with check's result.
                result = companion.check(context, type, this)
                if (result === CoroutineStates.COROUTINE_SUSPENDED) {
                    return CoroutineStates.COROUTINE_SUSPENDED
                }
            }
            // Resumed after suspension: the passed value is check's result, or a failure that is
            // rethrown here.
            1 -> {
                CommonFunctions.throwOnFailure(result)
            }
            else -> {
                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val checker = result as AiModelChecker?
        val unit = UnitValue.INSTANCE
        // A non-null checker ends the block with nothing posted.
        if (checker != null) {
            return unit
        }

        // no checker available: hand the request to the view
        val checks: ConcurrentHashMap<*, *> = ModelPresenter.pendingChecks
        val view = presenter.view as ModelCheckView
        val action = ModelRequestAction(type, presenter, intent, items)
        val fragment = view as BaseCommonFragment
        // The action is posted with 0 as its last argument; the view must be a BaseCommonFragment,
        // or the cast above throws ClassCastException.
        fragment.postAction(PostedAction(fragment, action, 0))
        return unit
    }
}
