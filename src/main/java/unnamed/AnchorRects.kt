package unnamed

import com.bravonex.pridavio.data.itembean.expand.UtRect

/**
 * The rects of one crop animation (CropTouchController.animateToRect): the crop goes from
 * [startRect] to [endRect] while the image is zoomed and moved so that [imageRect] lands on
 * [anchorRect]. CropBounds.computeBounds fills it with the default frame sizes. [kind] is 0 for
 * the defaults and 1 for a release adjust (RectAdjustCoroutine); nothing reads it.
 */
data class AnchorRects(
    val startRect: UtRect,
    val endRect: UtRect,
    val imageRect: UtRect,
    val anchorRect: UtRect,
    val kind: Int = 0,
)
