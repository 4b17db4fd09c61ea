/*
 * Suspend helpers for photo-editing tools. They build the AI beauty item list with
 * model-availability checks, run expand and upscale jobs with timeout and failure handling, and
 * tie a block to the RESUMED lifecycle state. One helper also runs background work followed by a
 * callback. Callers supply the coroutine scope, presenter or worker each one needs, and the
 * helpers share no state with each other.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.bravonex.pridavio.data.itembean.AiBeautyRvItem
import com.bravonex.pridavio.data.itembean.base.BaseItemElement
import com.bravonex.pridavio.data.itembean.expand.ExpandJob
import com.bravonex.pridavio.data.itembean.expand.ExpandScale
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode
import com.bravonex.pridavio.data.itembean.upscale.UpscaleJob
import com.bravonex.pridavio.ui.fragment.tools.expand.ExpandPresenter.ExpandTaskException
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter
import lornenor.pictureeditor.photoeditor.R
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 加载 AI 美颜项目列表
 */
suspend fun loadAiBeautyItems(presenter: AiBeautyPresenter) {
    // faceProperty may be null, and then every selected flag below is false.
    val prop = presenter.faceProperty

    val items = mutableListOf<AiBeautyRvItem>()

    // Items are added in display order, but the numeric argument does not follow position:
    // brightness passes 6 and sits second.
    items.add(AiBeautyRvItem(
        R.string.bottom_item_node_ai_touch_auto,
        R.drawable.icon_retouch_off,
        0,
        prop != null && prop.auto
    ).also { it.mLoadState = 0 })

    items.add(AiBeautyRvItem(
        R.string.bottom_item_node_ai_touch_brightness,
        R.drawable.icon_adjust_exposure,
        6,
        prop != null && prop.brightLevel != 0
    ).also { it.mLoadState = 0 })

    items.add(AiBeautyRvItem(
        R.string.bottom_item_node_ai_touch_acne,
        R.drawable.icon_retouch_acne,
        1,
        prop != null && prop.smoothLevel != 0
    ).also { it.mLoadState = 0 })

    items.add(AiBeautyRvItem(
        R.string.bottom_item_node_ai_touch_smooth,
        R.drawable.icon_retouch_smooth,
        2,
        prop != null && prop.contrastLevel != 0
    ).also { it.mLoadState = 0 })

    items.add(AiBeautyRvItem(
        R.string.bottom_item_node_ai_touch_wrinkles,
        R.drawable.icon_retouch_wrinkles,
        3,
        prop != null && prop.saturationLevel != 0
    ).also { it.mLoadState = 0 })

    items.add(AiBeautyRvItem(
        R.string.bottom_item_node_ai_touch_dark_circles,
        R.drawable.icon_retouch_darkcircles,
        4,
        prop != null && prop.warmthLevel != 0
    ).also {
        // Dark circles, double chin and tidy get mUnlockType 2 whatever the Pro status.
        it.mUnlockType = 2
        it.mLoadState = 0
    })

    val item7 = AiBeautyRvItem(
        R.string.bottom_item_node_ai_touch_double_chin,
        R.drawable.icon_retouch_double_chin,
        7,
        prop != null && prop.shadowLevel != 0
    ).also { it.mUnlockType = 2 }

    // Awaits an Rx result from ModelUtils and casts it to Boolean; if the model reports false, the
    // item gets mLoadState 3 instead of 0.
    if (ModelUtils.beautySkinModel(presenter.context).await() as Boolean) {
        item7.mLoadState = 0
    } else {
        item7.mLoadState = 3
    }
    items.add(item7)

    items.add(AiBeautyRvItem(
        R.string.bottom_item_node_ai_touch_whiten,
        R.drawable.icon_retouch_whitenthooth,
        5,
        prop != null && prop.tintLevel != 0
    ).also { it.mLoadState = 0 })

    val item8 = AiBeautyRvItem(
        R.string.bottom_item_node_ai_touch_tidy,
        R.drawable.icon_retouch_tidy,
        8,
        prop != null && prop.highlightLevel != 0
    ).also { it.mUnlockType = 2 }

    if (ModelUtils.teethRepairModel(presenter.context).await() as Boolean) {
        item8.mLoadState = 0
    } else {
        item8.mLoadState = 3
    }
    items.add(item8)

    // For non-Pro users, every item whose mAiBeautyType is not 0 gets mUnlockType 2, so only type
    // 0 keeps the unlock state set above.
    if (!BillingHelper.getInstance(presenter.context).isPro()) {
        items.forEach {
            val item = it as AiBeautyRvItem
            if (item.mAiBeautyType != 0) {
                item.mUnlockType = 2
            }
        }
    }

    // presenter.unlockItems holds a reference to this same list.
    presenter.unlockItems = items
    // If the view is not an AiBeautyFragment, this cast throws ClassCastException.
    val frag = presenter.view as AiBeautyFragment
    frag.adapter?.setNewData(items)
}

/**
 * 执行 AI 扩展任务
 */
suspend fun ExpandPresenter.runExpandTask(
    scope: CoroutineScope,
    task: ExpandJob,
    bounds: Bounds,
    scale: ExpandScale
) {
    // The view is captured before the task runs, and the finally block uses that captured host.
    val host = view
    try {
        // Progress tracking is launched in the passed scope, not as a child of this call.
        scope.launch { trackExpandProgress(task) }
        val result: String = task.asyncAwait {
            requestExpand(task, bounds, scale)
        }
        applyResult(result, bounds)
    } catch (e: Throwable) {
        // The upload tracker is stopped on any failure, including plain cancellation, before the
        // error is classified.
        uploadTask?.let { (it.tracker as AnalyticsLogger).stop() }
        // TimeoutCancellationException is a subclass of CancellationException, so plain
        // cancellation is rethrown here while a timeout falls through to the handling below.
        if (e is CancellationException && e !is TimeoutCancellationException) throw e
        if (e is TimeoutCancellationException) {
            logger.log("expand task timeout > 120000ms", LogLevel2.Info, EmptyLogExtras)
            AnalyticsLogger.report(context, 5, "Expand")
            CommonUtils.showCenterToast(0, context.getString(R.string.hair_loading_failed))
            TaskWrapper.logFailure(context, "UseExpand", e)
        } else {
            onFailure(e)
            // Errors that are not ExpandTaskException are reported with Int.MIN_VALUE as the code.
            AnalyticsLogger.report(context, (e as? ExpandTaskException)?.errorCode ?: Int.MIN_VALUE, "Expand")
            TaskWrapper.logFailure(context, "UseExpand", e)
            TaskWrapper.reportProcessFailure(context, "Expand", e)
        }
    } finally {
        // UI cleanup runs only when taskId still equals this task; otherwise the progress dialog
        // and compare button are left alone.
        if (taskId == task) {
            val fragment = host as ExpandFragment
            fragment.progressHost().dismiss()
            if (fragment.dialog != null) {
                fragment.refreshCompareButton()
            }
        }
    }
}

/**
 * Suspends while an observer on [lifecycle] drives [block] around the RESUMED state;
 * the launched job and the observer are released on exit.
 */
suspend fun repeatWhileResumed(
    lifecycle: Lifecycle,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    // On a destroyed lifecycle this returns at once, without suspending or registering an
    // observer.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    // Ref.ObjectRef lets the observer store the job it launches, so the finally block can cancel
    // it.
    val launchedJob = Ref.ObjectRef<Job?>()
    var observer: LifecycleObserver? = null
    try {
        val state = Lifecycle.State.RESUMED
        // The continuation is handed to the observer and is not resumed here, so this call stays
        // suspended until the observer resumes it or the caller is cancelled.
        suspendCancellableCoroutine<Unit> { cont ->
            val startWorkEvent = Lifecycle.Event.upTo(state)
            // upTo(RESUMED) is ON_RESUME and downFrom(RESUMED) is ON_PAUSE, the events on which
            // work starts and stops.
            val cancelWorkEvent = Lifecycle.Event.downFrom(state)
            val mutex = Mutex()
            val created = RepeatOnLifecycleObserver(
                startWorkEvent,
                launchedJob,
                scope,
                cancelWorkEvent,
                cont,
                mutex,
                block
            )
            observer = created
            lifecycle.addObserver(created)
        }
    } finally {
        // Runs on normal exit or cancellation: it cancels any block still running, then
        // unregisters the observer.
        launchedJob.element?.cancel(null)
        observer?.let { lifecycle.removeObserver(it) }
    }
}

/**
 * Switches the upscale mode directly when possible, otherwise runs the upscale job with a time limit.
 */
suspend fun UpscalePresenter.runUpscale(
    currentMode: AiUpscalerMode,
    targetMode: AiUpscalerMode,
    callback: UpscaleCallback,
    job: UpscaleJob
) {
    // With an existing result, only the mode is switched and no time limit applies. Otherwise
    // startUpscale must finish within 120000 ms, or withTimeout throws
    // TimeoutCancellationException to the caller.
    if (state.hasResult) {
        switchMode(currentMode, targetMode, callback)
    } else {
        withTimeout(120000L) {
            startUpscale(job, callback)
        }
    }
}

/**
 * Runs [action] on a background dispatcher, then [onComplete]; failures other than cancellation are logged.
 */
suspend fun runInBackgroundThen(
    onComplete: Runnable,
    worker: BackgroundWorker,
    action: () -> Unit
) {
    // onComplete runs only if the background action did not throw. Any throwable, including
    // cancellation, is caught here, and only non-cancellation errors are logged.
    runCatching {
        withContext(Dispatchers.IO) {
            worker.execute(action)
        }
        onComplete.run()
    }.exceptionOrNull()?.let {
        if (it !is CancellationException) {
            CrashReporter.log(it, null, "")
        }
    }
}
