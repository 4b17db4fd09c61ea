package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

/** The doodle view's brush for a tool code without a brush: it takes no stroke and draws nothing. */
public final class EmptyBrush extends BaseBrush {
    public EmptyBrush() {
        super(0, 0);
    }

    @Override
    public boolean onDown(float x, float y) {
        return false;
    }

    @Override
    public boolean onMove(float x, float y, float lastX, float lastY) {
        return false;
    }

    @Override
    public void onUp(float x, float y, float lastX, float lastY) {
    }

    @Override
    public void draw(Canvas canvas, Path path) {
    }
}
