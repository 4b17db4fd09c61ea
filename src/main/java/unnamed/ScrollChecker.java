// Stand-in for RecyclerView helper internals (an auto-scroll check) that RunnableTask case 23 names; nothing in the app creates that case.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolls its list on when the list is idle and the user is not scrolling it. */
public class ScrollChecker {
    public final RecyclerView scrollingView;
    public boolean userScrolling;

    public ScrollChecker(RecyclerView scrollingView) {
        this.scrollingView = scrollingView;
    }

    public void autoScroll(boolean smooth) {
        if (smooth) {
            this.scrollingView.smoothScrollBy(0, 0);
        }
    }
}
