/*
 * View with empty drawing hooks. Resetting runs the base reset and then returns currentState to
 * defaultState.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class DrawableView extends BaseDrawableView {
    @Override
    public final void drawContent(Canvas canvas) {
    }

    @Override
    public final void drawOverlay(Canvas canvas) {
    }

    @Override
    public final void reset() {
        super.reset();
        // This assignment comes after super.reset, so it overrides whatever the base reset left in
        // currentState.
        this.currentState = this.defaultState;
    }

    public DrawableView(Context context) {
        super(context);
    }
}
