/*
 * ConstantState that shares one DrawableStateData. Both newDrawable overloads return a new
 * StateDrawable built from this state and ignore the Resources argument.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableState extends Drawable.ConstantState {
    public final DrawableStateData wrapped;

    public DrawableState(DrawableStateData drawableStateData) {
        this.wrapped = drawableStateData;
    }

    @Override
    public final int getChangingConfigurations() {
        // Zero reports that no configuration changes affect this state.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new StateDrawable(this);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new StateDrawable(this);
    }
}
