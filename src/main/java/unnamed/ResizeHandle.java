/*
 * Draws and edits a circular region on an image: a circle whose radius is scale times one side of
 * the view bounds, with a resize bitmap on its rim. position holds the centre as fractions of the
 * bounds and scale the radius as a fraction. Both are copied from filterPoint in initialize and
 * again on each onTouchDown, changed locally by onMove and onScale, and written back only by
 * applyToModel. initialize must run first, because it creates handleBounds and loads the bitmap
 * that updateHandlePositions, draw and onTouchDown use.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bramerel.baseutils.utils.ImageUtils;

import lornenor.pictureeditor.photoeditor.R;

// Mode 0 sizes the circle by the bounds' height, any other mode by the bounds' width.
public final class ResizeHandle extends HandleTool {
    /**
     * Fixed at construction; every method switches on it.
     */
    public final int mode;
    /**
     * Hit area of the rim handle, centred on the handle point and sized from 1.5 × handleRadius;
     * only updateHandlePositions fills it.
     */
    public RectF handleBounds;
    /**
     * Half the bitmap's width in pixels, by integer division: a 45 px bitmap gives 22.
     */
    public float handleRadius;
    public Bitmap handleBitmap;

    public ResizeHandle(Context context, Rect rect, FilterPoint filterPoint, int mode) {
        super(context, rect, filterPoint);
        this.mode = mode;
    }

    /**
     * Within this class only initialize calls it, so after onMove or onScale the hit area stays
     * where it was until it runs again.
     */
    @Override
    public final void updateHandlePositions() {
        int mode = this.mode;
        PointF position = this.position;
        switch (mode) {
            case 0:
                {
                    int width = this.bounds.width();
                    int height = this.bounds.height();
                    Rect rect = this.bounds;
                    // Fractions to pixels: bounds left 100, width 800 and x 0.5 give a centre x of
                    // 500.
                    float centerX = position.x * width + rect.left;
                    float boundsHeight = height;
                    float centerY = position.y * boundsHeight + rect.top;
                    // Offsets by the same height-based radius draw uses, so the hit area
                    // follows the drawn handle.
                    PointF offset = HandleTool.offsetPoint(0.0f, this.scale * boundsHeight);
                    RectHelper.setAround(this.handleBounds, centerX + offset.x, centerY + offset.y, this.handleRadius * 1.5f);
                    return;
                }
            default:
                {
                    Rect rect = this.bounds;
                    float centerX = position.x * rect.width() + rect.left;
                    float centerY = position.y * rect.height() + rect.top;
                    // Here the offset distance is the width-based radius, matching draw's default
                    // branch.
                    PointF offset = HandleTool.offsetPoint(0.0f, this.scale * rect.width());
                    RectHelper.setAround(this.handleBounds, centerX + offset.x, centerY + offset.y, this.handleRadius * 1.5f);
                    return;
                }
        }
    }

    @Override
    public final void initialize() {
        int mode = this.mode;
        PointF position = this.position;
        // Default radius fraction; mode 0 adjusts it below by the image's aspect.
        float initialScale = 0.16f;
        Context context = this.context;
        switch (mode) {
            case 0:
                {
                    Resources resources = context.getResources();
                    Bitmap bitmap = ImageUtils.decodeResourceSafely(resources, R.drawable.handle_right_bottom);
                    this.handleBitmap = bitmap;
                    this.handleRadius = bitmap.getWidth() / 2;
                    FilterPoint filterPoint = this.filterPoint;
                    // Both modes start the circle at the image centre.
                    filterPoint.center.set(0.5f, 0.5f);
                    int imageWidth = filterPoint.imageWidth;
                    int imageHeight = filterPoint.imageHeight;
                    // Landscape: the fraction grows with the aspect and is capped at 0.5; 1600 ×
                    // 900 gives 0.16 × 1600 / 900 ≈ 0.284, while 4000 × 1000 gives 0.64, capped to
                    // 0.5.
                    if (imageWidth > imageHeight) {
                        initialScale = 0.16f * imageWidth / imageHeight;
                        if (initialScale > 0.5f) {
                            initialScale = 0.5f;
                        }
                    } else if (0.16f * imageHeight > 0.5f * imageWidth) {
                        initialScale = (0.5f * imageWidth) / imageHeight;
                    }
                    filterPoint.scale = initialScale;
                    PointF center = this.filterPoint.center;
                    // Centre and scale are copied from the model before updateHandlePositions,
                    // which reads position and scale.
                    position.set(center.x, center.y);
                    this.scale = this.filterPoint.scale;
                    // handleBounds must exist before updateHandlePositions fills it.
                    this.handleBounds = new RectF();
                    updateHandlePositions();
                    return;
                }
            default:
                {
                    Resources resources = context.getResources();
                    Bitmap bitmap = ImageUtils.decodeResourceSafely(resources, R.drawable.handle_right_bottom);
                    this.handleBitmap = bitmap;
                    this.handleRadius = bitmap.getWidth() / 2;
                    FilterPoint filterPoint = this.filterPoint;
                    filterPoint.center.set(0.5f, 0.5f);
                    // The default mode also resets rotation and lets filterPoint.scaleFor derive
                    // the scale from 0.16.
                    filterPoint.rotation = 0.0f;
                    filterPoint.scale = filterPoint.scaleFor(0.16f);
                    PointF center = this.filterPoint.center;
                    position.set(center.x, center.y);
                    this.scale = this.filterPoint.scale;
                    this.handleBounds = new RectF();
                    updateHandlePositions();
                    return;
                }
        }
    }

    /**
     * Draws the circle outline with the shared paint, then the handle bitmap at the rim point that
     * HandleTool.offsetPoint gives for the radius.
     */
    @Override
    public final void draw(Canvas canvas) {
        Bitmap bitmap;
        float handleX;
        float radius;
        float handleY;
        int mode = this.mode;
        Paint paint = this.paint;
        float strokeWidth = this.strokeWidth;
        PointF position = this.position;
        switch (mode) {
            case 0:
                {
                    // A hidden handle draws nothing, not even the circle.
                    if (this.hidden) {
                        return;
                    }
                    // Keeps circle and bitmap from drawing outside the image bounds.
                    canvas.clipRect(this.bounds);
                    int width = this.bounds.width();
                    int height = this.bounds.height();
                    Rect rect = this.bounds;
                    float centerX = position.x * width + rect.left;
                    float centerY = (position.y * height) + rect.top;
                    float circleRadius = this.scale * height;
                    // Insetting by half the stroke puts the stroke's outer edge on the radius:
                    // radius 100 with stroke 4 strokes at 98, covering 96 to 100.
                    canvas.drawCircle(centerX, centerY, circleRadius - (strokeWidth / 2.0f), paint);
                    PointF offset = HandleTool.offsetPoint(0.0f, circleRadius);
                    bitmap = this.handleBitmap;
                    handleX = centerX + offset.x;
                    radius = this.handleRadius;
                    handleY = centerY + offset.y;
                    break;
                }
            default:
                {
                    if (this.hidden) {
                        return;
                    }
                    canvas.clipRect(this.bounds);
                    Rect rect = this.bounds;
                    float centerX = position.x * rect.width() + rect.left;
                    float centerY = position.y * rect.height() + rect.top;
                    float circleRadius = this.scale * rect.width();
                    canvas.drawCircle(centerX, centerY, circleRadius - (strokeWidth / 2.0f), paint);
                    PointF offset = HandleTool.offsetPoint(0.0f, circleRadius);
                    bitmap = this.handleBitmap;
                    handleX = centerX + offset.x;
                    radius = this.handleRadius;
                    handleY = centerY + offset.y;
                    break;
                }
        }
        // Shifting by handleRadius centres the bitmap on the handle point horizontally, and
        // vertically too when the bitmap is square.
        canvas.drawBitmap(bitmap, handleX - radius, handleY - radius, paint);
    }

    /**
     * Sorts a touch by its pixel position into touch mode 2, 0 or -1, after first reloading centre
     * and scale from the model.
     */
    @Override
    public final void onTouchDown(float x, float y) {
        int mode = this.mode;
        PointF position = this.position;
        switch (mode) {
            case 0:
                {
                    // Local changes not yet written by applyToModel are dropped here, since each
                    // touch starts from the model's values.
                    PointF center = this.filterPoint.center;
                    position.set(center.x, center.y);
                    this.scale = this.filterPoint.scale;
                    Rect rect = this.bounds;
                    float centerX = position.x * rect.width() + rect.left;
                    float centerY = position.y * rect.height() + rect.top;
                    float circleRadius = this.scale * rect.height();
                    // The handle is tested before the circle, so a touch inside both takes touch
                    // mode 2; handleBounds is used as last computed, not recomputed here.
                    if (this.handleBounds.contains(x, y)) {
                        this.touchMode = 2;
                        this.dragOffset = 0.0f;
                        // With dragOffset at 0 this call only records the starting distance; lastX
                        // and lastY then hold the finger's pixel position for onMove.
                        applyDrag(x, y, centerX, centerY);
                        this.lastX = x;
                        this.lastY = y;
                    } else if (GeometryUtils.distance(x, y, centerX, centerY) < circleRadius) {
                        this.touchMode = 0;
                    } else {
                        this.touchMode = -1;
                    }
                    return;
                }
            default:
                {
                    PointF center = this.filterPoint.center;
                    position.set(center.x, center.y);
                    this.scale = this.filterPoint.scale;
                    Rect rect = this.bounds;
                    float centerX = position.x * rect.width() + rect.left;
                    float centerY = position.y * rect.height() + rect.top;
                    float circleRadius = this.scale * rect.width();
                    if (this.handleBounds.contains(x, y)) {
                        this.touchMode = 2;
                        this.dragOffset = 0.0f;
                        applyDrag(x, y, centerX, centerY);
                        this.lastX = x;
                        this.lastY = y;
                    } else if (GeometryUtils.distance(x, y, centerX, centerY) < circleRadius) {
                        this.touchMode = 0;
                    } else {
                        this.touchMode = -1;
                    }
                    return;
                }
        }
    }

    // Rejects growth past half the larger side and shrinking below 40px or 5% of the smaller side.
    @Override
    public final boolean onScale(float factor) {
        // Returns true even when the factor is refused; applyDrag compares scale before and after
        // to tell.
        switch (this.mode) {
            case 0:
                {
                    float newScale = this.scale * factor;
                    int width = this.bounds.width();
                    int height = this.bounds.height();
                    int min = Math.min(width, height);
                    int max = Math.max(width, height);
                    // Mode 0 with bounds 1000 × 800 and scale 0.3: factor 2 gives 0.6 × 800 = 480,
                    // under 500, and is kept; factor 2.2 gives 528 and is refused. A factor of
                    // exactly 1 goes through the shrink test.
                    if (factor > 1.0f) {
                        if (newScale * height > max * 0.5f) {
                            return true;
                        }
                    } else {
                        float size = height * newScale;
                        // Example: factor 0.1 from scale 0.3 gives 0.03 × 800 = 24 px, under 40,
                        // so the scale stays.
                        if (size < 40.0f || size < min * 0.05f) {
                            return true;
                        }
                    }
                    this.scale *= factor;
                    return true;
                }
            default:
                {
                    int width = this.bounds.width();
                    int height = this.bounds.height();
                    int min = Math.min(width, height);
                    int max = Math.max(width, height);
                    float scale = this.scale;
                    float newScale = scale * factor;
                    if (factor > 1.0f) {
                        if (newScale * width > max * 0.5f) {
                            return true;
                        }
                    } else {
                        float size = width * newScale;
                        if (size < 40.0f || size < min * 0.05f) {
                            return true;
                        }
                    }
                    this.scale = scale * factor;
                    return true;
                }
        }
    }

    @Override
    public final boolean onMove(float dx, float dy) {
        int mode = this.mode;
        boolean handled = false;
        PointF position = this.position;
        switch (mode) {
            case 0:
                // While resizing, dx and dy are fractions of the bounds: they are turned into
                // pixels and added to lastX and lastY, so the finger's absolute position is
                // tracked and applyDrag measures its distance from the centre.
                if (isScaling()) {
                    Rect rect = this.bounds;
                    float centerX = position.x * rect.width() + rect.left;
                    float centerY = position.y * rect.height() + rect.top;
                    this.lastX = dx * rect.width() + this.lastX;
                    float newY = this.lastY = dy * this.bounds.height() + this.lastY;
                    handled = applyDrag(this.lastX, newY, centerX, centerY);
                } else if (isTranslating()) {
                    // Clamps the step so the centre stays within 0..1: x 0.9 with dx 0.2 becomes
                    // dx 0.1 and ends at 1.0; y and negative steps are clamped the same way.
                    if (dx > 0.0f) {
                        float currentX = position.x;
                        if (currentX + dx > 1.0d) {
                            dx = 1.0f - currentX;
                        }
                    } else {
                        float currentX = position.x;
                        if (currentX + dx < 0.0f) {
                            dx = 0.0f - currentX;
                        }
                    }
                    if (dy > 0.0f) {
                        float currentY = position.y;
                        if (currentY + dy > 1.0d) {
                            dy = 1.0f - currentY;
                        }
                    } else {
                        float currentY = position.y;
                        if (currentY + dy < 0.0f) {
                            dy = 0.0f - currentY;
                        }
                    }
                    position.x += dx;
                    position.y += dy;
                    // Counted as handled even when clamping cut the step to zero.
                    handled = true;
                }
                // False when neither resizing nor moving.
                return handled;
            default:
                if (isScaling()) {
                    Rect rect = this.bounds;
                    float centerX = position.x * rect.width() + rect.left;
                    float centerY = position.y * rect.height() + rect.top;
                    this.lastX = dx * rect.width() + this.lastX;
                    float newY = this.lastY = dy * this.bounds.height() + this.lastY;
                    handled = applyDrag(this.lastX, newY, centerX, centerY);
                } else if (isTranslating()) {
                    if (dx > 0.0f) {
                        float currentX = position.x;
                        if (currentX + dx > 1.0d) {
                            dx = 1.0f - currentX;
                        }
                    } else {
                        float currentX = position.x;
                        if (currentX + dx < 0.0f) {
                            dx = 0.0f - currentX;
                        }
                    }
                    if (dy > 0.0f) {
                        float currentY = position.y;
                        if (currentY + dy > 1.0d) {
                            dy = 1.0f - currentY;
                        }
                    } else {
                        float currentY = position.y;
                        if (currentY + dy < 0.0f) {
                            dy = 0.0f - currentY;
                        }
                    }
                    position.x += dx;
                    position.y += dy;
                    handled = true;
                }
                return handled;
        }
    }

    /**
     * A drag of the rim handle (touch mode 2) to the finger at (x, y): the circle's radius follows
     * the finger's distance from the centre (centerX, centerY), within onScale's limits.
     * dragOffset holds the distance of the previous step; the 0 that onTouchDown puts there makes
     * the first call only record it. True when the radius changed.
     */
    public final boolean applyDrag(float x, float y, float centerX, float centerY) {
        // Example: 100 px before and 120 px now gives onScale(1.2); a finger exactly on the centre
        // gives 0, returns false, and the next step only records again.
        float distance = GeometryUtils.distance(x, y, centerX, centerY);
        float previous = this.dragOffset;
        this.dragOffset = distance;
        if (previous <= 0.0f || distance <= 0.0f) {
            return false;
        }
        float scale = this.scale;
        onScale(distance / previous);
        return scale != this.scale;
    }

    @Override
    public final void applyToModel() {
        int mode = this.mode;
        PointF position = this.position;
        switch (mode) {
            case 0:
                // Writes only centre and scale; the model's rotation is left as it is.
                this.filterPoint.center.set(position.x, position.y);
                this.filterPoint.scale = this.scale;
                return;
            default:
                this.filterPoint.center.set(position.x, position.y);
                this.filterPoint.scale = this.scale;
                return;
        }
    }
}
