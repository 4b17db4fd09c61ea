// Stand-in for the gallery fast-scroller internals that TouchDispatcher case 6 names; nothing in the app creates that case.
package unnamed;

import android.view.View;

/**
 * Hides the fast-scroll bar (posted 1500 ms after the finger leaves it).
 */
public class ScrollBarHideTask implements Runnable {
    public final View bar;

    public ScrollBarHideTask(View bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        bar.setVisibility(View.GONE);
    }
}
