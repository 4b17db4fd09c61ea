package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

/**
 * The press state of a SelectImageFragment grid touch (ItemLongPressListener's shared state):
 * whether a press is pending (isPrepressed), the cell under it (pressedView), whether it shows as
 * pressed (isShowPress) and the runnable that takes the long-press preview back (pendingRunnable,
 * DispatchRunnable5 kind 22).
 */
public final class PressState {
    public final SelectImageFragment fragment;
    public boolean isPrepressed;
    public View pressedView;
    public boolean isShowPress;
    public Runnable pendingRunnable;

    public PressState(SelectImageFragment fragment) {
        this.fragment = fragment;
    }

    /** Whether the touch lies on the shown view. */
    public final boolean inRangeOfView(View view, MotionEvent event) {
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /** A tap on a whole cell: the fragment's image click for that position. */
    public final void onItemClick(int position) {
        if (fragment.imageAdapter != null) {
            fragment.onImageClicked(fragment.imageAdapter.getItemOrNull(position), position);
        }
    }
}
