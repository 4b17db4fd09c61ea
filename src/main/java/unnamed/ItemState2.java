package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list's state during a layout pass, under the name the list sections and item decorations
 * (AnchorBoundsResolver, DividerItemDecoration, GridItemDecoration) give RecyclerView.State.
 */
public class ItemState2 extends RecyclerView.State {
}
