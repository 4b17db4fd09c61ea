/*
 * Draws a circle that follows the touch over a TouchControlView while a one-finger drag is in
 * progress. getPointerIndex records each event's position, tracks the drag flag and asks the view
 * to redraw. draw paints the ring at the last position only while that flag is set. The shared
 * ServiceState supplies the ContainerItem given to the CropOverlayManager, refreshed on each
 * ACTION_DOWN. reset, finishGesture and onPan do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import lornenor.pictureeditor.photoeditor.R;

public abstract class TouchCircleOverlay implements GestureSurface {
    public final Context context;
    public final CropOverlayManager graphicsHelper;
    public final ServiceState dataHolder;
    public ContainerItem graphicItem;
    public boolean dragging = false;
    public final TouchControlView touchView;

    public final SnapHelper touchState;
    public final Paint strokePaint;
    public float touchX;
    public float touchY;
    public float circleSize = 40f;

    public TouchCircleOverlay(Context context, TouchControlView touchControlView) {
        this.context = context;
        touchView = touchControlView;
        // dataHolder.primary must hold a ContainerItem or null; any other type throws
        // ClassCastException in the cast below.
        dataHolder = ServiceState.getInstance(context);
        graphicsHelper = new CropOverlayManager(15, false);
        ContainerItem container = (ContainerItem) dataHolder.primary;
        this.graphicItem = container;
        graphicsHelper.item = container;
        graphicsHelper.context = context;

        this.touchState = new SnapHelper(context);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(DensityUtils.dpToPx(context, 2.0f));
        this.strokePaint.setColor(context.getColor(R.color.colorAccent));
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    public void reset() {}

    @Override
    public void finishGesture() {}


    @Override
    public boolean onPan(int dx, int dy, int ddx, int ddy) {
        return true;
    }

    @Override
    public int getPointerIndex(MotionEvent event) {
        // Snapshot taken before this event changes the flag, used to tell whether a drag just
        // ended.
        boolean wasDragging = dragging;
        touchX = event.getX();
        touchY = event.getY();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ContainerItem container = (ContainerItem) dataHolder.primary;
                this.graphicItem = container;
                // With no container, the event returns 0 and nothing is redrawn.
                if (container == null) {
                    return 0;
                }
                CropOverlayManager cropOverlayManager = this.graphicsHelper;
                cropOverlayManager.item = this.graphicItem;
                cropOverlayManager.context = this.context;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move starts a drag only when dragEnabled is set.
                if (dragEnabled) {
                    dragging = true;
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The gesture ended: clear all snapping state
                touchState.snappedX = false;
                touchState.snappedY = false;
                touchState.snappedLeft = false;
                touchState.snappedRight = false;
                touchState.snappedTop = false;
                touchState.snappedBottom = false;
                touchState.snappedLeftEdge = false;
                touchState.snappedRightEdge = false;
                touchState.snappedTopEdge = false;
                touchState.snappedBottomEdge = false;

                touchState.xDrift = 0f;
                touchState.yDrift = 0f;
                touchState.xSlackLeft = 0f;
                touchState.xSlackRight = 0f;
                touchState.ySlackTop = 0f;
                touchState.ySlackBottom = 0f;
                touchState.xEdgeSlackLeft = 0f;
                touchState.xEdgeSlackRight = 0f;
                touchState.yEdgeSlackTop = 0f;
                touchState.yEdgeSlackBottom = 0f;
                dragging = false;
                break;
        }

        // A second finger cancels the drag, so the circle is hidden during multi-finger gestures.
        if (event.getPointerCount() > 1) {
            dragging = false;
        }

        // No redraw when there was no drag before or after; a drag that just ended still redraws
        // once so the circle disappears.
        if (!dragging && wasDragging == dragging) {
            return 1;
        }

        touchView.postInvalidateOnAnimation();
        return 1;
    }

    @Override
    public void getVisibleRect(Rect rect, ImageSize imageSize) {
        // Passes the image size on to graphicsHelper.
        this.graphicsHelper.imageSize = imageSize;
    }

    /**
     * False by default, so it must be set to true for any circle to appear.
     */
    public boolean dragEnabled = false;

    @Override
    public void draw(Canvas canvas) {
        if (dragging) {
            float strokeWidth = strokePaint.getStrokeWidth();
            // The ring fits inside circleSize: with circleSize 40 and a 2 dp stroke of 6 px, the
            // radius is 20 - 6 = 14 px.
            float radius = (circleSize / 2f) - strokeWidth;
            canvas.drawCircle(touchX, touchY, radius, strokePaint);
        }
    }
}
