package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.bravonex.pridavio.widget.expand.HorizontalExpandableLayout;

/**
 * Types 0 and 1 push the animated width into the state and the child view. (Type 2, Material's
 * tab indicator tween merged in here, is the served TabLayout's own and left out.)
 */
public final class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final int type;
  public final LinearLayout parent;
  public final Object target;
  public final View view;

  public ExpandAnimationListener(int type, ExpandState target, View view, HorizontalExpandableLayout parent) {
    this.type = type;
    this.parent = parent;
    this.target = target;
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    switch (this.type) {
      case 0:
        // The animator must produce Integer values here, or the cast fails.
        int width = ((Integer) animation.getAnimatedValue()).intValue();
        ((ExpandState) this.target).width = Integer.valueOf(width);
        HorizontalExpandableLayout.applyChildWidth((HorizontalExpandableLayout) this.parent, this.view, width);
        this.view.requestLayout();
        break;
      case 1:
        int width2 = ((Integer) animation.getAnimatedValue()).intValue();
        ((ExpandState) this.target).width = Integer.valueOf(width2);
        HorizontalExpandableLayout.applyChildWidth((HorizontalExpandableLayout) this.parent, this.view, width2);
        this.view.requestLayout();
        break;
    }
  }
}
