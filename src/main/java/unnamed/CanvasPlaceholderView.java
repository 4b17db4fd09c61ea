package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Size;

/**
 * Every callback is empty, so this view never draws or reacts to size or bitmap changes; only
 * getPriority returns a value.
 */
public final class CanvasPlaceholderView extends ContextBaseView {
    @Override
    public final void onSizeChanged(Size size) {
    }

    @Override
    public final void setBitmap(Bitmap bitmap) {
    }

    @Override
    public final void drawOverlay(Canvas canvas) {
    }

    @Override
    public final int getPriority() {
        return 3;
    }

    public CanvasPlaceholderView(Context context) {
        super(context);
    }
}
