/*
 * Implements ViewTransitionApi by calling View and ViewGroup methods directly: transition alpha
 * and visibility, matrix transforms to global and local coordinates, and setting all four bounds
 * at once. These methods are public only from Android API level 29, so this version is for devices
 * at that level or above.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

public final class ViewTransitionApi2 extends ViewTransitionApi {
    @Override
    public final float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void getMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void getMatrixToLocal(ViewGroup viewGroup, Matrix matrix) {
        viewGroup.transformMatrixToLocal(matrix);
    }

    @Override
    public final void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }
}
