package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll of the home lists. Any drag hides the deep link reminder; mode 1 (the center tools row)
 * also keeps the distance scrolled, which setupToolsCenter resets.
 */
public final class ToolsScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment fragment;
    public final int mode;

    public ToolsScrollListener(HomeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && this.fragment.binding != null) {
            this.fragment.binding.remindDeeplink.dismiss();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (this.mode == 1) {
            this.fragment.scrollDistance += dx;
        }
    }
}
