/*
 * Runs one bottom-bar editing function on the image edit screen. It shows loading, checks the AI
 * model, builds the bitmap on the IO dispatcher and runs a preparation step for some function
 * types. It opens the function only when the whole chain yields true. Loading is cleared
 * afterwards in every case, because failures are caught by runCatching.
 */
package unnamed

import android.graphics.Bitmap
import com.bravonex.pridavio.data.ImageBottomFunctionData
import com.bravonex.pridavio.ui.activity.ImageEditActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BottomFunctionApplyCoroutine(private val presenter: AiImagePresenter, private val functionData: ImageBottomFunctionData) {

    suspend fun execute() {
        val activity = presenter.view as ImageEditActivity
        val result = runCatching {
            activity.setLoadingState(true)
            activity.isLoading = true
            val isModelReady = presenter.checkAiModelAndDownload(functionData)
            if (!isModelReady) return@runCatching false

            val bitmap: Bitmap = runInBackground(presenter) { presenter.prepareBottomFunctionBitmap() }
            activity.isLoading = true

            // The when is the block's last expression, so its value becomes the result; unlisted
            // types count as success. A thrown exception becomes false through getOrDefault, so
            // the function stays closed.
            when (functionData.mBottomType) {
                50 -> presenter.prepareSkinTone(bitmap)
                46, 48 -> presenter.detectFacesIfNeeded(bitmap)
                30 -> presenter.prepareFaceDetection(bitmap)
                33 -> presenter.prepareFaceLandmarks(bitmap)
                else -> true
            }
        }

        if (result.getOrDefault(false)) {
            presenter.openBottomFunction(functionData)
        }

        activity.setLoadingState(false)
        activity.isLoading = false
    }
}

/** The block's value, computed off the main thread (on the IO dispatcher); the owner is not used. */
suspend fun <T> runInBackground(owner: Any, block: () -> T): T = withContext(Dispatchers.IO) { block() }
