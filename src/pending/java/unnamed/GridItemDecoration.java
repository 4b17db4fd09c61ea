/*
 * List item decoration whose onDraw does nothing unless the list's adapter is a YearAdapter and
 * its layout manager is a GridLayoutManager; any other adapter or manager gets nothing extra
 * drawn.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridItemDecoration extends androidx.recyclerview.widget.r0 {

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, ItemState2 state) {
        if ((recyclerView.getAdapter() instanceof YearAdapter) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            YearAdapter adapter = (YearAdapter) recyclerView.getAdapter();
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            throw null;
        }
    }
}
