/*
 * Checks whether the AI model for the chosen bottom function is ready, and when the check returns
 * null, queues a deferred action on the edit activity to run once it is resumed.
 */
package unnamed

import com.bravonex.pridavio.data.AiModelChecker
import com.bravonex.pridavio.data.ImageBottomFunctionData
import com.bravonex.pridavio.ui.activity.ImageEditActivity
import unnamed.DispatchRunnable8 as DeferredAction
import unnamed.ImageEditTask as EditTask

suspend fun checkAiModelAndDownload(
    presenter: AiImagePresenter,
    data: ImageBottomFunctionData
) {
    AiModelChecker.check(presenter.context, data.mBottomType)
        ?: run {
            val activity = presenter.activity as ImageEditActivity
            activity.runWhenResumed(EditTask(activity, DeferredAction(16, presenter, data), 1))
        }
}

