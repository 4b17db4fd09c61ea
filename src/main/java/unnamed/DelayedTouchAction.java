package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

/**
 * Runs after a delay using the stored down point. downX and downY must be set before this is
 * posted.
 */
public final class DelayedTouchAction implements Runnable {

	public final TouchControlView view;

	public float downX;

	public float downY;

	public DelayedTouchAction(TouchControlView view0) {
		view = view0;
	}

	@Override
	public final void run() {
		TouchControlView v = view;
		boolean hit = true;
		// Only touch type 1 hit-tests items. Other types go straight to a single tap.
		if (v.touchType == 1) {
			ElementTouchHandler handler = v.defaultHandler;
			float x = downX;
			float y = downY;
			ContainerItem item = (ContainerItem) handler.dataHolder.primary;
			PipCollection selection;
			// A missing or locked item means there is no selection to change.
			if (item != null && !item.isLocked()) {
				selection = item.getCurrentEditable();
			} else {
				selection = null;
			}
			int previousIndex;
			if (selection == null) {
				previousIndex = -1;
			} else {
				previousIndex = selection.getSelectedIndex();
			}
			if (handler.findTouchedElement(x, y) == null) {
				hit = false;
			}
			// a tap that misses every item clears the current selection
			if (!hit && selection != null && previousIndex >= 0) {
				selection.clearSelection();
			}
			// The listener is told only when the selected index actually changed.
			// The listener is the editor's ItemCallback; a selection change reaches it as onItemStateChanged (as GraphicTouchController.onItemSelected sends it).
			if ((selection != null ? selection.getSelectedIndex() : -1) != previousIndex) {
				ItemCallback listener = handler.gestureDelegate.touchHandler;
				if (listener != null) {
					listener.onItemStateChanged(selection != null ? selection.getSelected() : null, false, v.touchType);
				}
			}
			// A hit ends here. A miss falls through to the current handler's single tap.
			if (hit) {
				return;
			}
		}
		v.currentHandler.setOffset(downX, downY);
	}
}
