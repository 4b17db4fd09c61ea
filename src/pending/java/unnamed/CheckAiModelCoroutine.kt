package unnamed

import com.bravonex.pridavio.data.AiModelChecker
import com.bravonex.pridavio.data.ImageBottomFunctionData
import com.bravonex.pridavio.ui.activity.ImageEditActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.DispatchRunnable8 as DeferredAction
import unnamed.ImageEditTask as EditTask

suspend fun checkAiModelAndDownload(
    presenter: AiImagePresenter,
    data: ImageBottomFunctionData
) {
    // Only a null result schedules the deferred download task. Any non-null result skips it.
    AiModelChecker.check(presenter.context, data.mBottomType)
        ?: run {
            // This cast requires the presenter's activity to be ImageEditActivity.
            val activity = presenter.activity as ImageEditActivity
            activity.runWhenResumed(EditTask(activity, DeferredAction(16, presenter, data), 1))
        }
}

/**
 * The coroutine body ImageEditActivity launches in the presenter's scope for a bottom function:
 * checks the AI models of data's type and, when none is missing, opens the function once the
 * activity is resumed.
 */
class CheckAiModelCoroutine(
    val presenter: AiImagePresenter,
    val data: ImageBottomFunctionData,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkAiModelAndDownload(presenter, data)
}
