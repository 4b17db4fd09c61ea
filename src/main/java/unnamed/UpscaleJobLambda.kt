package unnamed

import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode
import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry
import com.bravonex.pridavio.data.itembean.upscale.UpscaleJob
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter
import lornenor.pictureeditor.photoeditor.R
import java.util.Objects
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpscaleJobLambda(
    private val presenter: UpscalePresenter,
    private val job: UpscaleJob,
    private val mode: AiUpscalerMode,
    private val fallbackMode: AiUpscalerMode,
) {
    suspend fun invoke(scope: CoroutineScope): Unit {
                // The progress step runs in a separate child coroutine, so the upscale below does
                // not wait for it.
                scope.launch { presenter.showUpscaleProgress(job) }
                // runCatching catches failures from both the upscale and the main-thread callback,
                // so the dialog check below still runs.
                val result = runCatching {
                    val entry: UpscaleImageEntry = job.asyncAwait {
                        CompletableDeferred<UpscaleImageEntry>().also { presenter.runUpscale(fallbackMode, mode, it, job) }.await()
                    }
                    // Dispatchers.Main.immediate sets the new entry without re-dispatching
                    // when the caller is already on the main thread.
                    withContext(Dispatchers.Main.immediate) {
                        presenter.viewModel.mImageEntryLiveData.value = entry
                    }
                }
                result.exceptionOrNull()?.let {
                    // Leaving the screen cancels the scope: the server task is cancelled and the
                    // cancellation passed up. A cancelled task (the page's cancel) is handled below.
                    if (!scope.isActive) TaskWrapper.cancelTaskIfCancelled(presenter.context, job, it)
                    scope.ensureActive()
                    handleFailure(it)
                }

                // dismiss the dialog only if this job is still the current one
                if (presenter.runningJob == job) {
                    (presenter.view as UpscaleFragment).getOrCreateUpscaleDialog().dismissDialog()
                }

    }

    private fun handleFailure(e: Throwable) {
        when (e) {
            is TimeoutCancellationException -> {
                // A timeout cancels the task held in jobHandle and shows a toast, without
                // recording the exception.
                Logger2.log("UpscalePresenter", "upscale task timeout > 120000ms")
                presenter.jobHandle?.let { it.task.cancel() }
                (CommonUtils.showCenterToast(
                    0, presenter.context.getString(R.string.hair_loading_failed)
                ))
            }

            else -> {
                // Any other failure is recorded, then logged per feature, per mode event and per
                // job.
                Analytics.recordException(UpscalePresenter.RecordUpscaleFail(e), null, "")
                val fragment = (presenter.view as UpscaleFragment)
                // requireNonNull throws if toolsActivity is null, so the logs below would not run.
                val wrapper = TaskWrapper(Objects.requireNonNull(fragment.toolsActivity), true)
                TaskWrapper.logFailure(presenter.context, "Upscale", e)
                // The event name carries the mode; for example, HD gives "UseUpscale_HD".
                TaskWrapper.reportProcessFailure(
                    presenter.context,
                    "UseUpscale_" + when (mode) {
                        AiUpscalerMode.SRC -> "SRC"
                        AiUpscalerMode.HD -> "HD"
                        AiUpscalerMode.QHD -> "QHD"
                        AiUpscalerMode.UHD -> "UHD"
                    },
                    e,
                )
                wrapper.showError(e)
                TaskWrapper.cancelTaskIfCancelled(presenter.context, job, e)
            }
        }
    }
}
