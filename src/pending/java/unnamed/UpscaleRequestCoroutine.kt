package unnamed

import android.content.ContextWrapper
import androidx.lifecycle.LifecycleRegistry
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscaleTaskCallback
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until UpscaleTaskCallback resumes the continuation. Cancelling the caller cancels the
 * upload.
 */
internal suspend fun upscaleRequestCoroutine(
    presenter: UpscalePresenter,
    request: UpscaleImageEntry.ImageInfo,
    progress: Float,
    mode: AiUpscalerMode
) = suspendCancellableCoroutine<Any?> { continuation ->
    val context: ContextWrapper = presenter.context
    val parentScope = presenter.taskOwner
    parentScope.start()
    val lifecycle: LifecycleRegistry = parentScope.lifecycleRegistry

    val uploadTask = AiTaskUploader(context, lifecycle)
    // Replaces any uploader the presenter held before.
    presenter.uploadTask = uploadTask

    val taskCallback = UpscaleTaskCallback(continuation, mode, presenter)
    // Attached before upload starts, so it is in place for the first result.
    uploadTask.client.callback = taskCallback

    continuation.invokeOnCancellation {
        uploadTask.cancel()
    }

    val path = request.getMPath()
    val taskUpscaleRequest = GetUploadRequest("upscale_enhance")
    taskUpscaleRequest.progress = progress
    uploadTask.client.upload(taskUpscaleRequest, path)
}
