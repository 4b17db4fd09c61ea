/*
 * A ContextBaseView whose size, path-building and dash-drawing overrides are all empty, so it adds
 * no drawing of its own and only reports type 3 from getType.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Size;

public final class CanvasPlaceholderView extends ContextBaseView {
    @Override
    public final void updateSizes(Size size) {
    }

    @Override
    public final void buildPath(Bitmap bitmap) {
    }

    @Override
    public final void drawDashes(Canvas canvas) {
    }

    @Override
    public final int getType() {
        return 3;
    }

    public CanvasPlaceholderView(Context context) {
        super(context);
    }
}
