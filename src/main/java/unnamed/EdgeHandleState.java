package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.bramerel.process.photographics.data.graphics_item.GraphicsItem;

/**
 * The collage cell's edge handles that DelegatingCallback.drawEdgeHandles draws (part of the lost
 * mesh-edit feature): the two handle bitmaps, the item they belong to, whether they show, and each
 * edge's visibility and hit rect as the last draw left them. TouchControlView's sizeHandler
 * (SnapHelper2) holds it; nothing sets the handle fields while the mesh edit is lost, so no
 * handle is drawn.
 */
public class EdgeHandleState {
    public Bitmap verticalHandle;
    public Bitmap horizontalHandle;
    public Matrix matrix = new Matrix();
    public GraphicsItem graphicsItem;
    public boolean enabled;
    public boolean leftVisible;
    public boolean topVisible;
    public boolean rightVisible;
    public boolean bottomVisible;
    public final RectF leftRect = new RectF();
    public final RectF topRect = new RectF();
    public final RectF rightRect = new RectF();
    public final RectF bottomRect = new RectF();
}
