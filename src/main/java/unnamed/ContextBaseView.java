package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Size;

/**
 * Base of the layers drawn over a cutout (DashedPathLayer, GlowBorderEffect, CanvasPlaceholderView;
 * DecodedFrame.overlay holds one): each is made with the context it draws in.
 */
public abstract class ContextBaseView {
    public final Context context;

    public ContextBaseView(Context context) {
        this.context = context;
    }

    /** The frame's size is known or has changed. */
    public abstract void onSizeChanged(Size size);

    /** The picture the layer is drawn for. */
    public abstract void setBitmap(Bitmap bitmap);

    /** Draws the layer over the frame. */
    public abstract void drawOverlay(Canvas canvas);

    /** Where the layer stands among the others. */
    public abstract int getPriority();
}
