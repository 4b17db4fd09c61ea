/*
 * Runs the beauty passes for one face layer after initializing its filters, skipping any pass
 * whose output image is already ready.
 */
package unnamed

import android.graphics.Bitmap

suspend fun AiBeautyPresenter.renderLayerJob(
    layer: FaceLandmarkInfo,
    smoothSkinEnable: Boolean,
    spotEnable: Boolean
) {
    initFilters(layer)
    if (smoothSkinEnable && !layer.smoothSkinImage.isReady) {
        beautyProcessor.processSmoothSkin(layer)
    }
    if (spotEnable && !layer.spotImage.isReady) {
        val processor = beautyProcessor
        val source = layer.sourceImage
        // Spot removal also needs a ready source image and landmarks; without either, it is
        // skipped silently.
        if (source != null && source.isReady) {
            val points = layer.getLandmarks()
            if (points != null) {
                val bitmap: Bitmap = source.bitmap
                processor.processSpot(layer, BitmapSource(bitmap, source), points)
            }
        }
    }
}
