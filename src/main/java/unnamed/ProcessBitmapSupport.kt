package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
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

/** The grid image the screen (a BaseEditFragment) edits, or null. */
fun LifecycleOwner.selectedItem(): GridImageItem? =
    ((this as? BaseMvpFragment<*, *, *>)?.presenter as? AbstractEditPresenter)?.graphicItem?.getEditingGridItem()

/**
 * Detects the bodies on the bitmap and posts the result, as retryDetection does: over the
 * loaded groups, for the selected item.
 */
suspend fun BodyAdjustPresenter.buildAndPostResult(bitmap: Bitmap?, items: List<AdjustItem>, groupId: String) {
    val groups = groupList ?: return
    BodyAdjustPresenter.buildAndPostResult(this, bitmap, groups, adjustState?.selectedItemId)
}

/** Shows or hides one of the screen's views (BaseEditFragment.setItemVisible). */
fun BodyAdjustView.setItemVisible(visibilityId: Int, isShow: Boolean) =
    (this as BaseEditFragment<*, *, *>).setItemVisible(visibilityId, isShow)
