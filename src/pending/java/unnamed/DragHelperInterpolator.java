/*
 * Interpolator that delegates every call to the drag helper's mInterpolator. The field is read on
 * each call, so a replaced interpolator takes effect at once.
 */
package unnamed;

import android.view.animation.Interpolator;

import androidx.customview.widget.ViewDragHelper;

public final class DragHelperInterpolator implements Interpolator {
    public final ViewDragHelper dragHelper;

    public DragHelperInterpolator(ViewDragHelper viewDragHelper) {
        this.dragHelper = viewDragHelper;
    }

    @Override
    public final float getInterpolation(float f10) {
        return this.dragHelper.mInterpolator.getInterpolation(f10);
    }
}
