/*
 * Drives the flash edit screen. It uses preferences and billing state to decide whether to show
 * the precise-update dialog, the IAP dialog or the pro page, or to start right away. Jobs run in
 * lifecycle-bound coroutines, and runFlashTask chains preparation, the AI flash flow, an executor,
 * upload tracking, cleanup, a task queue and a prepare gateway, then collects them on the
 * background dispatcher into a FlashResultSink. The job field holds the current job, which
 * saveState serializes only while it runs and restoreState decodes to resume it.
 */
package unnamed

import com.bravonex.pridavio.ui.fragment.edit.adjust.FlashFragment.ProcessState
import com.bravonex.pridavio.ui.fragment.edit.adjust.FlashFragment.ProgressStage
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bravonex.pridavio.data.itembean.adjust.FlashJob
import com.bravonex.pridavio.mvp.presenter.edit.adjust.ImageFlashPresenter.RecordFlashFail
import com.bravonex.pridavio.ui.fragment.edit.adjust.FlashFragment
import com.ixdaza.ai_flash.AiFlashFlow
import lornenor.pictureeditor.photoeditor.R
import kotlinx.coroutines.TimeoutCancellationException
import java.util.Objects
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import unnamed.AllowUpdatePreciseDialog as AllowUpDatePreciseFragment
import unnamed.FlashIapDialogFragment as FlashIapDialog
import unnamed.Preferences as AppPreferences
import unnamed.TaskWrapper as FlashFailureHandler

class FlashPresenter(val fragment: FlashFragment, val lifecycleOwner: LifecycleOwner) : BasePresenter(fragment) {
    /**
     * Only startJob sets this field. saveState and checkAndShowDialog read it to tell whether a
     * job is running.
     */
    public var job: FlashJob? = null
    val aiFlashFlow: AiFlashFlow by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceSupplier(10) as () -> AiFlashFlow)
    val flowExecutor: FlowExecutor by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FlashComponentFactory(11))
    val prepareGateway: PrepareGateway by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FlashComponentFactory(12))
    val uploader: CloudResourceResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FlashComponentFactory(13))
    val taskQueue: FlashTaskQueue

    init {
        val options = QueueOptions()
        // sharedStrategy is set through the class rather than the options instance, so each
        // presenter created replaces it for every reader. It is set before FlashTaskQueue is built
        // from the options.
        QueueOptions.sharedStrategy = StrategyWrapper(StrategyLambda(1))
        taskQueue = FlashTaskQueue(options)
    }

    /**
     * Property initializers run in declaration order, so this logger is not yet set while the init
     * block above runs.
     */
    val logger = ToolLogger(javaClass.simpleName)

    suspend fun runFlashTask(flashJob: FlashJob, sink: FlashResultSink) {
        // The input image is prepared through the uploader before anything else runs. Its fields
        // build FlashRequest, and its resourceKeys are later handed to cleanup.
        val prepared = TaskPreparation.prepare(uploader, context, "flash", flashJob.mImagePath)
        val outputDir = StoragePaths.rootDir(context) + "/flash/"
        SharedUtils.ensureDir(outputDir)
        val request = FlashRequest(
            prepared.mediaInput,
            prepared.mediaMeta,
            outputDir,
            prepared.enabled,
            prepared.label,
            prepared.options
        )
        val flashStep: FlowStep = aiFlashFlow
        val flashFlow = flashStep.execute(request)
        val executorStep: FlowStep = flowExecutor
        // Each stage wraps the one before it. The flash flow is mapped with FlashFlowLambda and
        // run by flowExecutor, then upload tracking records into uploadedMap, cleanup gets the
        // resource keys, and the task queue and prepare gateway enclose it in turn.
        val executed = executorStep.execute(
            WrappedFlow(2, TransformedFlow(flashFlow, FlashFlowLambda(this, flashJob, sink, null, 5)))
        )
        val keys = SharedUtils.toSet(prepared.resourceKeys)
        val uploadedMap = LinkedHashMap<Any?, Any?>()
        val tracked = TransformedFlow(executed, UploadTrackLambda(uploadedMap, uploader, null, 3))
        val withCleanup = CompletionFlow(1, tracked, ResourceCleanupLambda(keys, uploader, null, 0))
        val queued = FlowBuilders.channelOf(QueueLambda(taskQueue, withCleanup, null, 10))
        val gated = FlowBuilders.channelOf(
            GatewayLambda(prepareGateway, GatewayProgressLambda(this, null, 11), queued, null)
        )
        // Everything up to the gateway runs on the background dispatcher. ResultLambda sees each
        // item after the switch, and SinkLambda wraps the outermost stage.
        val onBackground = FlowBuilders.onDispatcher(gated, AppDispatchers.background)
        val observed = EachFlow(onBackground, ResultLambda(this, null, 5))
        FlowBuilders.collectAll(CompletionFlow(1, observed, SinkLambda(sink, null)))
    }

    /**
     * Every failure is logged and recorded, then handled in one of two ways. A
     * TimeoutCancellationException gets reports with type 5 and a toast, with no error dialog. Any
     * other error goes through the generic reports and showError. Both paths end with
     * cancelTaskIfCancelled.
     */
    fun onTaskFailure(e: Throwable, failedJob: FlashJob) {
        val log = logger
        val level = LogLevel2.Info
        log.printLog("onTaskFailure:$e", level, emptySet<Any?>())
        Analytics.recordException(RecordFlashFail(e), null, "")
        val flashFragment = fragment as FlashFragment
        // requireNonNull runs before the branch, so a null host activity throws
        // NullPointerException even on a timeout, after logging and Analytics have already run.
        val failureHandler = FlashFailureHandler(Objects.requireNonNull(flashFragment.hostActivity), false)
        if (e is TimeoutCancellationException) {
            log.printLog("flash task timeout > 120000ms", level, emptySet<Any?>())
            CloudAiTaskOperator.reportFailureType(context, 5, "Flash")
            CloudAiTaskOperator.logErrorType(5, "UseFlash_Failed")
            CommonUtils.showToast(0, context.getString(R.string.hair_loading_failed))
            FlashFailureHandler.cancelTaskIfCancelled(context, failedJob, e)
            return
        }
        FlashFailureHandler.reportProcessFailure(context, "Flash", e)
        FlashFailureHandler.logFailure(context, "UseFlash", e)
        failureHandler.showError(e)
        FlashFailureHandler.cancelTaskIfCancelled(context, failedJob, e)
    }

    fun deliverResult(srcPath: String, resultPath: String) {
        Analytics.resumedPages
        TextUtils.isEmpty("")
        val flashFragment = fragment as FlashFragment
        val bundle = Bundle()
        bundle.putString("FlashFragmentResultPath", resultPath)
        bundle.putString("FlashFragmentResultSrcPath", srcPath)
        // The result is posted under the FlashFragment key before the fragment closes itself. A
        // listener on the parent fragment manager reads both paths from it.
        flashFragment.parentFragmentManager.setFragmentResult("FlashFragment", bundle)
        flashFragment.closeFragment()
    }
    
    override fun saveState(bundle: Bundle?) {
        super.saveState(bundle)
        if (bundle != null) {
            // Only a running job is written, as JSON under mFlashJob. A null bundle, no job or a
            // job that is not running leaves that key absent, so restoreState then does nothing.
            var temp = job
            if (temp != null) {
                if (temp.isRunning() == true) {
                    bundle.putString("mFlashJob", Json.encodeToString(FlashJob.serializer(), temp))
                }
            }
            
        }
       
    }
    
    fun getLayoutId(): Int {
        return R.layout.fragment_flash
    }
    
    /**
     * Returns at once while a job runs. Until ConfirmUpdatePreciseFlash is true, only the
     * precise-update dialog is shown. After that, pro users start directly and others get the ad
     * dialog or the pro page.
     */
    public fun checkAndShowDialog() {
        var temp = job
        if (temp != null) {
            if (temp.isRunning() == true) {
                return
            }
            
        }
        if (!AppPreferences.getBoolean("ConfirmUpdatePreciseFlash", false)) {
            val flashFragment = fragment as FlashFragment
            val result = runCatching {
                val dialog = AllowUpDatePreciseFragment()
                dialog.resultKey = "com.bravonex.pridavio.ui.fragment.dialog.AllowUpDatePreciseFragment"
                val bundle = Bundle()
                bundle.putSerializable("AllowUpDataPreciseItem", AllowUpDatePreciseFragment.createFlashHelpItem(flashFragment.requireContext()))
                bundle.putBoolean("ARGUMENTS_IS_FLASH", true)
                dialog.arguments = bundle
                dialog.show(flashFragment.childFragmentManager, AllowUpDatePreciseFragment::class.java.name)
                if (!flashFragment.isRestored) {
                    Analytics.resumedPages
                    TextUtils.isEmpty("")
                }
            }
            if (result.exceptionOrNull() != null) {
                flashFragment.closeFragment()
            }
            ResultReporter.report(result)
            return
        }
        if (BillingHelper.getInstance(context).isPro()) {
            startWithProgress()
            return
        }
        val flashFragment = fragment as FlashFragment
        // The stored reward count is capped at 3, so a stored 5 reads as 3 and the check below
        // reduces to count == 3.
        var count = AppPreferences.getInt("FlashRewardCount", 0)
        if (count > 3) {
            count = 3
        }
        // Bundle.getBoolean gives false for a missing key, so autoOpen is null only when the
        // fragment has no arguments. Null counts like false below.
        val autoOpen = flashFragment.arguments?.getBoolean("ARGUMENTS_IMAGE_AUTO_OPEN")
        // Reward count used up and not auto-opened: go to the pro page instead of the ad dialog
        if (count >= 3 && autoOpen != true) {
            flashFragment.closeFragment()
            flashFragment.hostActivity.showProPage("Expand", FlashFragment.ProFromIdentifyForFlash(), true)
            return
        }
        val result = runCatching {
            val dialog = FlashIapDialog()
            val bundle = Bundle()
            bundle.putInt("ARGUMENTS_AD_COUNT", count)
            dialog.arguments = bundle
            dialog.resultKey = "com.bravonex.pridavio.mvp.presenter.edit.adjust.FlashIapDialog"
            dialog.show(flashFragment.childFragmentManager, "com.bravonex.pridavio.mvp.presenter.edit.adjust.FlashIapDialog")
        }
        if (result.exceptionOrNull() != null) {
            flashFragment.closeFragment()
        }
        ResultReporter.report(result)
    }

    override fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            var temp: FlashJob?
            try {
                var flashJobStr = bundle.getString("mFlashJob")
                if (flashJobStr != null) {
                    temp = Json.decodeFromString(FlashJob.serializer(), flashJobStr)
                } else {
                    temp = null
                }
            } catch (e: Throwable) {
                temp = null
            }
            // A restored job repeats the progress UI steps of startWithProgress. It skips the
            // network check and resumes the decoded job instead of creating a new one.
            if (temp != null) {
                var flashFragment = fragment as FlashFragment
                var progressView = flashFragment.binding.progressLayout
                progressView.visibility = View.VISIBLE
                val stage = ProgressStage.START
                flashFragment.processState = ProcessState.Started(stage)
                flashFragment.applyEffect(stage)
                startJob(temp)
            }
        }
        
    }

    public fun startJob(newJob: FlashJob) {
        var lifecycleOwner = lifecycleOwner
        // lifecycleScope is the same scope as lifecycle.coroutineScope, so both coroutines are
        // cancelled together when the lifecycle is destroyed. That scope uses Main.immediate, so
        // on the main thread each coroutine runs until its first suspension before job is
        // assigned.
        lifecycleOwner.lifecycleScope.launch { FlashJobCoroutine(this@FlashPresenter, newJob).invoke(this) }
        lifecycleOwner.lifecycle.coroutineScope.launch { FlashJobCoroutine(newJob, this@FlashPresenter, 2).invoke(this) }
        job = newJob
    }

    
    public fun startWithProgress() {
        // Without a network, a failure toast appears and the fragment closes before any progress
        // UI or job is started.
        if (!StringUtils.isNetworkAvailable(context)) {
            CommonUtils.showToast(0, context.getString(R.string.hair_loading_failed))
            (fragment as FlashFragment).closeFragment()
            return
        }
        var flashFragment = fragment as FlashFragment
        var progressView = flashFragment.binding.progressLayout
        progressView.visibility = View.VISIBLE
        val stage = ProgressStage.START
        flashFragment.processState = ProcessState.Started(stage)
        flashFragment.applyEffect(stage)
        // The new job's second argument is true only for users who are not pro.
        startJob(FlashJob("",  BillingHelper.getInstance(context).isPro().not()))
    }
}
