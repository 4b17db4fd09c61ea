package unnamed

import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State the tattoo edit pages share through their parent fragment: the tattoo being edited, the
 * id of the latest edited item, the touch bridge the eraser page feeds strokes through, and the
 * property changes the presenters post.
 */
open class BodyFitViewModel : ViewModel() {
    /** The tattoo the pages edit; null while none is selected. */
    @JvmField
    val editStateLiveData = MutableLiveData<TextSticker?>(null)

    /** The bound id of the tattoo selected last. */
    @JvmField
    val selectedId = MutableLiveData<Long>(0L)

    @JvmField
    val mLatestEditItemIdLiveData = MutableLiveData<Long>(0L)

    /** Set while the edit view forwards touches; the eraser page hangs its handler on it. */
    @JvmField
    var touchBridge: TattooTouchBridge? = null

    /** The class of each property a presenter changed (the eraser, ...), for the pages that show it: one-shot events. */
    @JvmField
    val eventBus = Dispatcher()

    /** The body-fit mesh path of the selected tattoo; null when none is fitted. */
    @JvmField
    var bodyFitPath: String? = null

    val selectedTattoo: TextSticker?
        get() = editStateLiveData.value
}

/**
 * What the edit view shares with the eraser page: where touches go, the visible rect and the image
 * size. A handler set here takes the edit view's touches; null gives them back to the tattoo
 * screen's own handler (session).
 */
class TattooTouchBridge(
    private val touchView: com.bravonex.pridavio.widget.editcontrol.TouchControlView,
    private val session: GestureSurface?,
) {
    var touchHandler: BrushTouchHandler? = null
        set(value) {
            field = value
            val surface: GestureSurface = value ?: session ?: return
            // The brush keeps the eraser page's listener: the touch view gives its own one to the handler it switches to.
            touchView.setEditPropertyChangeListener(value?.listener)
            touchView.switchHandler(if (value != null) 2 else 5, surface)
        }

    @JvmField
    var visibleRect: Rect? = null

    @JvmField
    var imageSize: ImageSize? = null
}
