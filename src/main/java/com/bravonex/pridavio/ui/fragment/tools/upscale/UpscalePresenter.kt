package com.bravonex.pridavio.ui.fragment.tools.upscale

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bramerel.baseutils.utils.ImageUtils
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import com.bravonex.pridavio.data.itembean.upscale.AiUpscaleDataInstanceHelper
import com.bravonex.pridavio.data.itembean.upscale.AiUpscaleItem
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry
import com.bravonex.pridavio.data.itembean.upscale.UpscaleJob

import lornenor.pictureeditor.photoeditor.R

import java.util.Objects
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.math.roundToInt

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

import unnamed.BasePresenter
import unnamed.Analytics
import unnamed.CommonUtilsKt
import unnamed.ImageSize
import unnamed.upscaleRequestCoroutine
import unnamed.ItemDownloadManager
import unnamed.Logger2
import unnamed.StringUtils
import unnamed.NetworkStateListener
import unnamed.NetworkStateManager
import unnamed.Preferences
import unnamed.TaskHandle
import unnamed.CommonUtils
import unnamed.UpscaleView
import unnamed.UpscaleViewModel
import unnamed.setLiveDataValue

class UpscalePresenter(
    view: UpscaleView,
    private val imageEntryHolder: UpscaleViewModel,
    private val coroutineScope: LifecycleOwner
) : BasePresenter(view), NetworkStateListener {

    /**
     * Construction fails at once if context is null.
     */
    private val instanceHelper = AiUpscaleDataInstanceHelper(Objects.requireNonNull(context))

    /** The page's view model (SuspendTaskRunner kind 20 posts the new image entry to it). */
    @JvmField
    val viewModel: UpscaleViewModel = imageEntryHolder

    var runningJob: UpscaleJob? = null

    var jobHandle: TaskHandle? = null

    /** Set once [destroy] ran; network events after that are ignored. */
    var isDestroyed = false

    class UpscaleEnhanceException(message: String, cause: Throwable) : Exception(message, cause)

    /** A failed upscale run, recorded for the crash report with the failure as its cause (UpscaleJobLambda). */
    class RecordUpscaleFail(cause: Throwable) : Exception(cause)

    suspend fun prepareSampleEntry(
        upscaleMode: AiUpscalerMode,
        imageMode: AiUpscalerMode,
        callback: CompletableDeferred<UpscaleImageEntry>
    ): Unit =
        with(instanceHelper) {
            val sampleImage: String = getSampleResultPathByMode(upscaleMode) ?: ""
            if (sampleImage.isEmpty()) {
                callback.completeExceptionally(IllegalArgumentException("$upscaleMode pathByMode is empty"))
                return@with
            }

            /**
             * Even a cached sample waits 1.5 s before any entry is built.
             */
            if (CommonUtilsKt.isValidFilePath(sampleImage)) {
                delay(1_500L)
            } else {
                val sampleItem: AiUpscaleItem = getMAiUpscaleSampleItem()
                val error = downloadSampleItem(this@UpscalePresenter.context, sampleItem).exceptionOrNull()

                // Cancellation is not reported. Any other failure is reported but does not end
                // this path; the file check below decides the outcome.
                if (error != null && error !is CancellationException) {
                    Analytics.recordException(UpscaleEnhanceException("download simple zip failed", error), null, "")
                }
            }

            if (!CommonUtilsKt.isValidFilePath(sampleImage)) {
                callback.completeExceptionally(IllegalArgumentException("$upscaleMode File($sampleImage) is not exists"))
                return@with
            }

            /**
             * Network is checked before and after the 1 s wait, so losing the connection during
             * the wait fails the callback.
             */
            if (!StringUtils.isNetworkAvailable(this@UpscalePresenter.context)) {
                callback.completeExceptionally(IllegalArgumentException("$upscaleMode NetWorkUtils isAvailable false"))
                return@with
            }

            /**
             * Hops to the main dispatcher and back with no work; withContext also throws here if
             * the coroutine was cancelled, so a cancelled caller stops before the second network
             * check.
             */
            withContext(Dispatchers.Main.immediate) { }

            delay(1_000L)

            if (!StringUtils.isNetworkAvailable(this@UpscalePresenter.context)) {
                callback.completeExceptionally(IllegalArgumentException("$upscaleMode NetWorkUtils isAvailable false"))
                return@with
            }

            val newImageEntry = createUpscaleEntry(upscaleMode, sampleImage, imageMode)

            if (newImageEntry != null) {
                callback.complete(newImageEntry)
            } else {
                callback.completeExceptionally(IllegalArgumentException("$upscaleMode imageEntry == null"))
            }
        }

    suspend fun upscaleImage(job: UpscaleJob, callback: CompletableDeferred<UpscaleImageEntry>) {
        val upscaleMode: AiUpscalerMode = job.mTargetMode
        val maxSide = upscaleMode.maxSide()
        val imageMode: AiUpscalerMode = job.mCurrSelectMode
        val srcInfo = job.mSrcInfo
        // A zero or negative longest side gives scale 1.0. For example, 3000x2000 with a max side
        // of 4096 gives 4096 / 3000 * 100 = 136.53, which rounds to 137, so the scale is 1.37.
        val max = maxOf(srcInfo.mWidth, srcInfo.mHeight)
        // Scale that brings the longer side to the mode's max side, rounded to two decimals
        val scale = if (max > 0) (maxSide.toFloat() / max * 100.0f).roundToInt() / 100.0f else 1.0f

        // ImageUpscaler.upscale is called on the main dispatcher.
        val resultPath: String = withContext(Dispatchers.Main.immediate) {
            upscaleRequestCoroutine(this@UpscalePresenter, srcInfo, scale, upscaleMode) as String
        }

        val newImageEntry = createUpscaleEntry(upscaleMode, resultPath, imageMode)

        if (newImageEntry != null) {
            callback.complete(newImageEntry)
        } else {
            callback.completeExceptionally(IllegalArgumentException("$upscaleMode imageEntry == null"))
        }
    }

    suspend fun downloadSampleItem(context: Context, item: AiUpscaleItem): Result<Any?> =
        suspendCancellableCoroutine { continuation ->
            ItemDownloadManager.getInstance(context).download(true, item, { result -> continuation.resume(result) }, 0)
        }

    fun syncSourcePath(): Boolean {
        val currentImage = graphicItem.container?.getSelectedOrFirstItem() ?: return false

        val srcInfo = imageEntryHolder.mImageEntryLiveData.value.mSrcInfo
        val nextPath = currentImage.imagePath

        if (srcInfo.mPath != nextPath) {
            coroutineScope.lifecycleScope.launch(Dispatchers.IO) {
                val size = ImageUtils.getImageSize(context, nextPath)
                if (size != null) {
                    // The entry is read again on the main thread so the copy starts from the latest
                    // value. An unreadable size leaves the entry unchanged.
                    withContext(Dispatchers.Main) {
                        val imageEntry = imageEntryHolder.mImageEntryLiveData.value
                        imageEntryHolder.mImageEntryLiveData.value =
                            imageEntry.copy(
                                mSrcInfo = imageEntry.mSrcInfo.copy(mPath = nextPath, mWidth = size.width, mHeight = size.height)
                            )
                    }
                }
            }
        }
        return true
    }

    fun createUpscaleEntry(upscaleMode: AiUpscalerMode, path: String, imageMode: AiUpscalerMode): UpscaleImageEntry? {
        val size: ImageSize? = ImageUtils.getImageSize(context, path)

        // A missing, zero or negative size yields null, and callers complete the deferred
        // exceptionally.
        if (size == null || size.width <= 0 || size.height <= 0) {
            Logger2.log("UpscalePresenter", "onUpScaleSuccess: imageSize is null")
            return null
        }

        val imageEntry: UpscaleImageEntry = imageEntryHolder.mImageEntryLiveData.value
        // If the selection still equals the job's imageMode, the new result becomes selected;
        // otherwise the selection is set to imageMode.
        val nextMode: AiUpscalerMode = if (imageEntry.mSelectedMode == imageMode) upscaleMode else imageMode

        val itemByMode: BaseItemElement? = instanceHelper.getItemByMode(upscaleMode)
        itemByMode?.let {
            // The try-out counter goes up once per readable result, keyed by item id. It still
            // counts when upscaleMode is SRC and null is returned.
            val key = "AIGC_PRO_TRYOUT_COUNT_${it.mItemId}"
            Preferences.putInt(key, Preferences.getInt(key, 0) + 1)
        }

        return when (upscaleMode) {
            AiUpscalerMode.SRC -> null

            AiUpscalerMode.HD ->
                imageEntry.copy(
                    mHdInfo = imageEntry.mHdInfo.copy(mPath = path, mWidth = size.width, mHeight = size.height),
                    mSelectedMode = nextMode
                )

            AiUpscalerMode.QHD ->
                imageEntry.copy(
                    mQhdInfo = imageEntry.mQhdInfo.copy(mPath = path, mWidth = size.width, mHeight = size.height),
                    mSelectedMode = nextMode
                )

            AiUpscalerMode.UHD ->
                imageEntry.copy(
                    mUhdInfo = imageEntry.mUhdInfo.copy(mPath = path, mWidth = size.width, mHeight = size.height),
                    mSelectedMode = nextMode
                )
        }
    }

    fun startUpscale(job: UpscaleJob) {
        val upscaleMode: AiUpscalerMode = job.mTargetMode
        val imageMode: AiUpscalerMode = job.mCurrSelectMode
        job.mSrcInfo

        // A mode that already has a result path is just selected, with no network or download.
        if (imageEntryHolder.mImageEntryLiveData.value.findImageInfoByMode(upscaleMode).mPath.isNotEmpty()) {
            val imageEntryProperty = imageEntryHolder::mImageEntryLiveData
            setLiveDataValue(
                imageEntryProperty,
                imageEntryProperty.get().value.copy(mSelectedMode = upscaleMode)
            )
        } else {
            if (StringUtils.isNetworkAvailable(context)) {
                coroutineScope.lifecycleScope.launch {
                    val result = CompletableDeferred<UpscaleImageEntry>()
                    prepareSampleEntry(upscaleMode, imageMode, result)
                    runCatching { result.await() }
                        .onSuccess { imageEntryHolder.mImageEntryLiveData.value = it }
                        .onFailure { CommonUtils.showCenterToast(0, context.getString(R.string.hair_loading_failed)) }
                }
                // The job is recorded right after launching, before the sample finishes, and only
                // on the online path. Offline, runningJob is left as it was.
                runningJob = job
            } else {
                CommonUtils.showCenterToast(0, context.getString(R.string.hair_loading_failed))
            }
        }
    }


    fun refreshRunningJob() {
        // The local copy keeps this job in the coroutine even if runningJob is reassigned later.
        val runningJob: UpscaleJob = runningJob ?: return
        coroutineScope.lifecycleScope.launch {
            unnamed.UpscaleJobLambda(this@UpscalePresenter, runningJob, runningJob.mTargetMode, runningJob.mCurrSelectMode).invoke(this)
        }
        // The run waits (RewardAdTask.asyncAwait is lazy) until the job is started on the host's unlock helper.
        coroutineScope.lifecycleScope.launch {
            val host = (view as unnamed.UpscaleFragment).toolsActivity
            host.disableResponseAd = true
            runningJob.startTask(host.getUnlockStat())
        }

    }

    fun cancelJob() {
        runningJob?.cancelTask()

        jobHandle?.let { it.task.cancel() }
        jobHandle = null
    }

    override fun onNetworkStateChanged(connected: Boolean) {
        if (connected) {
            // syncSourcePath returns false only when there is no current image. Only then is the
            // sample re-downloaded. When it returns true, it may start a size refresh as a side
            // effect.
            if (!isDestroyed && !isDestroyed && !syncSourcePath()) {
                coroutineScope.lifecycleScope.launch {
                    downloadSampleItem(context, instanceHelper.getMAiUpscaleSampleItem())
                }
            }
        }
    }

    fun getPresenterType(): Int {
        return 0
    }

    fun isFullScreenMode(): Boolean {
        return false
    }

    override fun onPresenterCreated(intent: Intent?, startArgs: Bundle?, savedInstanceState: Bundle?) {
        super.onPresenterCreated(intent, startArgs, savedInstanceState)
        // The listener is registered here and removed in destroy.
        NetworkStateManager.getInstance(context).addListener(this)
    }

    override fun destroy() {
        super.destroy()
        isDestroyed = true
        jobHandle?.let { it.task.cancel() }
        jobHandle = null
        NetworkStateManager.getInstance(context).removeListener(this)
    }

    override fun onNetworkTypeChanged(isWifi: Boolean) {
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return

        // A missing or undecodable saved job gives null and restores nothing.
        val job: UpscaleJob? = runCatching {
            savedInstanceState.getString("mRunningUpscaleJob")
                ?.let { Json.decodeFromString(UpscaleJob.serializer(), it) }
        }.getOrNull()

        // startUpscale runs first because it may set runningJob; refreshRunningJob does nothing
        // while runningJob is null.
        if (job != null) {
            job.checkAdComplete()
            startUpscale(job)
            refreshRunningJob()
        }
    }

    override fun saveState(outState: Bundle?) {
        super.saveState(outState)

        val runningJob = runningJob ?: return

        // The job is saved only while it is running. The key must match the one read in
        // onRestoreInstanceState.
        if (outState != null && runningJob.isRunning()) {
            outState.putString(
                "mRunningUpscaleJob",
                Json.encodeToString(UpscaleJob.serializer(), runningJob)
            )
        }
    }

    /** The queued or running job (UpscaleFragment's name for [runningJob]). */
    val mTaskProcess: UpscaleJob?
        get() = runningJob

    /** Stops the running job (UpscaleFragment's name for [cancelJob]). */
    fun terminalJob() = cancelJob()

    /**
     * Queues [job] after stopping the previous one; it starts with [refreshRunningJob], at once or after
     * the Pro page / carton unlock dialog.
     */
    fun processTaskJob(job: UpscaleJob) {
        cancelJob()
        runningJob = job
    }

    /** The upload task of the running upscale request (upscaleRequestCoroutine replaces it). */
    var uploadTask: unnamed.CloudAiTaskOperator? = null

    /** The lifecycle the cloud upload follows: the screen's view. */
    val taskLifecycle: androidx.lifecycle.Lifecycle
        get() = coroutineScope.lifecycle

    /** The picture of the tools screen and the UHD unlock state. */
    val graphicItem = GraphicItem()

    inner class GraphicItem {
        /** The tools screen's container (the service state's), with the edited picture. */
        val container: com.bramerel.process.photographics.data.graphics_item.ContainerItem?
            get() = unnamed.ServiceState.getInstance(context).primary as? com.bramerel.process.photographics.data.graphics_item.ContainerItem

        /** True once the UHD upscale item is unlocked (its unlock type or a reward ad). */
        val isUnlocked: Boolean
            get() = instanceHelper.getItemByMode(AiUpscalerMode.UHD)?.let {
                unnamed.BillingHelper.getInstance(context).isUnlocked(it.mUnlockType, 7, it.mUnlockId)
            } ?: false
    }

    /**
     * Shows the source picture while [show] (the compare button is held), else the selected mode's
     * image: drawn as the edited item's result, as the enhance tool draws its result.
     */
    fun showOrigin(show: Boolean) {
        val entry = imageEntryHolder.mImageEntryLiveData.value
        val path = if (show) "" else entry.findImageInfoByMode(entry.mSelectedMode).mPath
        val params = graphicItem.container?.getEditingGridItem()?.drawParams ?: return
        params.resultPath = if (path == entry.mSrcInfo.mPath) "" else path
        (view as? unnamed.ToolsBaseFragment<*, *, *>)?.refreshSurface()
    }

    /** Run at view creation: draws the selected image now and whenever the entry changes. */
    suspend fun restoreUI() = withContext(Dispatchers.Main.immediate) {
        imageEntryHolder.mImageEntryLiveData.observe(coroutineScope) { showOrigin(false) }
    }

    /** Compare button: the source shows while it is held (TouchDispatcher kind 7). */
    fun handleTouch(event: android.view.MotionEvent, v: android.view.View): Boolean {
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> { showOrigin(true); v.isPressed = true }
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> { showOrigin(false); v.isPressed = false }
        }
        return true
    }

    /**
     * The progress step UpscaleJobLambda runs beside the upscale: the page's progress dialog is shown
     * (the run dismisses it when it ends), its ad tip only for a job that waits for an ad.
     */
    fun showUpscaleProgress(job: UpscaleJob) {
        val fragment = view as unnamed.UpscaleFragment
        val dialog = fragment.getOrCreateUpscaleDialog()
        dialog.setProgress(0)
        dialog.setTipVisible(job.isShowAd)
        dialog.addProgressDialog(fragment.childFragmentManager)
    }

    /** What runUpscale checks first (ToolTaskContinuation's name): see [RunState.hasResult]. */
    val state = RunState()

    inner class RunState {
        /** True when the running job's target mode already has a result path: the mode is then only switched. */
        val hasResult: Boolean
            get() {
                val job = runningJob ?: return false
                return imageEntryHolder.mImageEntryLiveData.value.findImageInfoByMode(job.mTargetMode).mPath.isNotEmpty()
            }
    }

    /**
     * Selects a mode that already has a result, with no network: as in [createUpscaleEntry], the
     * selection moves to [targetMode] if it still is [currentMode], else it is set to [currentMode];
     * the new entry goes to [callback].
     */
    fun switchMode(currentMode: AiUpscalerMode, targetMode: AiUpscalerMode, callback: CompletableDeferred<UpscaleImageEntry>) {
        val entry = imageEntryHolder.mImageEntryLiveData.value
        val nextMode = if (entry.mSelectedMode == currentMode) targetMode else currentMode
        callback.complete(entry.copy(mSelectedMode = nextMode))
    }

    /** Runs [job]'s upscale now (it becomes the running job) and suspends until [callback] has its entry or failure. */
    suspend fun startUpscale(job: UpscaleJob, callback: CompletableDeferred<UpscaleImageEntry>) {
        runningJob = job
        upscaleImage(job, callback)
    }
}
