package unnamed

import android.graphics.Rect

/**
 * A tool switch deferred until the preview has laid out again: BodyAdjustPresenter.selectItem asks
 * for it when the current tool still holds an offset. Then, as for an immediate switch, the item
 * becomes the selected one, its group's tool is installed, reset and redrawn, and busy (a switch
 * is pending) is cleared. The container size and preview rect are those seen when it was asked.
 * type picks the presenter; 0 is body adjust.
 */
class SelectItemRunnable(
    @JvmField val presenter: AbstractEditPresenter,
    @JvmField val containerSize: ImageSize?,
    @JvmField val previewRect: Rect?,
    @JvmField val groupId: String?,
    @JvmField val itemId: String,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val bodyPresenter = presenter as BodyAdjustPresenter
                val adjustState = bodyPresenter.adjustState ?: return
                adjustState.selectedItemId = itemId
                bodyPresenter.switchToolForGroup(itemId)
                val handleTool = bodyPresenter.toolManager?.handleTool
                if (handleTool != null) {
                    handleTool.reset()
                    handleTool.hidden = false
                    handleTool.onProgressUpdate()
                }
                bodyPresenter.busy = false
                (bodyPresenter.view as BaseEditFragment<*, *, *>).applyEdits()
            }
        }
    }
}
