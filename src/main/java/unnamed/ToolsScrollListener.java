package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll of the home lists. Any drag hides the deep link reminder; mode 1 (the center tools row)
 * also keeps the distance scrolled, which setupToolsCenter resets, and moves the row's scroll
 * indicator.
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
            this.fragment.binding.remindDeeplink.dismissHint();
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (this.mode == 1) {
            this.fragment.scrollDistance += dx;
            updateIndicator(this.fragment, recyclerView);
        }
    }

    /**
     * Moves the center row's scroll indicator to the share of the row scrolled so far, 0 at the
     * start and 1 at the end.
     */
    public static void updateIndicator(HomeFragment fragment, RecyclerView row) {
        if (fragment.binding == null) {
            return;
        }
        int scrollable = row.computeHorizontalScrollRange() - row.computeHorizontalScrollExtent();
        float position = scrollable > 0 ? Math.max(0f, Math.min(1f, fragment.scrollDistance / scrollable)) : 0f;
        fragment.binding.homeTopContainerExpand.rvScrollIndicatorView.setStartPosition(position);
    }
}
