/*
 * Draws and edits an on-screen shape kept in CropParams. The shape is a box with a normalized
 * centre, a half-width and half-height stored as fractions of the view bounds, and a rotation in
 * degrees; it is outlined by two Bezier curves, a centre line and six handle bitmaps. initialize()
 * resets the model and loads it into the working fields position, scaleX, scaleY and rotation,
 * which the gesture methods then change and applyToModel() writes back. updateHandlePositions()
 * rebuilds the rotated handle points and touch rects; draw() refreshes them before painting, and
 * onTouchDown() hit-tests them. The variant field picks curves bowing outward (0) or inward (any
 * other value), with the same gesture logic.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import com.bramerel.baseutils.utils.ImageUtils;
import lornenor.pictureeditor.photoeditor.R;

/**
 * Every geometric value here starts from bounds: the pixel centre is position × bounds size +
 * bounds offset, and each half extent is bounds size × scale, so position and scale do not depend
 * on the view's pixel size.
 */
public final class ResizableHandleItem extends HandleTool{
    /**
     * Touch target around the rotate handle (handlePoints[12..13]); a touch here selects touch
     * mode 2. All five rects are in rotated view pixels and stay null until initialize() runs.
     */
    public RectF bottomRightHandleRect;
    /**
     * Touch target around the midpoint of the left curve, where leftHandle is drawn; selects touch
     * mode 3.
     */
    public RectF leftHandleRect;
    /**
     * Touch target around the midpoint of the right curve, where rightHandle is drawn; selects
     * touch mode 5.
     */
    public RectF bottomLeftHandleRect;
    /**
     * Touch target around the middle of the top edge, where upHandle is drawn; selects touch mode
     * 4.
     */
    public RectF topHandleRect;
    /**
     * Touch target around the middle of the bottom edge, where downHandle is drawn; selects touch
     * mode 6.
     */
    public RectF rightHandleRect;
    /**
     * Loaded in initialize(). Each bitmap is drawn offset by handleRadius, which comes from
     * rotateHandle alone, so a bitmap is centred on its point only if it has rotateHandle's width.
     */
    public Bitmap leftHandle, rightHandle, upHandle, downHandle, rotateHandle, centerHandle;
    /**
     * 10 dp in pixels. It pulls the curve ends in from the box corners, sets how far the curves
     * bow, and places the rotate handle.
     */
    public float cornerInsetX, cornerInsetY;
    /**
     * Half of rotateHandle's width with integer division, so a 45 px bitmap gives 22. Hit targets
     * use 1.5 times this value.
     */
    public float handleRadius;
    /**
     * Fixed at construction. 0 selects the outward-bowing shape and any other value the inward
     * one; every method switches on it.
     */
    public final int variant;

    /**
     * Only stores the variant. Bitmaps, insets and hit rects are created in initialize(), which
     * must run before draw() or onTouchDown(), because both read those fields.
     */
    public ResizableHandleItem(Context ctx, Rect bounds, CropParams cropParams, int variant) {
        super(ctx, bounds, cropParams);
        this.variant = variant;
    }

    @Override
    public final void initialize() {
        switch (variant) {
            case 0: {
                // Converting from dp keeps the curve inset the same physical size across screen
                // densities.
                float inset = DensityUtils.dpToPx(context, 10.0f);
                this.cornerInsetX = inset;
                this.cornerInsetY = inset;
                this.centerHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_center);
                this.rotateHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_rotate);
                this.leftHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_left);
                this.rightHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_right);
                this.upHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_up);
                this.downHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_down);
                this.handleRadius = this.rotateHandle.getWidth() / 2;
                CropParams cp = this.cropParams;
                PointF center = cp.center;
                // Centre and rotation are both reset before cp.update() is called. The default
                // branch zeroes rotation only after update().
                center.set(0.5f, 0.5f);
                cp.rotation = 0f;
                cp.update();
                // The working fields are loaded from the reset model before
                // updateHandlePositions(), so the first hit rects match the reset shape.
                this.position.set(cp.center.x, cp.center.y);
                this.scaleX = cp.scaleX;
                this.scaleY = cp.scaleY;
                this.rotation = cp.rotation;

                // The rects must exist before updateHandlePositions(), which fills them in place.
                this.bottomRightHandleRect = new RectF();
                this.leftHandleRect = new RectF();
                this.bottomLeftHandleRect = new RectF();
                this.topHandleRect = new RectF();
                this.rightHandleRect = new RectF();
                this.updateHandlePositions();
                break;
            }
            // Any variant other than 0 lands here. It loads the same bitmaps and resets the same
            // model values as case 0, in a different order.
            default: {
                this.centerHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_center);
                this.rotateHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_rotate);
                this.leftHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_left);
                this.rightHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_right);
                this.upHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_up);
                this.downHandle = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.handle_down);
                this.handleRadius = this.rotateHandle.getWidth() / 2;
                CropParams cp = this.cropParams;
                cp.center.set(0.5f, 0.5f);
                cp.update();
                cp.rotation = 0f;

                // Allocated before updateHandlePositions() below, which writes into them.
                this.bottomRightHandleRect = new RectF();
                this.leftHandleRect = new RectF();
                this.bottomLeftHandleRect = new RectF();
                this.topHandleRect = new RectF();
                this.rightHandleRect = new RectF();

                float inset = DensityUtils.dpToPx(context, 10.0f);
                this.cornerInsetX = inset;
                this.cornerInsetY = inset;
                // The rects computed here use the working fields as they stood before the copy
                // that follows; draw() recomputes them before painting.
                this.updateHandlePositions();
                this.position.set(cp.center.x, cp.center.y);
                this.scaleX = cp.scaleX;
                this.scaleY = cp.scaleY;
                this.rotation = cp.rotation;
                break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (this.variant) {
            case 0: {
                // A hidden item paints nothing and skips updateHandlePositions(), so the hit rects
                // keep their last positions.
                if (hidden) {
                    return;
                }
                // Refreshes handlePoints, mappedPoints and the hit rects from the working fields,
                // so what onTouchDown() tests matches what is painted.
                this.updateHandlePositions();
                // The clip is set before setMatrix, so it stays the unrotated bounds, and rotated
                // parts of the shape are cut off at the bounds' edges.
                canvas.clipRect(this.bounds);
                // Centre in view pixels: with bounds (0, 0, 1000, 800) and position (0.5, 0.5),
                // this is (500, 400).
                float centerX = this.position.x * (float) this.bounds.width() + (float) this.bounds.left;
                float centerY = this.position.y * (float) this.bounds.height() + (float) this.bounds.top;
                // scaleX is a half extent: scaleX 0.25 on a 1000 px wide bounds gives halfWidth
                // 250, a 500 px wide box.
                float halfWidth = (float) this.bounds.width() * ResizableHandleItem.this.scaleX;
                float halfHeight = (float) this.bounds.height() * ResizableHandleItem.this.scaleY;
                // Replaces the canvas matrix with a rotation about the centre, so everything below
                // is laid out in the unrotated frame and turns as one.
                this.matrix.reset();
                this.matrix.postRotate(ResizableHandleItem.this.rotation, centerX, centerY);
                canvas.setMatrix(this.matrix);

                Path path = this.path;
                path.reset();
                // Left curve: it starts one inset in from the top-left corner, both control points
                // lie on the box's left edge, and it ends one inset in from the bottom-left
                // corner, so it bows out toward that edge.
                path.moveTo(centerX - halfWidth + this.cornerInsetX,
                            centerY - halfHeight + this.cornerInsetY);
                path.cubicTo(centerX - halfWidth, centerY - this.cornerInsetY,
                             centerX - halfWidth, centerY + this.cornerInsetY,
                             centerX - halfWidth + this.cornerInsetX,
                             centerY + halfHeight - this.cornerInsetY);
                canvas.drawPath(path, this.paint);
                // Mirror image on the right. The path is not reset first, so the drawPath below
                // strokes both curves.
                path.moveTo(centerX + halfWidth - this.cornerInsetX,
                            centerY - halfHeight + this.cornerInsetY);
                path.cubicTo(centerX + halfWidth, centerY - this.cornerInsetY,
                             centerX + halfWidth, centerY + this.cornerInsetY,
                             centerX + halfWidth - this.cornerInsetX,
                             centerY + halfHeight - this.cornerInsetY);
                canvas.drawPath(path, this.paint);
                // Horizontal line through the centre, joining the two box edges.
                canvas.drawLine(centerX - halfWidth, centerY,
                                centerX + halfWidth, centerY, this.paint);
                // Subtracting handleRadius centres each bitmap on its point.
                canvas.drawBitmap(this.centerHandle,
                                  centerX - this.handleRadius,
                                  centerY - this.handleRadius,
                                  this.paint);

                // These are the midpoints that updateHandlePositions() stores in
                // handlePoints[8..11], so the bitmaps sit inside their hit rects. For this shape
                // the left one works out to (centerX - halfWidth + cornerInsetX / 4, centerY).
                PointF ctrlLeft = ResizableHandleItem.cornerControlPoint(centerX - halfWidth + this.cornerInsetX, centerY - halfHeight + this.cornerInsetY, centerX - halfWidth, centerY - this.cornerInsetY, centerX - halfWidth, centerY + this.cornerInsetY, centerX - halfWidth + this.cornerInsetX, centerY + halfHeight - this.cornerInsetY);
                PointF ctrlRight = ResizableHandleItem.cornerControlPoint(centerX + halfWidth - this.cornerInsetX, centerY - halfHeight + this.cornerInsetY, centerX + halfWidth, centerY - this.cornerInsetY, centerX + halfWidth, centerY + this.cornerInsetY, centerX + halfWidth - this.cornerInsetX, centerY + halfHeight - this.cornerInsetY);
                canvas.drawBitmap(this.leftHandle, ctrlLeft.x - this.handleRadius, ctrlLeft.y - this.handleRadius, this.paint);
                canvas.drawBitmap(this.upHandle, centerX - this.handleRadius, centerY - halfHeight - this.handleRadius, this.paint);
                canvas.drawBitmap(this.rightHandle, ctrlRight.x - this.handleRadius, ctrlRight.y - this.handleRadius, this.paint);
                canvas.drawBitmap(this.downHandle, centerX - this.handleRadius, centerY + halfHeight - this.handleRadius, this.paint);
                // The rotate handle sits one inset in from the bottom-right corner on both axes,
                // the same point as handlePoints[12..13].
                canvas.drawBitmap(this.rotateHandle, centerX + halfWidth - this.cornerInsetX - this.handleRadius, centerY + halfHeight - this.cornerInsetY - this.handleRadius, this.paint);
                break;
            }
            default: {
                if (hidden) {
                    return;
                }
                this.updateHandlePositions();
                canvas.clipRect(this.bounds);
                float boundsW = (float) this.bounds.width();
                float boundsH = (float) this.bounds.height();
                // Same centre and half extents as case 0.
                float centerX = this.position.x * (float) this.bounds.width() + (float) this.bounds.left;
                float centerY = this.position.y * (float) this.bounds.height() + (float) this.bounds.top;
                float halfW = boundsW * ResizableHandleItem.this.scaleX;
                float halfH = boundsH * ResizableHandleItem.this.scaleY;
                this.matrix.reset();
                this.matrix.postRotate(ResizableHandleItem.this.rotation, centerX, centerY);
                canvas.setMatrix(this.matrix);

                // Vertical line through the centre from the top edge to the bottom edge, where
                // case 0 draws a horizontal one.
                float lineLeft = centerX;
                float lineTop = centerY - halfH;
                float lineRight = centerX;
                float lineBottom = centerY + halfH;
                canvas.drawLine(lineLeft, lineTop, lineRight, lineBottom, this.paint);
                Path path = this.path;
                path.reset();
                // These curves start and end on the box edges and pull their control points inward
                // by the inset, so they bow toward the centre.
                path.moveTo(centerX - halfW, centerY - halfH + this.cornerInsetY);
                path.cubicTo(centerX - halfW + this.cornerInsetX, centerY - this.cornerInsetY,
                             centerX - halfW + this.cornerInsetX, centerY + this.cornerInsetY,
                             centerX - halfW, centerY + halfH - this.cornerInsetY);
                canvas.drawPath(path, this.paint);
                // Right curve, mirrored; the path again keeps the left curve.
                path.moveTo(centerX + halfW, centerY - halfH + this.cornerInsetY);
                path.cubicTo(centerX + halfW - this.cornerInsetX, centerY - this.cornerInsetY,
                             centerX + halfW - this.cornerInsetX, centerY + this.cornerInsetY,
                             centerX + halfW, centerY + halfH - this.cornerInsetY);
                canvas.drawPath(path, this.paint);
                canvas.drawBitmap(this.centerHandle, centerX - this.handleRadius, centerY - this.handleRadius, this.paint);

                // For this shape the midpoint lands at (centerX - halfW + 0.75 × cornerInsetX,
                // centerY); with a 30 px inset, that is 22.5 px inside the left edge.
                PointF ctrlLeft = ResizableHandleItem.edgeControlPoint(centerX - halfW, centerY - halfH + this.cornerInsetY, centerX - halfW + this.cornerInsetX, centerY - this.cornerInsetY, centerX - halfW + this.cornerInsetX, centerY + this.cornerInsetY, centerX - halfW, centerY + halfH - this.cornerInsetY);
                PointF ctrlRight = ResizableHandleItem.edgeControlPoint(centerX + halfW, centerY - halfH + this.cornerInsetY, centerX + halfW - this.cornerInsetX, centerY - this.cornerInsetY, centerX + halfW - this.cornerInsetX, centerY + this.cornerInsetY, centerX + halfW, centerY + halfH - this.cornerInsetY);
                canvas.drawBitmap(this.leftHandle, ctrlLeft.x - this.handleRadius, ctrlLeft.y - this.handleRadius, this.paint);
                canvas.drawBitmap(this.upHandle, centerX - this.handleRadius, centerY - halfH - this.handleRadius, this.paint);
                canvas.drawBitmap(this.rightHandle, ctrlRight.x - this.handleRadius, ctrlRight.y - this.handleRadius, this.paint);
                canvas.drawBitmap(this.downHandle, centerX - this.handleRadius, centerY + halfH - this.handleRadius, this.paint);
                // The rotate handle is on the right edge itself, one inset above the bottom,
                // matching this variant's handlePoints[12..13].
                canvas.drawBitmap(this.rotateHandle, centerX + halfW - this.handleRadius, centerY + halfH - this.cornerInsetY - this.handleRadius, this.paint);
                break;
            }
        }
    }

    /**
     * Reloads the working fields from cropParams, which discards any change not yet written by
     * applyToModel(), then picks the handle under the touch.
     */
    @Override
    public final void onTouchDown(float x, float y) {
        switch (this.variant) {
            case 0: {
                CropParams cp = this.cropParams;
                PointF center = cp.center;
                this.position.set(center.x, center.y);
                this.scaleX = cp.scaleX;
                this.scaleY = cp.scaleY;
                this.rotation = cp.rotation;
                // x and y are view pixels, tested against the rotated rects from the last
                // updateHandlePositions(). The first rect that contains the touch wins, which
                // matters when a small shape makes targets overlap. Mode 0 follows when
                // TouchHitTester.hitTest accepts the touch against mappedPoints, and -1 otherwise.
                if (this.topHandleRect.contains(x, y)) {
                    this.touchMode = 4;
                } else if (this.rightHandleRect.contains(x, y)) {
                    this.touchMode = 6;
                } else if (this.leftHandleRect.contains(x, y)) {
                    this.touchMode = 3;
                } else if (this.bottomLeftHandleRect.contains(x, y)) {
                    this.touchMode = 5;
                } else if (this.bottomRightHandleRect.contains(x, y)) {
                    this.touchMode = 2;
                } else if (TouchHitTester.hitTest(x, y, this.mappedPoints)) {
                    this.touchMode = 0;
                } else {
                    this.touchMode = -1;
                }
                // In this mode the drag is tracked in absolute pixels. Because startDistance is
                // set to the current distance just before, the first updateDrag() scales by
                // exactly 1 and only turns the shape so the handle points at the finger.
                if (this.isFreeformMode()) {
                    float centerX = this.position.x * (float) this.bounds.width() + (float) this.bounds.left;
                    float centerY = this.position.y * (float) this.bounds.height() + (float) this.bounds.top;
                    this.startDistance = GeometryUtils.distance(new PointF(x, y), new PointF(centerX, centerY));
                    this.accumulatedDelta = 0f;
                    this.updateDrag(x, y, centerX, centerY);
                    // The finger position in pixels, which onMove() advances by each normalized
                    // step.
                    this.lastX = x;
                    this.lastY = y;
                }
                break;
            }
            // Identical to case 0, including the order in which rects are tested.
            default: {
                CropParams cp = this.cropParams;
                PointF center = cp.center;
                this.position.set(center.x, center.y);
                this.scaleX = cp.scaleX;
                this.scaleY = cp.scaleY;
                this.rotation = cp.rotation;
                if (this.topHandleRect.contains(x, y)) {
                    this.touchMode = 4;
                } else if (this.rightHandleRect.contains(x, y)) {
                    this.touchMode = 6;
                } else if (this.leftHandleRect.contains(x, y)) {
                    this.touchMode = 3;
                } else if (this.bottomLeftHandleRect.contains(x, y)) {
                    this.touchMode = 5;
                } else if (this.bottomRightHandleRect.contains(x, y)) {
                    this.touchMode = 2;
                } else if (TouchHitTester.hitTest(x, y, this.mappedPoints)) {
                    this.touchMode = 0;
                } else {
                    this.touchMode = -1;
                }
                if (this.isFreeformMode()) {
                    float centerX = this.position.x * (float) this.bounds.width() + (float) this.bounds.left;
                    float centerY = this.position.y * (float) this.bounds.height() + (float) this.bounds.top;
                    this.startDistance = GeometryUtils.distance(new PointF(x, y), new PointF(centerX, centerY));
                    this.accumulatedDelta = 0f;
                    this.updateDrag(x, y, centerX, centerY);
                    this.lastX = x;
                    this.lastY = y;
                }
                break;
            }
        }
    }

    /**
     * dx and dy are steps in normalized units (fractions of bounds width and height), as the
     * freeform branch's multiplication back to pixels shows. The method returns false only when a
     * resize step would leave [0.05, 0.75], and then nothing changes; centre moves are clamped
     * instead of refused.
     */
    @Override
    public final boolean onMove(float dx, float dy) {
        switch (this.variant) {
            case 0: {
                // This centre is relative to the bounds' origin; bounds.left and bounds.top are
                // added only in the updateDrag() call.
                float centerX = this.position.x * (float) this.bounds.width();
                float centerY = this.position.y * (float) this.bounds.height();
                if (!this.isFreeformMode()) {
                    double angle = Math.toRadians(this.rotation);
                    double sinA = Math.sin(angle);
                    double cosA = Math.cos(angle);
                    // Width and height of the box enclosing the bounds turned by rotation. At 0
                    // degrees they equal the bounds; at 90 degrees they swap.
                    float totalWidth = (float)
                            (Math.abs(sinA * (double) this.bounds.height())
                                    + Math.abs(cosA) * (double) this.bounds.width());
                    float totalHeight = (float)
                            (Math.abs(sinA) * (double) this.bounds.width()
                                    + Math.abs(cosA) * (double) this.bounds.height());
                    // Projects the drag onto the shape's own x and y axes and rescales it by the
                    // enclosing box. At rotation 0, deltaW = dx and deltaH = dy. At 90, deltaW =
                    // dy × height / width and deltaH = -dx × width / height.
                    float deltaW = ((float) (dx * cosA + dy * sinA)) * totalWidth / (float) this.bounds.width();
                    float deltaH = ((float) (-dx * sinA + dy * cosA)) * totalHeight / (float) this.bounds.height();
                    // Mode 3: a positive deltaW shrinks scaleX. A step that would take scaleX
                    // below 0.05 or above 0.75 is refused: with scaleX 0.06 and deltaW 0.02, the
                    // result 0.04 is rejected. Only the half extent changes and position stays, so
                    // both sides move by the same amount.
                    if (this.touchMode == 3) {
                        if (deltaW > 0.0f) {
                            if (ResizableHandleItem.this.scaleX - deltaW < 0.05) return false;
                        } else {
                            if (ResizableHandleItem.this.scaleX - deltaW > 0.75f) return false;
                        }
                        ResizableHandleItem.this.scaleX -= deltaW;
                    } else if (this.touchMode == 5) {
                        if (deltaW < 0.0f) {
                            if (ResizableHandleItem.this.scaleX + deltaW < 0.05) return false;
                        } else {
                            if (ResizableHandleItem.this.scaleX + deltaW > 0.75f) return false;
                        }
                        ResizableHandleItem.this.scaleX += deltaW;
                    } else if (this.isVerticalScale()) {
                        if (deltaH > 0.0f) {
                            if (ResizableHandleItem.this.scaleY - deltaH < 0.05) return false;
                        } else {
                            if (ResizableHandleItem.this.scaleY - deltaH > 0.75f) return false;
                        }
                        ResizableHandleItem.this.scaleY -= deltaH;
                    } else if (this.isEdgeHandle()) {
                        if (deltaH < 0.0f) {
                            if (ResizableHandleItem.this.scaleY + deltaH < 0.05) return false;
                        } else {
                            if (ResizableHandleItem.this.scaleY + deltaH > 0.75f) return false;
                        }
                        ResizableHandleItem.this.scaleY += deltaH;
                    } else if (this.canMoveCenter()) {
                        // Keep the center inside the normalized [0, 1] range
                        float startX = ResizableHandleItem.this.position.x;
                        // The step is clamped rather than refused: position.x 0.95 with dx 0.1
                        // becomes dx 0.05, leaving x at exactly 1.0. Only the centre is held in
                        // range, so the box itself can reach past the bounds.
                        if (dx > 0.0f) {
                            if (startX + dx > 1.0) dx = 1.0f - startX;
                        } else if (startX + dx < 0.0f) {
                            dx = 0.0f - startX;
                        }
                        float startY = ResizableHandleItem.this.position.y;
                        if (dy > 0.0f) {
                            if (startY + dy > 1.0) dy = 1.0f - startY;
                        } else if (startY + dy < 0.0f) {
                            dy = 0.0f - startY;
                        }
                        ResizableHandleItem.this.position.x += dx;
                        ResizableHandleItem.this.position.y += dy;
                    }
                    // Returns true even when none of the branches above applied.
                    return true;
                }
                // Freeform: the normalized step is scaled back to pixels and added to the finger
                // position, which goes to updateDrag() with the centre in view pixels.
                this.lastX += dx * (float) this.bounds.width();
                this.lastY += dy * (float) this.bounds.height();
                this.updateDrag(this.lastX, this.lastY, centerX + (float) this.bounds.left, centerY + (float) this.bounds.top);
                return true;
            }
            // Same projection, limits and centre clamping as case 0.
            default: {
                float centerX = this.position.x * (float) this.bounds.width();
                float centerY = this.position.y * (float) this.bounds.height();
                if (!this.isFreeformMode()) {
                    double angle = Math.toRadians(this.rotation);
                    double sinA = Math.sin(angle);
                    double cosA = Math.cos(angle);
                    float totalWidth = (float)
                            (Math.abs(sinA * (double) this.bounds.height())
                                    + Math.abs(cosA) * (double) this.bounds.width());
                    float totalHeight = (float)
                            (Math.abs(sinA) * (double) this.bounds.width()
                                    + Math.abs(cosA) * (double) this.bounds.height());
                    float deltaW = ((float) (dx * cosA + dy * sinA)) * totalWidth / (float) this.bounds.width();
                    float deltaH = ((float) (-dx * sinA + dy * cosA)) * totalHeight / (float) this.bounds.height();
                    if (this.touchMode == 3) {
                        if (deltaW > 0.0f) {
                            if (ResizableHandleItem.this.scaleX - deltaW < 0.05f) return false;
                        } else {
                            if (ResizableHandleItem.this.scaleX - deltaW > 0.75f) return false;
                        }
                        ResizableHandleItem.this.scaleX -= deltaW;
                    } else if (this.touchMode == 5) {
                        if (deltaW < 0.0f) {
                            if (ResizableHandleItem.this.scaleX + deltaW < 0.05f) return false;
                        } else {
                            if (ResizableHandleItem.this.scaleX + deltaW > 0.75f) return false;
                        }
                        ResizableHandleItem.this.scaleX += deltaW;
                    } else if (this.isVerticalScale()) {
                        if (deltaH > 0.0f) {
                            if (ResizableHandleItem.this.scaleY - deltaH < 0.05f) return false;
                        } else {
                            if (ResizableHandleItem.this.scaleY - deltaH > 0.75f) return false;
                        }
                        ResizableHandleItem.this.scaleY -= deltaH;
                    } else if (this.isEdgeHandle()) {
                        if (deltaH < 0.0f) {
                            if (ResizableHandleItem.this.scaleY + deltaH < 0.05f) return false;
                        } else {
                            if (ResizableHandleItem.this.scaleY + deltaH > 0.75f) return false;
                        }
                        ResizableHandleItem.this.scaleY += deltaH;
                    } else if (this.canMoveCenter()) {
                        // Keep the center inside the normalized [0, 1] range
                        float startX = ResizableHandleItem.this.position.x;
                        if (dx > 0.0f) {
                            if (startX + dx > 1.0) dx = 1.0f - startX;
                        } else if (startX + dx < 0.0f) {
                            dx = 0.0f - startX;
                        }
                        float startY = ResizableHandleItem.this.position.y;
                        if (dy > 0.0f) {
                            if (startY + dy > 1.0) dy = 1.0f - startY;
                        } else if (startY + dy < 0.0f) {
                            dy = 0.0f - startY;
                        }
                        ResizableHandleItem.this.position.x += dx;
                        ResizableHandleItem.this.position.y += dy;
                    }
                    return true;
                }
                this.lastX += dx * (float) this.bounds.width();
                this.lastY += dy * (float) this.bounds.height();
                this.updateDrag(this.lastX, this.lastY, centerX + (float) this.bounds.left, centerY + (float) this.bounds.top);
                return true;
            }
        }
    }

    /**
     * Multiplies both half extents by one factor, so the aspect ratio is kept. The whole step is
     * skipped if either value would go above 0.75 when growing or below 0.05 when shrinking; the
     * method returns true either way. Example: scaleX 0.7 and scaleY 0.4 with factor 1.1 gives
     * 0.77, so nothing changes.
     */
    @Override
    public final boolean onScale(float scaleFactor) {
        switch (this.variant) {
            case 0: {
                if (scaleFactor > 1f) {
                    if (ResizableHandleItem.this.scaleX * scaleFactor > 0.75f) return true;
                    if (ResizableHandleItem.this.scaleY * scaleFactor > 0.75f) return true;
                } else {
                    if (ResizableHandleItem.this.scaleX * scaleFactor < 0.05f) return true;
                    if (ResizableHandleItem.this.scaleY * scaleFactor < 0.05f) return true;
                }
                ResizableHandleItem.this.scaleX *= scaleFactor;
                ResizableHandleItem.this.scaleY *= scaleFactor;
                return true;
            }
            default: {
                if (scaleFactor > 1f) {
                    if (ResizableHandleItem.this.scaleX * scaleFactor > 0.75f) return true;
                    if (ResizableHandleItem.this.scaleY * scaleFactor > 0.75f) return true;
                } else {
                    if (ResizableHandleItem.this.scaleX * scaleFactor < 0.05f) return true;
                    if (ResizableHandleItem.this.scaleY * scaleFactor < 0.05f) return true;
                }
                ResizableHandleItem.this.scaleX *= scaleFactor;
                ResizableHandleItem.this.scaleY *= scaleFactor;
                return true;
            }
        }
    }

    /**
     * Subtracts angleDelta from the working rotation, then wraps the result into [0, 360).
     */
    @Override
    public final void onRotate(float angleDelta) {
        switch (this.variant) {
            case 0: {
                this.rotation -= angleDelta;
                this.rotation %= 360f;
                // Java's % keeps the sign of the dividend: 10 - 30 = -20 stays -20 after % 360 and
                // becomes 340 here.
                if (this.rotation < 0.0f) {
                    this.rotation += 360f;
                }
                break;
            }
            default: {
                this.rotation -= angleDelta;
                this.rotation %= 360f;
                if (this.rotation < 0.0f) {
                    this.rotation += 360f;
                }
                break;
            }
        }
    }

    /**
     * Copies the working centre, half extents and rotation into cropParams without calling
     * cp.update(), which initialize() does call.
     */
    @Override
    public final void applyToModel() {
        switch (this.variant) {
            case 0: {
                this.cropParams.center.set(this.position.x, this.position.y);
                CropParams cp = this.cropParams;
                cp.scaleX = this.scaleX;
                cp.scaleY = this.scaleY;
                cp.rotation = this.rotation;
                break;
            }
            default: {
                this.cropParams.center.set(this.position.x, this.position.y);
                CropParams cp = this.cropParams;
                cp.scaleX = this.scaleX;
                cp.scaleY = this.scaleY;
                cp.rotation = this.rotation;
                break;
            }
        }
    }

    /**
     * Fills handlePoints in the unrotated frame, rotates them about the centre into mappedPoints,
     * and rebuilds the five hit rects from the mapped values, so touches are tested against the
     * shape as drawn.
     */
    @Override
    public final void updateHandlePositions() {
        switch (this.variant) {
            case 0: {
                float centerX = this.position.x * (float) this.bounds.width() + (float) this.bounds.left;
                float centerY = this.position.y * (float) this.bounds.height() + (float) this.bounds.top;
                float halfWidth = (float) this.bounds.width() * ResizableHandleItem.this.scaleX;
                float halfHeight = (float) this.bounds.height() * ResizableHandleItem.this.scaleY;
                // Indices 0..7 hold the four corners as x, y pairs, clockwise from top-left.
                this.handlePoints[0] = centerX - halfWidth;
                this.handlePoints[1] = centerY - halfHeight;
                this.handlePoints[2] = centerX + halfWidth;
                this.handlePoints[3] = centerY - halfHeight;
                this.handlePoints[4] = centerX + halfWidth;
                this.handlePoints[5] = centerY + halfHeight;
                this.handlePoints[6] = centerX - halfWidth;
                this.handlePoints[7] = centerY + halfHeight;
                // Indices 8..11 hold the midpoints of the left and right curves, where leftHandle
                // and rightHandle are drawn.
                PointF ctrlLeft = ResizableHandleItem.cornerControlPoint(centerX - halfWidth + this.cornerInsetX, centerY - halfHeight + this.cornerInsetY, centerX - halfWidth, centerY - this.cornerInsetY, centerX - halfWidth, centerY + this.cornerInsetY, centerX - halfWidth + this.cornerInsetX, centerY + halfHeight - this.cornerInsetY);
                PointF ctrlRight = ResizableHandleItem.cornerControlPoint(centerX + halfWidth - this.cornerInsetX, centerY - halfHeight + this.cornerInsetY, centerX + halfWidth, centerY - this.cornerInsetY, centerX + halfWidth, centerY + this.cornerInsetY, centerX + halfWidth - this.cornerInsetX, centerY + halfHeight - this.cornerInsetY);
                this.handlePoints[8] = ctrlLeft.x;
                this.handlePoints[9] = ctrlLeft.y;
                this.handlePoints[10] = ctrlRight.x;
                this.handlePoints[11] = ctrlRight.y;
                // Indices 12..13 hold the rotate handle, one inset in from the bottom-right
                // corner.
                this.handlePoints[12] = centerX + halfWidth - this.cornerInsetX;
                this.handlePoints[13] = centerY + halfHeight - this.cornerInsetY;
                // The same rotation about the centre as in draw(), so mappedPoints land where the
                // canvas paints.
                this.matrix.reset();
                this.matrix.postRotate(ResizableHandleItem.this.rotation, centerX, centerY);
                this.matrix.mapPoints(this.mappedPoints, this.handlePoints);
                // Each target has radius 1.5 × handleRadius, which is larger than the bitmap: with
                // handleRadius 22 it is 33 px. Averaging two rotated corners gives the rotated
                // edge midpoint, since rotation is linear; corners 0 and 1 give the top edge, and
                // corners 2 and 3 the bottom edge.
                AppHelpers.setCircleBounds(this.leftHandleRect, this.mappedPoints[8], this.mappedPoints[9], this.handleRadius * 1.5f);
                AppHelpers.setCircleBounds(this.topHandleRect, (this.mappedPoints[0] + this.mappedPoints[2]) / 2f, (this.mappedPoints[1] + this.mappedPoints[3]) / 2f, this.handleRadius * 1.5f);
                AppHelpers.setCircleBounds(this.bottomLeftHandleRect, this.mappedPoints[10], this.mappedPoints[11], this.handleRadius * 1.5f);
                AppHelpers.setCircleBounds(this.rightHandleRect, (this.mappedPoints[4] + this.mappedPoints[6]) / 2f, (this.mappedPoints[5] + this.mappedPoints[7]) / 2f, this.handleRadius * 1.5f);
                AppHelpers.setCircleBounds(this.bottomRightHandleRect, this.mappedPoints[12], this.mappedPoints[13], this.handleRadius * 1.5f);
                break;
            }
            default: {
                float boundsW = (float) this.bounds.width();
                float boundsH = (float) this.bounds.height();
                float centerX = this.position.x * (float) this.bounds.width() + (float) this.bounds.left;
                float centerY = this.position.y * (float) this.bounds.height() + (float) this.bounds.top;
                float halfW = boundsW * ResizableHandleItem.this.scaleX;
                float halfH = boundsH * ResizableHandleItem.this.scaleY;
                // Corners in the same order as case 0.
                this.handlePoints[0] = centerX - halfW;
                this.handlePoints[1] = centerY - halfH;
                this.handlePoints[2] = centerX + halfW;
                this.handlePoints[3] = centerY - halfH;
                this.handlePoints[4] = centerX + halfW;
                this.handlePoints[5] = centerY + halfH;
                this.handlePoints[6] = centerX - halfW;
                this.handlePoints[7] = centerY + halfH;
                // Curve midpoints for the inward-bowing shape, matching where draw() puts the
                // bitmaps.
                PointF ctrlLeft = ResizableHandleItem.edgeControlPoint(centerX - halfW, centerY - halfH + this.cornerInsetY, centerX - halfW + this.cornerInsetX, centerY - this.cornerInsetY, centerX - halfW + this.cornerInsetX, centerY + this.cornerInsetY, centerX - halfW, centerY + halfH - this.cornerInsetY);
                PointF ctrlRight = ResizableHandleItem.edgeControlPoint(centerX + halfW, centerY - halfH + this.cornerInsetY, centerX + halfW - this.cornerInsetX, centerY - this.cornerInsetY, centerX + halfW - this.cornerInsetX, centerY + this.cornerInsetY, centerX + halfW, centerY + halfH - this.cornerInsetY);
                this.handlePoints[8] = ctrlLeft.x;
                this.handlePoints[9] = ctrlLeft.y;
                this.handlePoints[10] = ctrlRight.x;
                this.handlePoints[11] = ctrlRight.y;
                // The rotate handle is on the right edge, one inset above the bottom-right corner;
                // case 0 insets it on both axes.
                this.handlePoints[12] = centerX + halfW;
                this.handlePoints[13] = centerY + halfH - this.cornerInsetY;
                this.matrix.reset();
                this.matrix.postRotate(ResizableHandleItem.this.rotation, centerX, centerY);
                // Rotated and turned into hit rects exactly as in case 0.
                this.matrix.mapPoints(this.mappedPoints, this.handlePoints);
                AppHelpers.setCircleBounds(this.leftHandleRect, this.mappedPoints[8], this.mappedPoints[9], this.handleRadius * 1.5f);
                AppHelpers.setCircleBounds(this.topHandleRect, (this.mappedPoints[0] + this.mappedPoints[2]) / 2f, (this.mappedPoints[1] + this.mappedPoints[3]) / 2f, this.handleRadius * 1.5f);
                AppHelpers.setCircleBounds(this.bottomLeftHandleRect, this.mappedPoints[10], this.mappedPoints[11], this.handleRadius * 1.5f);
                AppHelpers.setCircleBounds(this.rightHandleRect, (this.mappedPoints[4] + this.mappedPoints[6]) / 2f, (this.mappedPoints[5] + this.mappedPoints[7]) / 2f, this.handleRadius * 1.5f);
                AppHelpers.setCircleBounds(this.bottomRightHandleRect, this.mappedPoints[12], this.mappedPoints[13], this.handleRadius * 1.5f);
                break;
            }
        }
    }

    /**
     * A drag of the rotate handle (touch mode 2) to the finger at (x, y): the shape scales by the
     * change of the finger's distance from the centre (cx, cy) since the previous step
     * (startDistance, set on touch down), within onScale's limits, and turns so that the handle
     * lies on the line from the centre to the finger.
     */
    public final void updateDrag(float x, float y, float cx, float cy) {
        float distance = GeometryUtils.distance(x, y, cx, cy);
        // Scaling is relative to the previous step: with startDistance 100 and the finger now 110
        // px from the centre, this calls onScale(1.1). A zero distance on either side skips the
        // call, avoiding a division by zero.
        if (this.startDistance > 0.0f && distance > 0.0f) {
            onScale(distance / this.startDistance);
        }
        // Stored on each call, so the next step compares against this one; a zero stored here
        // means the next step skips scaling.
        this.startDistance = distance;
        // At the centre itself the angle is undefined, so rotation is left unchanged.
        if (distance <= 0.0f) {
            return;
        }
        // The handle's place relative to the centre in the unrotated frame (handlePoints[12..13]).
        float handleX = (float) this.bounds.width() * this.scaleX - (this.variant == 0 ? this.cornerInsetX : 0.0f);
        float handleY = (float) this.bounds.height() * this.scaleY - this.cornerInsetY;
        // The finger's angle minus the handle's own angle in the unrotated frame. When handleX
        // equals handleY the handle sits at 45 degrees, so a finger straight to the right of the
        // centre gives -45, which wraps to 315.
        float angle = (float) (Math.toDegrees(Math.atan2(y - cy, x - cx)) - Math.toDegrees(Math.atan2(handleY, handleX)));
        angle %= 360f;
        if (angle < 0.0f) {
            angle += 360f;
        }
        this.rotation = angle;
    }

    // Point at t = 0.5 on the cubic Bezier curve through the given start, control and end points
    public static PointF cornerControlPoint(float sx, float sy, float c1x, float c1y, float c2x, float c2y, float ex, float ey) {
        // The weights 1/8, 3/8, 3/8, 1/8 are (1 - t)^3, 3t(1 - t)^2, 3t^2(1 - t) and t^3 at t =
        // 0.5, and they sum to 1.
        return new PointF((0.125f * sx + 0.375f * c1x + 0.375f * c2x + 0.125f * ex),
                          (0.125f * sy + 0.375f * c1y + 0.375f * c2y + 0.125f * ey));
    }

    // Point at t = 0.5 on the cubic Bezier curve through the given start, control and end points
    public static PointF edgeControlPoint(float sx, float sy, float c1x, float c1y, float c2x, float c2y, float ex, float ey) {
        // Same formula as cornerControlPoint(); variant 0 uses that method and every other variant
        // uses this one.
        return new PointF((0.125f * sx + 0.375f * c1x + 0.375f * c2x + 0.125f * ex),
                          (0.125f * sy + 0.375f * c1y + 0.375f * c2y + 0.125f * ey));
    }
}
