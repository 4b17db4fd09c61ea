/*
 * Decides what happens after images are picked for a bottom type. If an AI model is still needed,
 * it starts a download and returns early. Otherwise the block runs on the main dispatcher under a
 * loading state, and its true or false result either opens photo editing or shows the no_face
 * toast.
 */
package unnamed

import android.content.Intent
import com.bravonex.pridavio.data.AiModelChecker
import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.CommonUtils.showCenterToast

suspend fun SelectImagePresenter.jumpToBottomType(
    bottomType: Int,
    dataBodyBlock: suspend (ArrayList<String>) -> Boolean,
    strings: ArrayList<String>,
    intent: Intent
) {
    val checker = AiModelChecker.check(context, bottomType)
    val fragment = mView as SelectImageFragment
    if (checker != null) {
        val taskId = checker.downloadAiModel(context, this)
        // The download screen opens only for a positive task id; the launching flag and loading
        // state are cleared either way.
        if (taskId > 0) {
            fragment.showModelDownloadFragment(taskId, checker.getLoadingModelNames())
        }
        fragment.isLaunching = false
        fragment.showLoading(false)
        return
    }
    val result = runCatching {
        fragment.isLaunching = true
        fragment.showLoading(true)
        withContext(Dispatchers.Main) {
            dataBodyBlock(strings)
        }
    }
    fragment.isLaunching = false
    fragment.showLoading(false)
    result.onSuccess { handled ->
        if (handled) {
            fragment.runWhenResumed {
                fragment.startPhotoEdit(intent, strings)
            }
            return
        }
        showCenterToast(0, context.getString(R.string.no_face))
    }
    // Only reports when the result holds a failure
    result.logError("jumpToSelectedBottomType fail, type=$bottomType")
}
