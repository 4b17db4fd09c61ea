/*
 * Every grid touch goes through one GestureDetector: down and long-press events go to
 * ItemLongPressListener, which shares this listener's PressState, and single tap-ups go to onTap.
 * The listener never intercepts, so the grid keeps scrolling and its cells still get their
 * touches. After each event, an up or cancel runs and clears any take-back runnable the press
 * state holds, so a preview closes even when the detector reports no tap.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.ui.fragment.common.SelectImageFragment;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Taps on the cells of a SelectImageFragment grid. A tap on a cell's remove button (collage picks)
 * takes that pick back; any other tap on a cell goes to onImageClicked with the cell's item and
 * position. A long press on a cell opens its preview (ItemLongPressListener) and lifting the finger
 * takes the preview back (the press state's pending runnable).
 */
public final class GalleryItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    public final SelectImageFragment fragment;
    public GestureDetector gestureDetector;
    public final PressState pressState;

    public GalleryItemTouchListener(SelectImageFragment fragment) {
        this.fragment = fragment;
        this.pressState = new PressState(fragment);
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // The detector is built on the first event because it needs the RecyclerView's context,
        // which arrives only with this callback. From then on it stays bound to the RecyclerView
        // it was first given.
        if (gestureDetector == null) {
            ItemLongPressListener longPress = new ItemLongPressListener(pressState, recyclerView);
            gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return longPress.onDown(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    longPress.onLongPress(e);
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return onTap(recyclerView, e);
                }
            });
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // The runnable is cleared before it runs, so a later up or cancel cannot run it a second
        // time.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pressState.pendingRunnable != null) {
            Runnable takeBack = pressState.pendingRunnable;
            pressState.pendingRunnable = null;
            takeBack.run();
        }
        // Returning false leaves the gesture with the RecyclerView and its children.
        return false;
    }

    public final boolean onTap(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A tap between cells, or before the fragment has an adapter, is not a tap on an item.
        if (child == null || fragment.imageAdapter == null) {
            return false;
        }
        int position = recyclerView.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        SortableItem item = fragment.imageAdapter.getItemOrNull(position);
        View remove = child.findViewById(R.id.btn_remove_collage);
        // The remove button counts only when it is visible and the raw tap point falls within its
        // screen bounds. Pick type 5 toggles a collage pick and type 8 a stitch pick, each only
        // when its list exists. Any other case falls through to onImageClicked.
        if (item != null && remove != null && remove.getVisibility() == View.VISIBLE && isInside(remove, e)) {
            if (fragment.pickType == 5 && fragment.collageList != null) {
                fragment.toggleCollageItem(position, item.path, false);
                return true;
            }
            if (fragment.pickType == 8 && fragment.spData != null) {
                fragment.toggleStitchItem(position, item.path, false);
                return true;
            }
        }
        fragment.onImageClicked(item, position);
        return true;
    }

    private static boolean isInside(View view, MotionEvent e) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = e.getRawX();
        float y = e.getRawY();
        // The bounds include every edge and use screen coordinates, matching getRawX and getRawY.
        // For example, a view at screen x 100 with width 40 takes raw x from 100 to 140.
        return x >= location[0] && x <= location[0] + view.getWidth() && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
