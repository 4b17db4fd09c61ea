/*
 * Turns single-finger touches inside a limit rectangle into brush stamps for a mask, and hands
 * two-finger gestures to the listener as pan and zoom. Stamps are only made after getVisibleRect
 * has copied the touch view's limit rect into strokeState, and setSourceBitmap sets the bitmap
 * size that the touch-to-bitmap scale is computed from. Each stroke event maps the touch into
 * bitmap pixels, fills gaps with evenly spaced stamps and files the stroke in strokeState.
 * strokeRenderer then renders the new stamps and listener receives the bitmap. undo and redo move
 * whole strokes between the two stroke lists in strokeState and render again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class BrushTouchHandler extends TouchCircleOverlay implements ItemSelectHandler {
    /**
     * True while a second pointer is down. It is set on ACTION_POINTER_DOWN and cleared on
     * ACTION_DOWN. While it holds, stroke input is skipped and onFling pans.
     */
    public boolean isDrawing;
    public CanvasCallback listener;
    /**
     * Turns stamp lists into the mask bitmap. getPointerIndex fills its pending list from the
     * region in strokeState, and undo and redo feed it through record.
     */
    public final MaskHistory strokeRenderer;
    /**
     * Scratch objects reused by draw on every frame so that clipping needs no allocation.
     */
    public final Matrix tmpMatrix = new Matrix();
    public final RectF tmpRect = new RectF();
    /**
     * Result of selector.isOpaqueHit at the last ACTION_DOWN. It is forwarded to the listener by
     * onTouchEvent, onFling and onScale.
     */
    public boolean pressed;
    public CheckTouchListener selector;
    public final RemoveState strokeState;
    /**
     * When true, single-finger moves that leave the limit rect are dropped and draw clips to that
     * rect.
     */
    public boolean limitEnabled;

    public BrushTouchHandler(Context context, TouchControlView touchControlView) {
        super(context, touchControlView);
        strokeRenderer = new MaskHistory(context);
        RemoveState removeState = new RemoveState();
        removeState.opacity = 0.6F;
        removeState.minDistance = 1.0F;
        removeState.style = 2;
        // A negative scale marks it as unknown, so the next stroke event computes it from the
        // bitmap and limit rect sizes.
        removeState.scaleX = -1.0F;
        removeState.scaleY = -1.0F;
        removeState.lastX = -10000.0F;
        removeState.zoom = 1.0F;
        removeState.invertMatrix = new Matrix();
        removeState.brushWidth = 102;
        removeState.size = 102.0F;
        // This replaces the 1.0 set above, so moves shorter than 3 bitmap pixels on both axes add
        // no stamp.
        removeState.minDistance = 3.0F;
        // The step is a quarter of the initial width of 102, so a long move gets about one stamp
        // per 25.5 pixels.
        removeState.stepDistance = 25.5F;
        removeState.strokes = new ArrayList<>();
        removeState.redoStrokes = new ArrayList<>();
        strokeState = removeState;
        dragEnabled = true;
    }

    @Override
    public final void setCallback(CanvasCallback callback) {
        this.listener = callback;
    }

    @Override
    public final int getPointerIndex(MotionEvent event) {
        // Returns 0 after a normal pass and 1 when the superclass returns 0, in which case none of
        // the stroke handling below runs.
        boolean limitEnabled = this.limitEnabled;
        TouchControlView touchView = this.touchView;
        // Ignore single-finger moves that leave the limit rect.
        if (limitEnabled && event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !isDrawing) {
            Rect limitRect = touchView.getLimitRect();
            if (limitRect != null && !limitRect.isEmpty()) {
                // The bounds test below treats the mapped point as relative to the limit rect's
                // top-left, valid from 0 to width and from 0 to height.
                PointF point = touchView.mapToPreview(event.getX(), event.getY());
                float x = point.x;
                if (x < 0.0F || point.y < 0.0F || x > limitRect.width() || point.y > limitRect.height()) {
                    // Return before any stroke or callback work, so nothing of this move reaches
                    // the mask.
                    return 0;
                }
            }
        }
        if (super.getPointerIndex(event) == 0) {
            return 1;
        }
        int actionMasked = event.getActionMasked();
        RemoveState state = this.strokeState;
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP && actionMasked != MotionEvent.ACTION_CANCEL) {
                if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                    if (actionMasked == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 1) {
                        isDrawing = false;
                    }
                } else {
                    isDrawing = true;
                }
            } else {
                // On release or cancel, the listener hides its position marker and then redraws
                // with the current touch state, size and limit rect.
                CanvasCallback listener = this.listener;
                if (listener != null) {
                    listener.setPosition(false, 0.0F, 0.0F);
                    Rect limitRect = touchView.getLimitRect();
                    ImageSize size = touchView.getSize();
                    this.listener.drawContent(this.touchState, size, limitRect);
                }
            }
        } else {
            // A new gesture starts: two-finger mode and any unfinished stroke flag are reset, and
            // the current view-to-image matrix is taken for mapping this gesture's points.
            isDrawing = false;
            state.isStroking = false;
            state.invertMatrix = touchView.getInvertMatrix();
            // The on-image size is the width divided by zoom, truncated to whole pixels and at
            // least 3. For example, 102 / 2 gives 51, and 102 / 50 gives 2, which is raised to 3.
            float size = (int) (state.brushWidth / state.zoom);
            state.size = size;
            state.size = size < 3.0F ? 3.0F : size;
            state.refreshSize();
            Rect limitRect = touchView.getLimitRect();
            PointF point = touchView.mapToPreview(event.getX(), event.getY());
            CanvasCallback listener = this.listener;
            if (listener != null) {
                listener.isInside(limitRect, point.x, point.y);
            }
            CheckTouchListener selector = this.selector;
            if (selector != null) {
                float x = point.x;
                float y = point.y;
                pressed = selector.isOpaqueHit(limitRect, x, y);
            }
        }
        // Stroke input is handled only with one pointer. It needs strokeState.limitRect, which
        // getVisibleRect sets; until then every event skips to the render check with no stamps.
        if (!isDrawing) {
            Rect limitRect = state.limitRect;
            List list = null;
            // Leaving this block early skips to the render step. That step renders only when list
            // has been set to new stamps.
            stroke: {
                if (limitRect != null) {
                    boolean isUp;
                    if (event.getAction() != MotionEvent.ACTION_CANCEL && event.getAction() != MotionEvent.ACTION_UP) {
                        isUp = false;
                    } else {
                        isUp = true;
                    }
                    // The scale is computed lazily from bitmap pixels per limit-rect pixel. For
                    // example, a 512x384 bitmap over a 1024x768 rect gives 0.5 on each axis.
                    if (state.scaleX < 0.0F || state.scaleY < 0.0F) {
                        state.scaleX = (float) state.bitmapWidth / state.limitRect.width();
                        state.scaleY = (float) state.bitmapHeight / state.limitRect.height();
                        state.refreshSize();
                    }
                    float[] mapped = new float[2];
                    float[] touch = {event.getX(), event.getY()};
                    // The touch is mapped from view into image coordinates and then made relative
                    // to the limit rect's top-left corner.
                    state.invertMatrix.mapPoints(mapped, touch);
                    float mappedX = mapped[0];
                    Rect bounds = state.limitRect;
                    float x = mappedX - bounds.left;
                    float y = mapped[1] - bounds.top;
                    StickerTouchHelper stickerHandler = state.stickerHandler;
                    if (stickerHandler != null) {
                        TextSticker sticker = (((TattooEditEraserFragment) stickerHandler.delegate).presenter).getSticker();
                        PointF stickerPoint;
                        if (sticker == null) {
                            stickerPoint = new PointF(-1.0F, -1.0F);
                        } else {
                            MatrixPool pool = MatrixPool.INSTANCE;
                            Matrix matrix = pool.obtain();
                            // The sticker's inverse matrix maps the point into the sticker's own
                            // frame. localPoint is used only for the containment test; an accepted
                            // point keeps its limit-relative x and y.
                            CommonUtils2.buildInverseMatrix(sticker, matrix);
                            stickerPoint = new PointF(x, y);
                            PointF localPoint = mapPoint(matrix, stickerPoint);
                            // The pooled matrix is returned before the test, since localPoint is a
                            // new object that no longer depends on it.
                            pool.recycle(matrix);
                            // Points outside the sticker are marked invalid.
                            if (!new RectF(0.0F, 0.0F, sticker.mBoundWidth, sticker.mBoundHeight).contains(localPoint.x, localPoint.y)) {
                                stickerPoint = new PointF(-1.0F, -1.0F);
                            }
                        }
                        x = stickerPoint.x;
                        y = stickerPoint.y;
                    }
                    // Limit-rect pixels are converted into bitmap pixels.
                    float scaledX = x * state.scaleX;
                    float scaledY = y * state.scaleY;
                    PointF point = new PointF(scaledX, scaledY);
                    if (state.stickerHandler != null) {
                        // In sticker mode a point for which isWithinBounds returns true is
                        // ignored. Otherwise the first non-release event starts a stroke, even if
                        // it is a move.
                        if (state.isWithinBounds(point)) {
                            break stroke;
                        }
                        if (!state.isStroking && !isUp) {
                            state.lastX = point.x;
                            state.lastY = point.y;
                            state.isStroking = true;
                        }
                    } else if (state.isWithinBounds(point) && !state.isStroking) {
                        state.lastX = point.x;
                        state.lastY = point.y;
                        break stroke;
                    }
                    int action = event.getAction();
                    if (action != MotionEvent.ACTION_DOWN) {
                        if (action != MotionEvent.ACTION_UP) {
                            if (action == MotionEvent.ACTION_MOVE) {
                                if (state.currentStroke == null) {
                                    state.currentStroke = new BrushStroke();
                                }
                                // Both axes must move less than minDistance for the event to be
                                // skipped. A move of 5 pixels in x and 0 in y still stamps.
                                if (Math.abs(point.x - state.lastX) < state.minDistance && Math.abs(point.y - state.lastY) < state.minDistance) {
                                    break stroke;
                                }
                                float distance = GeometryUtils.distance(state.lastX, state.lastY, point.x, point.y);
                                ArrayList stamps = new ArrayList<>();
                                list = stamps;
                                float step = state.stepDistance;
                                // Fill long moves with evenly spaced stamps.
                                if (distance > step) {
                                    float startX = state.lastX;
                                    float startY = state.lastY;
                                    // The gap is filled with count stamps spaced by delta / (count
                                    // + 1). For example, going from (0,0) to (100,0) with a step
                                    // of 25.5 gives count 3 and stamps at 25, 50 and 75, then the
                                    // final one at 100.
                                    int count = (int) (distance / step);
                                    for (int index = 0; index < count; index++) {
                                        float lastX = state.lastX;
                                        float deltaX = point.x - startX;
                                        float divisor = count + 1;
                                        state.lastX = deltaX / divisor + lastX;
                                        float lastY = state.lastY;
                                        state.lastY = (point.y - startY) / divisor + lastY;
                                        BrushStamp stamp = new BrushStamp(new PointF(state.lastX, state.lastY), state.size / 2.0F, state.opacity, state.style);
                                        if (state.currentStroke != null) {
                                            // Each stamp goes both into this event's list, which
                                            // is what gets rendered and reported, and into the
                                            // running stroke.
                                            stamps.add(stamp);
                                            state.currentStroke.stamps.add(stamp);
                                        }
                                    }
                                }
                                state.lastX = point.x;
                                state.lastY = point.y;
                                BrushStamp stamp = new BrushStamp(new PointF(state.lastX, state.lastY), state.size / 2.0F, state.opacity, state.style);
                                if (state.currentStroke != null) {
                                    stamps.add(stamp);
                                    state.currentStroke.stamps.add(stamp);
                                    BrushStroke currentStroke = state.currentStroke;
                                    // A stroke is filed on its first stamp only. New input empties
                                    // the redo list, so redo can't bring back strokes that were
                                    // undone before it.
                                    if (!state.strokes.contains(currentStroke)) {
                                        state.strokes.add(currentStroke);
                                        ArrayList redoStrokes = state.redoStrokes;
                                        if (redoStrokes != null) {
                                            redoStrokes.clear();
                                        }
                                    }
                                }
                                break stroke;
                            }
                            // Any action other than down, move, up or cancel leaves without
                            // stamping.
                            if (action != MotionEvent.ACTION_CANCEL) {
                                break stroke;
                            }
                        }
                        // Release or cancel without an active stroke discards the unfinished one.
                        // Otherwise one closing stamp at the last point is added, the stroke is
                        // filed if it is not already, and only that stamp is reported.
                        if (!state.isStroking) {
                            state.currentStroke = null;
                        } else {
                            BrushStamp stamp = new BrushStamp(new PointF(state.lastX, state.lastY), state.size / 2.0F, state.opacity, state.style);
                            BrushStroke currentStroke = state.currentStroke;
                            if (currentStroke != null) {
                                currentStroke.stamps.add(stamp);
                                BrushStroke stroke = state.currentStroke;
                                if (!state.strokes.contains(stroke)) {
                                    state.strokes.add(stroke);
                                    ArrayList redoStrokes = state.redoStrokes;
                                    if (redoStrokes != null) {
                                        redoStrokes.clear();
                                    }
                                }
                            }
                            state.currentStroke = null;
                            list = CollectionsKt.listOf(stamp);
                            state.isStroking = false;
                        }
                    } else {
                        // ACTION_DOWN only opens an empty stroke at the touch point. Stamps start
                        // with the first move that passes minDistance.
                        state.isStroking = true;
                        state.lastX = point.x;
                        state.lastY = point.y;
                        state.currentStroke = new BrushStroke();
                    }
                }
            }
            if (list != null && !list.isEmpty()) {
                // Only the region entries beyond the count already committed become pending. For
                // example, with 40 committed and 43 in the region, pending becomes the last 3; if
                // the region is no longer, pending keeps its old contents.
                ArrayList allStamps = state.computeRegion();
                MaskHistory renderer = this.strokeRenderer;
                ArrayList pending = (ArrayList) renderer.pending;
                ArrayList committed = (ArrayList) renderer.committed;
                if (allStamps != null) {
                    if (allStamps.size() > committed.size()) {
                        List newStamps = allStamps.subList(committed.size(), allStamps.size());
                        pending.clear();
                        pending.addAll(newStamps);
                    }
                    renderer.dirty = false;
                }
                CanvasCallback listener = this.listener;
                if (listener != null) {
                    listener.onItemsUpdated(list);
                    this.listener.setBitmap(renderer.render());
                }
            }
        }
        // Release or cancel resets the listener on every pass that gets this far, whether or not a
        // stroke ran.
        if (actionMasked == MotionEvent.ACTION_CANCEL || actionMasked == MotionEvent.ACTION_UP) {
            CanvasCallback listener = this.listener;
            if (listener != null) {
                listener.onReset();
            }
        }
        return 0;
    }

    @Override
    public final boolean onScroll(float f, float f2, float f3) {
        // Scroll is consumed with no effect; two-finger panning goes through onFling.
        return true;
    }

    @Override
    public final void getVisibleRect(Rect rect, ImageSize imageSize) {
        super.getVisibleRect(rect, imageSize);
        Rect limitRect = this.touchView.getLimitRect();
        // This is the only assignment of strokeState.limitRect shown here, and stroke input and
        // setSourceBitmap's fallback both read it.
        this.strokeState.limitRect = limitRect;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        CanvasCallback canvasCallback = this.listener;
        if (canvasCallback != null) {
            canvasCallback.setEnabledState(this.pressed);
        }
        return true;
    }

    /**
     * Drops all strokes, the redo history and committed stamps. The canvas is detached from its
     * bitmap before the bitmap is recycled, so it no longer refers to freed pixels.
     */
    public final void release() {
        RemoveState state = this.strokeState;
        ArrayList redoStrokes = state.redoStrokes;
        if (redoStrokes != null) {
            redoStrokes.clear();
        }
        ArrayList strokes = state.strokes;
        if (strokes != null) {
            strokes.clear();
        }
        MaskHistory renderer = this.strokeRenderer;
        ArrayList committed = (ArrayList) renderer.committed;
        if (committed != null) {
            committed.clear();
        }
        Canvas canvas = renderer.canvas;
        if (canvas != null) {
            canvas.setBitmap(null);
            renderer.canvas = null;
        }
        Bitmap resultBitmap = renderer.resultBitmap;
        if (resultBitmap != null) {
            ImageUtils.recycleBitmap(resultBitmap);
            renderer.resultBitmap = null;
        }
    }

    @Override
    public final boolean onFling(MotionEvent event, float distanceX, float distanceY) {
        // Only two-finger gestures pan. The distance is scaled by 2 / item scale / container size.
        // For example, 100 pixels at scale 2 over a width of 1000 gives 0.1.
        if (this.isDrawing) {
            ImageSize containerSize = this.touchView.getContainerSize();
            float scale = this.graphicItem.mScale;
            float translateX = distanceX * 2.0F / scale / containerSize.width;
            float translateY = distanceY * 2.0F / scale / containerSize.height;
            CanvasCallback callback = this.listener;
            if (callback != null) {
                callback.setTranslation(translateX, translateY, this.pressed);
            }
        }
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        TouchControlView touchView = this.touchView;
        Rect limitRect = touchView.getLimitRect();
        if (this.limitEnabled && limitRect != null && !limitRect.isEmpty()) {
            // The touch path uses this matrix to map view to image coordinates, so its inverse
            // brings the image-space limit rect back into view space for clipping.
            Matrix invertMatrix = touchView.getInvertMatrix();
            Matrix tmpMatrix = this.tmpMatrix;
            if (invertMatrix.invert(tmpMatrix)) {
                RectF tmpRect = this.tmpRect;
                tmpRect.set(limitRect);
                tmpMatrix.mapRect(tmpRect);
                int save = canvas.save();
                // The clip is undone in finally, so a failing draw doesn't leave later drawing on
                // this canvas clipped. If the matrix can't be inverted, the overlay is drawn
                // unclipped.
                try {
                    canvas.clipRect(tmpRect);
                    super.draw(canvas);
                } finally {
                    canvas.restoreToCount(save);
                }
                return;
            }
        }
        super.draw(canvas);
    }

    public final void setSourceBitmap(Bitmap bitmap) {
        // Nothing happens until the touch view has a limit rect.
        if (this.touchView.getLimitRect() != null) {
            RemoveState state = this.strokeState;
            // Without a usable bitmap, create an empty one matching the limit rect's aspect ratio.
            if (!ImageUtils.isBitmapValid(bitmap)) {
                // The fallback puts 512 on the longer side. A 1000x500 rect gives a ratio of 2 and
                // a 512x256 bitmap; a 500x1000 rect gives 256x512.
                state.bitmapWidth = 512;
                state.bitmapHeight = 512;
                float ratio = state.limitRect.width() * 1.0F / state.limitRect.height();
                if (ratio > 1.0F) {
                    state.bitmapHeight = (int) (state.bitmapWidth / ratio);
                } else {
                    state.bitmapWidth = (int) (state.bitmapHeight * ratio);
                }
                bitmap = Bitmap.createBitmap(state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            state.bitmapWidth = width;
            state.bitmapHeight = height;
            // The scale is reset so that the next stroke event computes it again from the new
            // bitmap size.
            state.scaleX = -1.0F;
            state.scaleY = -1.0F;
            // A mutable ARGB_8888 copy becomes the renderer's source; dirty marks that it changed.
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            MaskHistory renderer = this.strokeRenderer;
            renderer.sourceBitmap = copy;
            renderer.dirty = true;
            CanvasCallback callback = this.listener;
            if (callback != null) {
                callback.setBitmap(copy);
            }
        }
    }

    @Override
    public final void setSelector(CheckTouchListener checkTouchListener) {
        this.selector = checkTouchListener;
    }

    @Override
    public final boolean onScale(MotionEvent motionEvent, float f, float f2, float f3) {
        CanvasCallback canvasCallback = this.listener;
        if (canvasCallback != null) {
            canvasCallback.setScaleWithAnimation(f, this.pressed);
        }
        return true;
    }

    public final boolean hasStrokes() {
        ArrayList strokes = this.strokeState.strokes;
        return strokes != null && strokes.size() > 0;
    }

    @Override
    public final void setOffset(float f, float f2) {
    }

    /**
     * Moves the stroke that ArrayHelper.getFromEnd(1, …) picks from the redo list back to the
     * strokes list, records the new region and pushes the rendered bitmap. The position marker is
     * hidden even when there is nothing to redo.
     */
    public final void redo() {
        RemoveState state = this.strokeState;
        ArrayList redoStrokes = state.redoStrokes;
        ArrayList list;
        if (redoStrokes != null && !redoStrokes.isEmpty()) {
            BrushStroke stroke = (BrushStroke) ArrayHelper.getFromEnd(1, state.redoStrokes);
            state.redoStrokes.remove(stroke);
            state.strokes.add(stroke);
            list = state.computeRegion();
        } else {
            list = null;
        }
        if (list != null) {
            MaskHistory renderer = this.strokeRenderer;
            renderer.record(list);
            Bitmap bitmap = renderer.render();
            CanvasCallback callback = this.listener;
            if (callback != null) {
                callback.setBitmap(bitmap);
            }
        }
        CanvasCallback callback = this.listener;
        if (callback != null) {
            callback.setPosition(false, 0.0F, 0.0F);
        }
    }

    public final void setBrushOpacity(float opacity) {
        RemoveState removeState = this.strokeState;
        if (removeState != null) {
            removeState.opacity = opacity;
        }
    }

    /**
     * The size rule is the same as on ACTION_DOWN, using the current zoom. The on-screen circle is
     * sized from the raw width times the item scale instead.
     */
    public final void setBrushWidth(int width) {
        RemoveState removeState = this.strokeState;
        if (removeState != null) {
            removeState.brushWidth = width;
            float size = (int) (width / removeState.zoom);
            removeState.size = size;
            removeState.size = size < 3.0F ? 3.0F : size;
            removeState.refreshSize();
        }
        this.circleSize = width * this.graphicItem.mScale;
    }

    /**
     * Mirror of redo: the stroke picked by getFromEnd moves from strokes to the redo list, and the
     * mask is rendered again from the remaining region.
     */
    public final void undo() {
        RemoveState state = this.strokeState;
        ArrayList strokes = state.strokes;
        ArrayList list;
        if (strokes != null && !strokes.isEmpty()) {
            BrushStroke stroke = (BrushStroke) ArrayHelper.getFromEnd(1, state.strokes);
            state.strokes.remove(stroke);
            state.redoStrokes.add(stroke);
            list = state.computeRegion();
        } else {
            list = null;
        }
        if (list != null) {
            MaskHistory renderer = this.strokeRenderer;
            renderer.record(list);
            Bitmap bitmap = renderer.render();
            CanvasCallback callback = this.listener;
            if (callback != null) {
                callback.setBitmap(bitmap);
            }
        }
        CanvasCallback callback = this.listener;
        if (callback != null) {
            callback.setPosition(false, 0.0F, 0.0F);
        }
    }

    /** The point mapped by the matrix (a new point; the given one is left as it is). */
    public static PointF mapPoint(Matrix matrix, PointF point) {
        float[] mapped = {point.x, point.y};
        matrix.mapPoints(mapped);
        return new PointF(mapped[0], mapped[1]);
    }

    /** The stroke mode and paths RemoveFragment reads and clears. */
    public final BrushPathData pathData = new BrushPathData();
    /** The mask renderer and preview listener RemoveFragment clears; none until one is attached. */
    public MaskRenderer maskRenderer;
    public MaskPreviewListener maskListener;
}
