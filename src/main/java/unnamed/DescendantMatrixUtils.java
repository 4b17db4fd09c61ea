/*
 * Pre-concatenates onto the caller's matrix, without resetting it, the transform from a view's
 * local coordinates to its CoordinatorLayout ancestor's, recursing to the outermost parent before
 * adding each inner level's scroll, position and own matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DescendantMatrixUtils {
   public static void accumulateViewMatrix(CoordinatorLayout layout, View view, Matrix matrix) {
      ViewParent parent = view.getParent();
      if (parent instanceof View && parent != layout) {
         View parentView = (View)parent;
         accumulateViewMatrix(layout, parentView, matrix);
         matrix.preTranslate((float)(-parentView.getScrollX()), (float)(-parentView.getScrollY()));
      }

      // Example: a view at left 10, top 20 in a parent at left 100 scrolled down 5 maps point
      // (0,0) to (110,15).
      matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
      if (!view.getMatrix().isIdentity()) {
         matrix.preConcat(view.getMatrix());
      }
   }

   public static final ThreadLocal matrixCache = new ThreadLocal<>();
   public static final ThreadLocal rectCache = new ThreadLocal<>();
}
