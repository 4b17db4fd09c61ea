// Stand-in for androidx.recyclerview FastScroller internals that ScrollListener case 2 names; nothing in the app creates that case.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The scroll bar state the scroll listener recomputes: which bars are needed, the thumbs' centres
 * and lengths, and the show state (0 hidden, 1 visible).
 */
public class FastScrollBar {
    public RecyclerView recyclerView;
    public int minimumRange;
    public int viewWidth;
    public int viewHeight;
    public boolean needVertical;
    public boolean needHorizontal;
    public int verticalThumbCenter;
    public int verticalThumbHeight;
    public int horizontalThumbCenter;
    public int horizontalThumbWidth;
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
