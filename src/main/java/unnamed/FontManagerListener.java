package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The font manager page as its rows' adapter (TextFontManagerAdapter.listener) reaches it: a row's
 * sort handle was pressed (SortTouchListener), so that row is dragged to a new place.
 */
public interface FontManagerListener {
    void startDrag(RecyclerView.ViewHolder holder);
}
