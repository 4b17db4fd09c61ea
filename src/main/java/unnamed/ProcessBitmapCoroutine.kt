package unnamed

import android.graphics.Bitmap
import com.bramerel.baseutils.utils.ImageUtils
import kotlinx.coroutines.withContext

suspend fun processBitmapCoroutine(
    presenter: BodyAdjustPresenter,
    item: GridImageItem,
    sourceBitmap: Bitmap?,
    adjustments: List<AdjustItem>,
    maskPath: String
) {
    presenter.meshData = item.meshData
    // Throws if sourceBitmap is null; the caller returns earlier on an invalid bitmap.
    presenter.meshData.width = sourceBitmap!!.width
    presenter.meshData.height = sourceBitmap.height
    presenter.buildAndPostResult(sourceBitmap, adjustments, maskPath)
}

suspend fun loadAndProcessBitmapCoroutine(
    presenter: BodyAdjustPresenter,
    adjustments: List<AdjustItem>,
    maskPath: String
) {
    val view = presenter.view
    // Block interaction while the bitmap is being processed
    (view as BodyAdjustView).setInteractive(4, true)
    try {
        val bitmap = loadSourceBitmap(presenter, null)
        val item = presenter.graphicItem.getEditingGridItem()
        if (!ImageUtils.isBitmapValid(bitmap) || item == null) {
            return
        }
        val renderContext = awaitRenderContext(view as RenderContextProvider)
        // Mesh update runs on the GL render context
        withContext(renderContext.dispatcher) {
            processBitmapCoroutine(presenter, item, bitmap, adjustments, maskPath)
        }
    } finally {
        (view as BodyAdjustView).setInteractive(4, false)
    }
}

/** Blocks (true) or frees the screen's interaction while the bitmap is processed: UI flag 4 (setItemVisible). */
private fun BodyAdjustView.setInteractive(flag: Int, busy: Boolean) = setItemVisible(flag, busy)
