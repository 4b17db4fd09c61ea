package unnamed

import io.reactivex.functions.Consumer

/**
 * Hands a background load to its presenter on the main thread. Kind 2: the faces found in the
 * headshot source image (a CachedFaceResult, or null when none) reach HeadshotPresenter.
 */
class PresenterConsumer(@JvmField val presenter: Any, @JvmField val kind: Int) : Consumer<Any?> {
    /** What the load was for (kind 21: the CutoutShapeItem whose shape bitmap was loaded). */
    @JvmField
    var payload: Any? = null

    constructor(kind: Int, presenter: Any, payload: Any?) : this(presenter, kind) {
        this.payload = payload
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Kind 0: the blur page's items (PresenterCallable 16) become the presenter's and fill
            // the page's list.
            0 -> {
                val blurPresenter = presenter as BlurEffectPresenter
                @Suppress("UNCHECKED_CAST")
                blurPresenter.items = value as java.util.ArrayList<com.bravonex.pridavio.data.itembean.effect.EffectRvItem>
                (blurPresenter.view as BlurEraserFragment).blurAdapter.setNewData(blurPresenter.items)
            }
            // Kind 1: whether the blur eraser's brushed mask was written (BitmapTask 10); as the
            // other mask writes' answers (CutoutPresenterCallback 0), a failed write drops its path.
            1 -> if (value != true) (presenter as BlurEffectPresenter).maskCacheKey = null
            2 -> (presenter as HeadshotPresenter).onSourceLoaded(value as? CachedFaceResult)
            // Kind 17: the face features that need pro (PresenterCallable 14) are those whose
            // change makes the face tool offer the unlock (FaceAdjustPresenter.showUnlockDialog).
            17 -> (presenter as FaceAdjustPresenter).enabledIds.addAll(value as Collection<*>)
            // Kind 21: a cutout shape's bitmap (MultiTaskCallable 11) is laid over the picture as
            // AiCutoutPresenter does it (MultiplexHandler 2): the style is fitted to the shape's
            // aspect in shape mode (2), and the picture shows the shape.
            21 -> {
                val cutoutPresenter = presenter as ImageCutoutPresenter
                val shape = payload as com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem
                val bitmap = value as android.graphics.Bitmap
                val property = cutoutPresenter.currentProperty
                property.resetTransform()
                property.fitToRatio(cutoutPresenter.gridItem.getRatio(), bitmap.width * 1.0f / bitmap.height)
                property.setMode(2)
                property.setRegularShape(shape.isRegular())
                cutoutPresenter.setGridBitmap(bitmap)
            }
            // Kind 22: the free-style frame page's colours (PresenterCallable 15) fill its list.
            22 -> ((presenter as FreeStyleFramePresenter).view as CollageFreeStyleFrameFragment).colorAdapter
                .setNewData(value as MutableList<com.bravonex.pridavio.data.itembean.generic.ColorRvItem>)
            else -> throw IllegalArgumentException("PresenterConsumer kind $kind")
        }
    }
}
