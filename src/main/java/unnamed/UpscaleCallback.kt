package unnamed

import com.bravonex.pridavio.data.itembean.upscale.UpscaleImageEntry
import kotlinx.coroutines.CompletableDeferred

/**
 * Where an upscale run hands its new image entry (or its failure): the same CompletableDeferred
 * that UpscalePresenter.prepareSampleEntry and upscaleImage complete (ToolTaskContinuation's name).
 */
typealias UpscaleCallback = CompletableDeferred<UpscaleImageEntry>
