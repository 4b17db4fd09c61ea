/*
 * Opens the camera when AiModelChecker returns no checker. Otherwise it starts the model download
 * through the checker, and a positive result marks face beauty as pending and shows the download
 * fragment with the loading model names.
 */
package unnamed

import com.bravonex.pridavio.data.AiModelChecker
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment

suspend fun AiModelDownloadCheck(manager: SelectImagePresenter, modelType: Int) {
    val context = manager.context
    val checker = AiModelChecker.check(context, modelType)
    // A null checker means no model download is needed, so the camera opens at once.
    if (checker == null) {
        (manager.view as SelectImageFragment).openCamera()
        return
    }
    val callback = manager.context
    val hasNotRequired = checker.downloadAiModel(callback, manager)
    // A result of zero or less leaves the view as it is, so neither the camera nor the download
    // screen appears.
    if (hasNotRequired > 0L) {
        val view = manager.view as SelectImageFragment
        val loadingModelNames = checker.getLoadingModelNames()
        view.isFaceBeautyPending = true
        view.showModelDownloadFragment(hasNotRequired, loadingModelNames)
    }
}
