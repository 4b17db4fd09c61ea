// Stand-in for the gallery fast-scroller internals that TouchDispatcher case 6 names; nothing in the app creates that case.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A drag bar beside a list: the list and its image loads, the bar view and its hide task, the
 * touch positions, and the sizes that turn a drag into a scroll.
 */
public class FastScrollHelper {
    public RecyclerView recyclerView;
    public ImageLoadManager loadManager;
    public View sampleActionBar;
    public ScrollBarHideTask barHideTask;
    public boolean isTouching;
    public float startY;
    public float currentY;
    public int scrollDsThreshold;
    public float itemHeight;
    public int totalCount;
}
