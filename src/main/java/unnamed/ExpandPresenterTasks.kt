package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.bramerel.baseutils.utils.ImageUtils
import com.bravonex.pridavio.data.itembean.expand.ExpandJob
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain
import com.bravonex.pridavio.data.itembean.expand.ExpandScale
import com.bravonex.pridavio.data.itembean.expand.calculateExpandScale
import com.bravonex.pridavio.net.service.data.CloudAITaskParams
import com.bravonex.pridavio.ui.fragment.tools.expand.ExpandPresenter.ExpandTaskException
import lornenor.pictureeditor.photoeditor.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import androidx.lifecycle.lifecycleScope

/*
 * The steps of ExpandPresenter's expand run (runExpandTask in ToolTaskContinuation.kt calls them
 * by these names). They suspend, so they stand here as extensions (ExpandPresenter is Java).
 */

/**
 * Sends the source picture ([ExpandPresenter.sourcePath], else the editing property's image) to
 * the cloud "expand" function (free mode 3) on a new CloudAiTaskOperator, which becomes
 * [ExpandPresenter.uploadTask], and suspends until its listener hands back the result path, or
 * fails with [ExpandTaskException] (the server's code).
 * Cancelling the caller cancels the upload. The task's timing and its stage go where the screen's
 * StorageConfigManager listener sends them: "ProcessTime_Expand", and step 1 (making) of the
 * progress page once the upload stalls. [bounds] is not sent: the frame travels as the uploaded
 * canvas and its mask, built from [scale].
 */
suspend fun ExpandPresenter.requestExpand(task: ExpandJob, bounds: Bounds, scale: ExpandScale): String =
    suspendCancellableCoroutine { cont ->
        // The picture being expanded: the one set on the presenter, else the editing property's image.
        val path = sourcePath?.takeIf { it.isNotEmpty() }
            ?: (viewModel.chainStore.value as ExpandRecordChain?)?.mEditingProperty?.aspect?.mPath
        if (path.isNullOrEmpty()) {
            cont.resumeWithException(IllegalStateException("expand source path is empty"))
            return@suspendCancellableCoroutine
        }
        sourcePath = path
        val operator = CloudAiTaskOperator(lifecycleOwner.lifecycle)
        // Replaces any task the presenter held before.
        uploadTask = operator
        val presenter = this
        operator.statusListener = object : StoreListener {
            override fun onTaskStart(function: String?) {
                presenter.startTime = System.currentTimeMillis()
            }

            override fun onTaskStageTime(stage: Int, value: Long, function: String?) {
                if (stage == 1 && value < 0L) {
                    (presenter.view as? ExpandFragment)?.progressHost()?.setStep(1)
                }
            }

            override fun onTaskSuccess(taskStatus: Int, function: String?, resultUrl: String?, cloudUrl: String?) {
                val start = presenter.startTime
                presenter.startTime = 0L
                if (start > 0L) {
                    Analytics.logDuration(presenter.context, "ProcessTime_Expand", System.currentTimeMillis() - start)
                }
                // A cancelled or already resumed run is left alone.
                if (!cont.isActive) return
                if (resultUrl.isNullOrEmpty()) {
                    cont.resumeWithException(ExpandTaskException(taskStatus, "expand resultUrl is empty"))
                } else {
                    cont.resume(resultUrl)
                }
            }

            override fun onTaskFailed(taskStatus: Int, errorCode: Int, function: String?, message: String?) {
                presenter.startTime = 0L
                if (cont.isActive) {
                    cont.resumeWithException(ExpandTaskException(errorCode, message))
                }
            }
        }
        cont.invokeOnCancellation { operator.cancelTasks() }
        val photo = BitmapFactory.decodeFile(path)
        if (photo == null) {
            operator.failTask(0, "expand", "file is invalid")
            return@suspendCancellableCoroutine
        }
        // The picture sent is the chosen frame: the photo at its place on a canvas grown by the
        // frame's reach past each side ([scale], fractions of the photo's size), with a mask whose
        // white part is the area the service fills (the upload's "mask" becomes the expand data's
        // maskUrl, as ai_remove's mask does).
        val left = (photo.width * scale.left).roundToInt()
        val top = (photo.height * scale.top).roundToInt()
        val canvas = Bitmap.createBitmap(left + photo.width + (photo.width * scale.right).roundToInt(),
            top + photo.height + (photo.height * scale.bottom).roundToInt(), Bitmap.Config.ARGB_8888)
        Canvas(canvas).drawBitmap(photo, left.toFloat(), top.toFloat(), null)
        val mask = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
        Canvas(mask).apply {
            drawColor(Color.WHITE)
            drawRect(left.toFloat(), top.toFloat(), (left + photo.width).toFloat(), (top + photo.height).toFloat(), Paint().apply { color = Color.BLACK })
        }
        if (!StringUtils.isNetworkAvailable(context)) {
            operator.failTask(1, "expand", "network_not_available")
            return@suspendCancellableCoroutine
        }
        operator.statusListener?.onTaskStart("expand")
        val params = operator.buildParamsFromBitmap(canvas, Collector.hashBitmap(mask), "expand")
        // Free expand (mode 3): fixedsize false.
        params.expand = CloudAITaskParams.ExpandData()
        val files = arrayListOf<UploadItem>()
        for ((bitmap, tag) in listOf(canvas to "original", mask to "mask")) {
            files.add(UploadItem(bitmap).also { it.tag = tag; it.category = AbstractValueDecoder.mapping("expand") })
        }
        operator.uploadFiles(params, "expand", ".png", files)
    }

/**
 * Moves the progress page's percent while [task] is the presenter's current job: one point every
 * 1.2 s up to 99 (the run's two-minute limit), ending early once the job, after it started, is
 * no longer running.
 */
suspend fun ExpandPresenter.trackExpandProgress(task: ExpandJob) {
    val page = (view as? ExpandFragment)?.progressHost() ?: return
    page.setStep(0)
    var percent = 0
    var started = false
    while (taskId === task && percent < 99) {
        val running = task.isRunning()
        if (started && !running) break
        started = started || running
        percent++
        page.setProgress(percent)
        delay(1200L)
    }
}

/**
 * The result becomes the editing property's result image (its size read from the file, else the
 * frame's), inside the expanded frame [bounds]. It is recorded as the chain's next record, whose
 * mProperty is the frame it was expanded from (hasExpandResult, restart and undo read it); the
 * record before keeps its own frame. The change is emitted.
 * For a non-pro user it counts as one of the day's free expands, and the page's label shows the count.
 */
fun ExpandPresenter.applyResult(result: String, bounds: Bounds) {
    val chain = viewModel.chainStore.value as ExpandRecordChain? ?: return
    val editing = chain.mEditingProperty
    chain.mEditingProperty = editing.copy().also { it.resultImage = editing.resultImage }
    val size = ImageUtils.getImageSize(context, result)
    val width = if (size != null && size.width > 0) size.width else bounds.width().roundToInt()
    val height = if (size != null && size.height > 0) size.height else bounds.height().roundToInt()
    editing.bounds = RectF(bounds)
    editing.resultImage = OriginalRatio(result, width, height)
    val record = ExpandRecordChain(chain.mInitProperty, editing.copy(), chain)
    record.mEditingProperty = editing
    chain.mNext = record
    viewModel.chainStore.value = record
    AiExpandViewModel.applyEditingProperty(viewModel, 3)
    // A non-pro user's expand that came back uses one of today's free expands.
    if (!BillingHelper.getInstance(context).isPro()) {
        ExpandPresenter.consumeFreeUse()
        (view as? ExpandFragment)?.updateProUnlockHint()
    }
}

/** A failed run (not a timeout): logged, and the user told the expand failed unless it was cancelled. */
fun ExpandPresenter.onFailure(e: Throwable) {
    logger.logError("expand task failed", e)
    if (e !is CancellationException) {
        CommonUtils.showCenterToast(0, context.getString(R.string.hair_loading_failed))
    }
}

/**
 * Runs [task] on the screen's lifecycle (ExpandPresenter.startJob), as the flash tool runs its
 * job: the expand run within the two-minute limit (runExpandTask reports the timeout), and the
 * job's start on the host's unlock helper. The frame and its scale come from the job's property.
 */
fun ExpandPresenter.launchExpandJob(task: ExpandJob) {
    val property = task.mExpandProperty
    val bounds = property.bounds.let { Bounds(it.left, it.top, it.right, it.bottom) }
    val scale = property.calculateExpandScale() ?: ExpandScale(0f, 0f, 0f, 0f, property.aspect.value())
    lifecycleOwner.lifecycleScope.launch {
        withTimeout(120_000L) { runExpandTask(this, task, bounds, scale) }
    }
    lifecycleOwner.lifecycleScope.launch { task.startTask((view as ExpandFragment).taskHost()) }
}
