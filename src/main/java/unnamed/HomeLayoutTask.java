package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs once the home page's center tools row is laid out (kind 0): the scroll indicator under the
 * row shows only while the row is wider than the screen, and starts at the row's position.
 */
public final class HomeLayoutTask implements Runnable {
    public final HomeFragment fragment;
    public final int kind;

    public HomeLayoutTask(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.fragment.binding == null) {
            return;
        }
        RecyclerView row = this.fragment.binding.homeTopContainerExpand.rvToolsCenter;
        int scrollable = row.computeHorizontalScrollRange() - row.computeHorizontalScrollExtent();
        this.fragment.binding.homeTopContainerExpand.rvScrollIndicatorView.setVisibility(scrollable > 0 ? View.VISIBLE : View.GONE);
        ToolsScrollListener.updateIndicator(this.fragment, row);
    }
}
