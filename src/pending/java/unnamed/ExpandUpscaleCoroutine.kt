/*
 * Starts the expand and upscale jobs and suspends until each signals completion through a
 * CompletableSignal. runExpand resets the expand view model, launches ad handling and hands the
 * signal to the presenter, while runUpscale hands it to an UpscaleTask.
 */
package unnamed

import com.bravonex.pridavio.data.itembean.expand.ExpandJob
import com.bravonex.pridavio.data.itembean.expand.ExpandScale
import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode
import com.bravonex.pridavio.data.itembean.upscale.UpscaleJob
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter
import kotlinx.coroutines.Dispatchers

class ExpandUpscaleCoroutine {

    suspend fun runExpand(
        presenter: ExpandPresenter,
        job: ExpandJob,
        cropState: CropState,
        scale: ExpandScale
    ): Any? {
        val view = presenter.view
        val completableDeferred = CompletableSignal()
        (view as ExpandFragment).viewModel().setStage(0)
        val showAd = !job.isAdCompleted()

        val expandFragment = view as ExpandFragment
        val viewModel = expandFragment.viewModel()

        CoroutineLaunchers.launch(
            CoroutineUtils.scopeOf(viewModel.owner),
            null,
            null,
            AdStateTask(viewModel, expandFragment, showAd, null, 1),
            3
        )

        // Progress, completion flag and source are reset before prepareExpandEntry, so each run
        // starts from zero.
        viewModel.setProgress(0)
        viewModel.isCompleted = false
        viewModel.bindSource(expandFragment.sourceParams())

        // Start Expand Process
        presenter.prepareExpandEntry(cropState, scale, completableDeferred)

        // Wait for completion
        val blockTimeout = SuspendTaskRunner2(completableDeferred, null, 5)
        // The wait is capped at 120000 ms, two minutes.
        return Timeouts.withTimeout(120000L, blockTimeout)
    }

    suspend fun runUpscale(
        presenter: UpscalePresenter,
        selectedMode: AiUpscalerMode,
        lastMode: AiUpscalerMode,
        job: UpscaleJob
    ): Any? {
        val completableDeferred = CompletableSignal()
        val upscaleTask = UpscaleTask(presenter, selectedMode, lastMode, completableDeferred, job, null)
        // The signal is awaited afterwards with no timeout, unlike in runExpand.
        CoroutineLaunchers.withContext(Dispatchers.IO, upscaleTask)
        // Wait for completion
        return completableDeferred.await()
    }
}
