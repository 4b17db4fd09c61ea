package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The fast-scroll handle of a gallery grid (the reset view). It shows while the list settles and
 * hides 1.5 s after the list stops (ScrollListener kind 4, GalleryHelper's scroll listener); dragging the handle up and down scrolls
 * the grid to the matching share of its rows.
 */
public final class GalleryHelper implements View.OnTouchListener {
    public final Context context;
    public final RecyclerView recyclerView;
    public final View indicatorView;
    public final int spanCount;
    public RecyclerView.OnScrollListener scrollListener;
    public final Runnable hideTask;

    public GalleryHelper(Context context, RecyclerView recyclerView, View indicatorView, int spanCount) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.indicatorView = indicatorView;
        this.spanCount = spanCount;
        this.hideTask = () -> setShown(false);
    }

    public final void setShown(boolean shown) {
        indicatorView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Drag on the handle: the finger's height within the list picks the adapter position, e.g. the
     * middle of the list goes to the middle item. A hide is held back while the finger is down.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                indicatorView.removeCallbacks(hideTask);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int height = recyclerView.getHeight() - indicatorView.getHeight();
                if (adapter == null || adapter.getItemCount() == 0 || height <= 0) {
                    return true;
                }
                float y = event.getRawY();
                int[] location = new int[2];
                recyclerView.getLocationOnScreen(location);
                float fraction = Math.max(0f, Math.min(1f, (y - location[1] - indicatorView.getHeight() / 2f) / height));
                indicatorView.setTranslationY(fraction * height);
                recyclerView.scrollToPosition(Math.round(fraction * (adapter.getItemCount() - 1)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                indicatorView.postDelayed(hideTask, 1500L);
                return true;
            default:
                return false;
        }
    }
}
