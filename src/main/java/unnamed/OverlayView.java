package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * A view drawn over the editor's preview that follows its transform: transformMatrix maps
 * sourceRect (its area on the picture) to displayRect on the screen; the renderer updates them.
 */
public class OverlayView extends View {
    public final Matrix transformMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public RectF sourceRect;
    public float viewWidth;
    public float viewHeight;
    public boolean boundsChanged;

    public OverlayView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    /** Called after displayRect changed; the view draws itself there on its next frame. */
    public void updateBounds() {
    }
}
