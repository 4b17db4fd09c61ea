package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * One section of a list laid out by the VirtualLayoutManager (vlayout's BaseLayoutHelper): position
 * is how many adapter items the section holds (CompositeAdapter sets it from its sub-adapter),
 * range the positions they take in the whole list once the layout manager has placed the sections.
 */
public abstract class SectionLayoutHelper extends LayoutHelper {
    public int position;
    public PositionRange range = PositionRange.EMPTY;
    /** The children's width / height; NaN: they keep their own size. */
    public float aspectRatio = Float.NaN;

    public void setPosition(int itemCount) {
        this.position = itemCount;
    }

    @Override
    public int getItemCount() {
        return position;
    }

    @Override
    public void setRange(int start, int end) {
        this.range = start < 0 ? PositionRange.EMPTY : new PositionRange(start, end);
    }

    /** A hook for sections that track the next layout offset; nothing to do by default. */
    public void onIdle(int nextOffset) {
    }

    /** The anchor position of this section; by default left as it is. */
    public void resolve(ItemState2 state, ResolveState result) {
    }

    /** Lays out this section's next child; the VirtualLayoutManager stand-in places items itself, so by default nothing. */
    public void layoutChild(RecyclerView.Recycler recycler, RecyclerView.State state, LayoutContext layoutInfo, ChunkResult result, VirtualLayoutManager manager) {
    }
}
