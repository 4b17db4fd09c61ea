/*
 * Abstract layout helper that starts with an empty item range and position 0. Subclasses supply
 * layoutItems, layoutChild and onReset do nothing here, and setPosition only stores the position.
 */
package unnamed;

import android.graphics.Rect;

import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.LinkedList;

public abstract class BaseLayoutHelper extends AbstractLayerBase {
    /**
     * Final and NaN, so it stays NaN and every numeric comparison with it is false.
     */
    public final float aspectRatio = Float.NaN;
    public int position = 0;

    public void onReset() {
    }

    public BaseLayoutHelper() {
        this.range = ItemRange.EMPTY;
        new LinkedList<>();
        new Rect();
    }

    public abstract void layoutItems(androidx.recyclerview.widget.x0 recycler, ItemState2 state, LayoutStateInfo layoutState, LayoutChunkInfo info, VirtualLayoutManager layoutManager);

    @Override
    public void layoutChild(androidx.recyclerview.widget.x0 recycler, ItemState2 state, int offset, int remainingSpace, int remainingSpaceInSubGroup, VirtualLayoutManager layoutManager) {
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }
}
