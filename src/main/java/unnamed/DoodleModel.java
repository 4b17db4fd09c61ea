package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.bramerel.baseutils.utils.ImageUtils;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

/**
 * The doodle touch mode of the edit view: owns the DoodleView the strokes are drawn on, hands it
 * the one-finger touches, and passes each rendered frame (ActionConsumer kind 2) to the
 * CanvasCallback the edit view installs (TouchControlView.switchHandler). Kind 0 is the doodle
 * screen's model (touch type 4), kind 1 the edit view's own (touch type 1).
 */
public final class DoodleModel extends TouchCircleOverlay implements ItemSelectHandler {
    public final int kind;
    public final DoodleView view;
    public final DoodleView doodleView;
    public CanvasCallback canvas;
    public CheckTouchListener selector;
    /** True once a second finger came down, until the gesture ends: the stroke stops there. */
    public boolean multiTouch;

    public DoodleModel(Context context, TouchControlView touchControlView, int kind) {
        super(context, touchControlView);
        this.kind = kind;
        this.view = new DoodleView(context);
        this.doodleView = this.view;
        ActionConsumer frames = new ActionConsumer(2, this);
        this.view.setOnBitmapChangeListener(frames::accept);
    }

    @Override
    public final void setCallback(CanvasCallback callback) {
        this.canvas = callback;
    }

    @Override
    public final void setSelector(CheckTouchListener checkTouchListener) {
        this.selector = checkTouchListener;
    }

    /**
     * One finger draws on the doodle view (its touch down and its end reported to the edit view's
     * callback, as BrushTouchHandler reports its strokes); a second finger ends the stroke (as a
     * cancel) and leaves the gesture to the edit view's scale and move handling.
     */
    @Override
    public final int getPointerIndex(MotionEvent event) {
        super.getPointerIndex(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            multiTouch = false;
            view.setInverMatrix(touchView.getInvertMatrix());
            // A touch on the picture marks the doodle as drawn (EditGestureListener kind 3), so
            // its frames reach the picture from then on.
            if (canvas != null) {
                PointF point = touchView.mapToPreview(event.getX(), event.getY());
                canvas.isInside(touchView.getLimitRect(), point.x, point.y);
            }
        }
        if (event.getPointerCount() > 1) {
            if (!multiTouch) {
                multiTouch = true;
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                view.handleTouch(cancel);
                cancel.recycle();
            }
            return 1;
        }
        if (!multiTouch) {
            view.handleTouch(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            multiTouch = false;
            // The stroke's end: the panel's undo, clean and eraser buttons follow the drawing.
            if (canvas != null) {
                canvas.setPosition(false, 0.0f, 0.0f);
            }
        }
        return 1;
    }

    /**
     * Sizes the doodle view to the picture's preview rect the first time it is known (or when it
     * changes size): an empty layer of that size, its history copy and canvases, the bottom
     * layer of the undo stack (never undone), and the current brush sized to it. A restored
     * layer (DoodleFragment.onViewCreated) is kept.
     */
    @Override
    public final void getVisibleRect(Rect rect, ImageSize imageSize) {
        super.getVisibleRect(rect, imageSize);
        if (rect == null || rect.isEmpty()) {
            return;
        }
        DoodleView v = this.view;
        boolean resized = v.width != rect.width() || v.height != rect.height();
        v.bounds = new Rect(rect);
        v.width = rect.width();
        v.height = rect.height();
        if (!ImageUtils.isBitmapValid(v.sourceBitmap) || (resized && v.undoStack.size() < 2)) {
            ImageUtils.recycleBitmap(v.sourceBitmap);
            ImageUtils.recycleBitmap(v.baseBitmap);
            v.sourceBitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888);
            v.baseBitmap = v.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            v.drawCanvas = new Canvas(v.sourceBitmap);
            v.historyCanvas = new Canvas(v.baseBitmap);
            v.undoStack.clear();
            v.redoStack.clear();
            v.undoStack.add(new DoodleLayer(v.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true), false, false));
        }
        if (resized && v.brush != null) {
            v.brush.updateStrokeWidth(v.scale, v.widthProgress);
        }
    }

    @Override
    public void setOffset(float x, float y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onScale(MotionEvent e, float scaleFactor, float focusX, float focusY) {
        if (canvas != null) {
            canvas.setScaleWithAnimation(scaleFactor, false);
        }
        return true;
    }

    /**
     * Two fingers move the picture (as BrushTouchHandler does), in container fractions.
     */
    @Override
    public boolean onFling(MotionEvent e, float distanceX, float distanceY) {
        if (multiTouch && canvas != null && graphicItem != null) {
            ImageSize containerSize = touchView.getContainerSize();
            float scale = graphicItem.mScale;
            canvas.setTranslation(distanceX * 2.0f / scale / containerSize.width, distanceY * 2.0f / scale / containerSize.height, false);
        }
        return true;
    }

    @Override
    public boolean onScroll(float dx, float dy, float totalX) {
        return true;
    }

    /**
     * Locked while a stroke of a pro brush stays on the picture: a stored layer drawn with one
     * (DoodleView.addDoodle keeps the brush's pro flag as the layer's persistent flag), or one
     * already merged into the flattened layers.
     */
    public final boolean isLocked() {
        for (Object layer : view.undoStack) {
            if (((DoodleLayer) layer).persistent) {
                return true;
            }
        }
        return view.hasLayerContent;
    }
}
