package unnamed

import android.graphics.Bitmap
import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem
import kotlinx.coroutines.CoroutineScope

// The body adjust screen's names for its bitmap processing (ProcessBitmapCoroutine.kt).

/** An item of the body adjust list. */
typealias AdjustItem = BodyAdjustRvItem

/**
 * The coroutine the body adjust list starts (BodyAdjustItemClickListener): processes the edited
 * bitmap for a group's items. The trailing argument is unused.
 */
class ProcessBitmapCoroutine(
    private val presenter: BodyAdjustPresenter,
    private val items: List<AdjustItem>,
    private val groupId: String,
    unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadAndProcessBitmapCoroutine(presenter, items, groupId)
    }
}

/** The body-adjust state the presenter edits (its adjustState). */
var BodyAdjustPresenter.meshData: CropParams
    get() = adjustState!!
    set(value) {
        adjustState = value
    }

/** The body-adjust state of a grid image (its maskConfig). */
val GridImageItem.meshData: CropParams
    get() = maskConfig

/** The edited texture's size. */
var CropParams.width: Int
    get() = textureWidth
    set(value) {
        textureWidth = value
    }

var CropParams.height: Int
    get() = textureHeight
    set(value) {
        textureHeight = value
    }

/** Detects the bodies on the bitmap and posts the result for the group's items. */
suspend fun BodyAdjustPresenter.buildAndPostResult(bitmap: Bitmap?, items: List<AdjustItem>, groupId: String) =
    BodyAdjustPresenter.buildAndPostResult(this, bitmap, items, groupId)

/** Shows or hides one of the screen's views (BaseEditFragment.setItemVisible). */
fun BodyAdjustView.setItemVisible(visibilityId: Int, isShow: Boolean) =
    (this as BaseEditFragment<*, *, *>).setItemVisible(visibilityId, isShow)
