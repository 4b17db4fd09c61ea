/*
 * Tab indicator interpolator with two modes chosen at construction. Mode 0 moves the indicator's
 * edges at different rates between two tabs. Any other mode switches the indicator to the nearer
 * tab and fades it.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends TabIndicatorInterpolator {
    public final int mode;

    public TabIndicatorAnimator(int i) {
        this.mode = i;
    }

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        switch (this.mode) {
            case 0:
                RectF a = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view);
                RectF a2 = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, view2);
                float leftFraction;
                float rightFraction;
                // When moving right, the left edge follows 1 - cos (slow start) and the right edge
                // follows sin (fast start), so the indicator stretches ahead. At f = 0.5 the angle
                // is pi/4, giving about 0.293 and 0.707. Moving left swaps the two curves.
                if (a.left < a2.left) {
                    double angle = f * 3.141592653589793d / 2.0d;
                    leftFraction = (float) (1.0d - Math.cos(angle));
                    rightFraction = (float) Math.sin(angle);
                } else {
                    double angle = f * 3.141592653589793d / 2.0d;
                    leftFraction = (float) Math.sin(angle);
                    rightFraction = (float) (1.0d - Math.cos(angle));
                }
                // Only left and right change, each from its fraction and the two tabs' edges; top
                // and bottom keep the current bounds.
                drawable.setBounds(AnimationUtils2.lerpInt(leftFraction, (int) a.left, (int) a2.left), drawable.getBounds().top,
                        AnimationUtils2.lerpInt(rightFraction, (int) a.right, (int) a2.right), drawable.getBounds().bottom);
                return;
            default:
                // Below 0.5 the indicator spans the first tab, and from 0.5 on it spans the
                // second.
                RectF a3 = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, !(f < 0.5f) ? view2 : view);
                // The first half maps f over 0..0.5 with endpoints 1 and 0, the second half over
                // 0.5..1 with 0 and 1. The result times 255 becomes the alpha.
                float mapRange2 = f < 0.5f ? AnimationUtils2.mapRange(1.0f, 0.0f, 0.0f, 0.5f, f) : AnimationUtils2.mapRange(0.0f, 1.0f, 0.5f, 1.0f, f);
                drawable.setBounds((int) a3.left, drawable.getBounds().top, (int) a3.right, drawable.getBounds().bottom);
                drawable.setAlpha((int) (mapRange2 * 255.0f));
                return;
        }
    }
}
