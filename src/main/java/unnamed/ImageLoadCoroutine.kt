package unnamed

import com.bravonex.pridavio.data.AiModelChecker
import kotlinx.coroutines.CoroutineScope

/**
 * The camera entry of the photo grid: when the function of mode still needs models, they are
 * downloaded first and the camera waits (isCameraPending, resumed in onModelLoadFinished);
 * otherwise the camera opens once the fragment is resumed.
 */
class ImageLoadCoroutine(
    val presenter: SelectImagePresenter,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = presenter.mView
        val checker = AiModelChecker.check(presenter.context, mode)
        if (checker != null) {
            val taskId = checker.downloadAiModel(presenter.context, presenter)
            // Only a positive task id opens the download screen.
            if (taskId > 0) {
                fragment.isCameraPending = true
                fragment.showModelDownloadFragment(taskId, checker.getLoadingModelNames())
            }
            return
        }
        fragment.runWhenResumed { fragment.openCamera() }
    }
}
