/*
 * Turns a cloud upscale upload into a suspending call. It creates a CloudAiTaskOperator on the
 * presenter's task lifecycle, stores it on the presenter, and sends the operator's status to an
 * UpscaleTaskCallback that holds the continuation. Cancelling the caller cancels the operator's
 * tasks. The request is tagged upscale_enhance with progress as its scale before the file at mPath
 * is uploaded.
 */
package unnamed

import android.content.ContextWrapper
import androidx.lifecycle.LifecycleRegistry
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscaleTaskCallback
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun upscaleRequestCoroutine(
    presenter: UpscalePresenter,
    request: UpscaleImageEntry.ImageInfo,
    progress: Float,
    mode: AiUpscalerMode
) = suspendCancellableCoroutine<Any?> { continuation ->
    val context: ContextWrapper = presenter.context
    val lifecycle = presenter.taskLifecycle

    val uploadTask = CloudAiTaskOperator(lifecycle)
    presenter.uploadTask = uploadTask

    val taskCallback = UpscaleTaskCallback(continuation, mode, presenter)
    uploadTask.statusListener = taskCallback

    continuation.invokeOnCancellation {
        uploadTask.cancelTasks()
    }

    val path = request.mPath
    val taskUpscaleRequest = FaceDetectionResult("upscale_enhance")
    taskUpscaleRequest.scale = progress.toDouble()
    uploadTask.uploadFile(taskUpscaleRequest, path)
}
