/*
 * Creates an animation from the session's renderer, adds it to the layer and listens to it,
 * invalidating the drawable on each invalidation; list changes are ignored.
 */
package unnamed;

import java.util.List;
import com.chad.library.adapter.base.diff.ListChangeListener;

public final class DrawableInvalidatorListener implements Updatable, ListChangeListener {
    public final PlayerController drawable;
    public final Scope animation;
    public ShapeData lastValue;

    public DrawableInvalidatorListener(PlayerController drawable, AnimationLayer layer, SessionFactory result) {
        this.drawable = drawable;
       this.animation = result.renderer.createAnimation();
       layer.addAnimation(this.animation);
       this.animation.addUpdateListener(this);
    }

    @Override
    public void onValuesChanged(List arg1, List arg2) {
    }

    @Override
    public void onInvalidated() {
	this.drawable.invalidateSelf();
    }

    /**
     * Floor modulo. Example: floorMod(-7, 3) gives r = -2; the signs differ and -6 != -7, so r
     * becomes -3 and the result is 2.
     */
    public static int floorMod(int x, int y) {
        int r = x/y;
        return x - (((x ^ y) < 0 && r*y != x)? r - 1: r)*y;
    }
}
