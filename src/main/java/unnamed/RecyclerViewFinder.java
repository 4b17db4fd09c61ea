/*
 * Supplies the next view for a layout pass and moves position on by step each time. With a holders
 * list set, it scans that list for the holder nearest at or beyond position in the step direction;
 * with none, it takes the view from the Recycler.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class RecyclerViewFinder {
    public int position;
    public List holders;
    public int step;
    public int lastDistance;
    public Method method;
    public int endIndex;
    public int startIndex;
    public int lastIndex;
    public int prevIndex;
    public boolean ignoreHidden;
    public boolean enabled;
    /** -1 while the list is laid out towards its start (views placed before offset), 1 towards its end. */
    public int layoutDirection = 1;
    /** Where the next view goes along the layout axis. */
    public int offset;

    public final View findNextView(RecyclerView.Recycler recycler) {
        if (this.holders != null) {
            int size = this.holders.size();
            RecyclerView.ViewHolder bestHolder = null;
            int bestDistance = Integer.MAX_VALUE;
            for (int i = 0; i < size; i++) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.holders.get(i);
                if (!ignoreHidden) {
                    boolean isVisible = false;
                    try {
                        // If the reflective call throws, isVisible stays false and the holder
                        // remains a candidate; when ignoreHidden is true this check is skipped
                        // entirely.
                        isVisible = ((Boolean) this.method.invoke(holder, null)).booleanValue();
                    } catch (IllegalAccessException | InvocationTargetException ignored) {
                    }
                    if (!ignoreHidden && isVisible) {
                        continue;
                    }
                }
                // Multiplying by step orients the distance: with position 5 and step -1, a holder
                // at 3 gives 2 and one at 7 gives -4, which is rejected.
                int distance = (holder.getPosition() - this.position) * this.step;
                // distance < 0 表示已经越过目标位置，不选
                if (distance >= 0 && distance < bestDistance) {
                    bestHolder = holder;
                    if (distance == 0) {
                        // 距离为0，立即命中目标
                        break;
                    }
                    bestDistance = distance;
                }
            }
            if (bestHolder != null) {
                // Continues from the chosen holder, not from the old position: position 5, step 1
                // and a nearest holder at 8 leave position at 9.
                this.position = bestHolder.getPosition() + this.step;
                return bestHolder.itemView;
            }
            return null;
        } else {
            View view = recycler.getViewForPosition(this.position);
            this.position += this.step;
            return view;
        }
    }
}
