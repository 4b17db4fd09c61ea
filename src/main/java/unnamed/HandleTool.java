package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

/**
 * Base of the body-adjust handle tools (the crop band, the two circles, the resize circle, the
 * resizable shape and the face brackets) drawn over the preview. A tool keeps a working copy of
 * its part of the adjust model (filterPoint): touches change the working copy in content pixels or
 * in fractions of bounds, and applyToModel() writes it back, which the renderer then reads.
 * touchMode: -1 nothing, 0 inside the area (moves it), 2 the rotate/scale handle, 4 the start
 * handle, 6 the end handle (3 and 5 are tool-specific handles).
 */
public abstract class HandleTool {
    public final Context context;
    /** The image area on the preview, in view pixels; the presenters replace it when the preview resizes. */
    public Rect bounds;
    /**
     * The adjust model the tool edits, under the two names the tools use: filterPoint and cropParams
     * (the same object; null cropParams when it is a plain FilterPoint). Whoever replaces the model
     * sets both.
     */
    public FilterPoint filterPoint;
    public CropParams cropParams;
    /**
     * The edited item; its transform maps image points onto the preview. The presenters set it as
     * graphicItem (BodyAdjustPresenter) or containerItem (TaskDispatchRunnable): the same item.
     */
    public ContainerItem graphicItem;
    public ContainerItem containerItem;
    /** The tool's outline path (the resizable shape's curved sides). */
    public Path path;
    /** True while the compare button shows the unadjusted picture. */
    public boolean compareMode;
    /** True once a touch changed the model since the last apply. */
    public boolean needsRefresh;

    /** True while this tool is the presenter's current tool. */
    public boolean active = true;
    /** True once a touch changed the model since the last apply. */
    public boolean dirty;
    /**
     * True hides the tool's handles: the slider hides them while it is held (MultiRoleDelegate), its
     * release (MultiTypeHandler2.onUpAction) and a newly picked item show them again.
     */
    public boolean hidden;
    public boolean touched;
    public int touchMode = -1;
    public float lastX;
    public float lastY;

    // the working copy of the model, per tool shape
    public final PointF position = new PointF();
    public float scale;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float rotationAngle;
    public float startRatio;
    public float endRatio;
    public final PointF leftCenter = new PointF();
    public final PointF rightCenter = new PointF();
    public float leftRadius;
    public float rightRadius;
    /** The frame's corners then its handle points (x, y pairs), unrotated and mapped through the rotation. */
    public final float[] handlePoints = new float[14];
    public final float[] mappedPoints = new float[14];
    /** Drag state of the rotate/scale handle: the start distance from the centre and the accumulated change. */
    public float startDistance;
    public float accumulatedDelta;
    public float dragOffset;
    /** The band's four corners (x, y pairs). */
    public final float[] points = new float[8];

    public final Matrix matrix = new Matrix();
    public final float strokeWidth;
    /** Corner radius of the face brackets. */
    public final float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HandleTool(Context context, Rect bounds, FilterPoint filterPoint) {
        this.context = context;
        this.bounds = bounds;
        this.filterPoint = filterPoint;
        this.cropParams = filterPoint instanceof CropParams ? (CropParams) filterPoint : null;
        strokeWidth = DensityUtils.dpToPx(context, 2.0f);
        radius = DensityUtils.dpToPx(context, 10.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(strokeWidth);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(0x33FFFFFF);
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setColor(Color.WHITE);
        normalPaint.setStrokeWidth(strokeWidth);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(Color.YELLOW);
        selectedPaint.setStrokeWidth(strokeWidth);
    }

    // hooks of the tool shapes

    /** Resets the model to the tool's default shape and loads the working copy. */
    public void initialize() {
    }

    /** Recomputes the hit areas and corners from the working copy. */
    public void updateHandlePositions() {
    }

    /** Loads the working copy from the model. */
    public void loadFromFilter() {
    }

    /** Writes the working copy back to the model. */
    public void applyToModel() {
    }

    public void draw(Canvas canvas) {
    }

    public void onTouchDown(float x, float y) {
    }

    /** A drag step; dx, dy are fractions of bounds. True when the shape changed. */
    public boolean onMove(float dx, float dy) {
        return false;
    }

    /** A pinch step. True when the gesture is handled. */
    public boolean onScale(float factor) {
        return false;
    }

    public void onRotate(float angleDelta) {
    }

    public void onTouchUp() {
    }

    public void onCancel() {
    }

    // what the presenters call

    /** A new tool sets itself up once its item is set. */
    public void init() {
        initialize();
    }

    /** The presenter leaves the tool (BodyAdjustPresenter's name for release). */
    public void reset() {
        release();
    }

    /** A touch at a content point starts a gesture. */
    public void translate(float x, float y) {
        touched = true;
        onTouchDown(x, y);
    }

    public boolean drag(float dx, float dy) {
        if (!onMove(dx, dy)) {
            return false;
        }
        applyToModel();
        dirty = true;
        needsRefresh = true;
        return true;
    }

    public void scaleBy(float factor) {
        if (onScale(factor)) {
            applyToModel();
            dirty = true;
            needsRefresh = true;
        }
    }

    /** The gesture ends. */
    public void release() {
        onTouchUp();
        touched = false;
        touchMode = -1;
    }

    /** The gesture is abandoned. */
    public void cancel() {
        onCancel();
        touched = false;
        touchMode = -1;
    }

    /** Drops the pending edit state before the tool is replaced. */
    public void clear() {
        dirty = false;
        needsRefresh = false;
        touched = false;
        touchMode = -1;
    }

    /** The image area on the preview (BodyAdjustPresenter's name for bounds). */
    public Rect getPreviewRect() {
        return bounds;
    }

    public void setPreviewRect(Rect previewRect) {
        bounds = previewRect;
    }

    /** The model changed (a new item was picked): the tool reloads it (BodyAdjustPresenter's name for refresh). */
    public void onProgressUpdate() {
        refresh();
    }

    /** Reloads the working copy from the model (after the model changed elsewhere). */
    public void refresh() {
        loadFromFilter();
        updateHandlePositions();
    }

    /** Puts the tool back to its default shape (after the image was resized). */
    public void restore() {
        initialize();
    }

    // touch modes

    public boolean isInsideTouched() {
        return touchMode == 0;
    }

    public boolean isStartHandleTouched() {
        return touchMode == 4;
    }

    public boolean isEndHandleTouched() {
        return touchMode == 6;
    }

    public boolean isLeftPointSelected() {
        return touchMode == 0;
    }

    public boolean isScaling() {
        return touchMode == 2;
    }

    public boolean isTranslating() {
        return touchMode == 0;
    }

    public boolean isFreeformMode() {
        return touchMode == 2;
    }

    public boolean canMoveCenter() {
        return touchMode == 0;
    }

    public boolean isVerticalScale() {
        return touchMode == 4;
    }

    public boolean isEdgeHandle() {
        return touchMode == 6;
    }

    /** The point at angle degrees (0 = right, clockwise on screen) on a circle of the radius, relative to its centre. */
    public static PointF offsetPoint(float angle, float radius) {
        double rad = Math.toRadians(angle);
        return new PointF((float) (radius * Math.cos(rad)), (float) (radius * Math.sin(rad)));
    }

    public PointF pointOnCircle(float angle, float radius) {
        return offsetPoint(angle, radius);
    }
}
