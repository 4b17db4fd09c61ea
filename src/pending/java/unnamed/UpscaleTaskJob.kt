/*
 * Drives the ad side of an upscale job once its work has begun: the dialog is reset and, when an
 * ad is required, its display and the mode unlock are tracked concurrently.
 */
package unnamed

import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode
import com.bravonex.pridavio.data.itembean.upscale.UpscaleJob
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun UpscalePresenter.upscaleAdCheck(
    job: UpscaleJob,
    mode: AiUpscalerMode,
) {
    // runCatching also catches refusal and cancellation, so any failure unlocks the mode only for
    // Pro users.
    kotlin.runCatching {
            job.getAdCompletedSignal().await()
        }.onSuccess {
            imageEntryHolder.setModeUnlocked(mode, true)
        }.onFailure {
            imageEntryHolder.setModeUnlocked(mode, ProState.get(context).isPro())
        }
}

suspend fun UpscalePresenter.upscaleStartAd(
    job: UpscaleJob,
    mode: AiUpscalerMode,
) {
    coroutineScope {
        // Suspends until the job's block has begun running.
        job.getTaskStaredSignal().await()

        (view as UpscaleFragment).getOrCreateUpscaleDialog().setProgress(0)
        val fragment = view as UpscaleFragment
        val dialog = fragment.getOrCreateUpscaleDialog()
        dialog.setStage(0)
        dialog.sourceSize = (fragment.presenter as UpscalePresenter).editItem.sourceSize
        dialog.bindOwner(fragment.getHostOwner())
        val isShowAd = job.isShowAd
        (view as UpscaleFragment).getOrCreateUpscaleDialog().setTipVisible(isShowAd)
        // coroutineScope returns only after both launched children finish.
        if (isShowAd) {
            launch { onUpscaleAdShown(job) }
            launch { upscaleAdCheck(job, mode) }
        }
    }
}
