package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

/**
 * Centers pos once the layout after CenterLayoutManager's jump has run; the manager measures with
 * layoutManager. kind tells the task's use apart: 0, centering, is the only one.
 */
public final class ScrollToCenterTask implements Runnable {
    public final CenterLayoutManager manager;
    public final CenterLayoutManager layoutManager;
    public final int pos;
    public final RecyclerView recyclerView;
    public final int kind;

    public ScrollToCenterTask(CenterLayoutManager manager, CenterLayoutManager layoutManager, int pos, RecyclerView recyclerView, int kind) {
        this.manager = manager;
        this.layoutManager = layoutManager;
        this.pos = pos;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void run() {
        CenterLayoutManager.runScrollToCenter(manager, layoutManager, pos, recyclerView);
    }
}
