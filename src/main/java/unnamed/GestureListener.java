package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

/**
 * The double-tap listener of two gesture detectors; kind picks the target.
 * Kind 1: TouchSlopHelper (the scale detector): a double tap starts an anchored scale at the tap
 * (downX, downY; pointerCount 1 is the double-tap anchor, 2 the stylus one), which the following
 * vertical drag drives.
 * Kind 2: TouchControlView: a double tap goes to its current handler (GestureSurface.onTouchEvent is
 * the double-tap callback; the default handler resets the picture).
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public GestureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch (this.kind) {
            case 1:
                TouchSlopHelper helper = (TouchSlopHelper) this.target;
                helper.downX = e.getX();
                helper.downY = e.getY();
                helper.pointerCount = 1;
                return true;
            default:
                TouchControlView view = (TouchControlView) this.target;
                return view.currentHandler.onTouchEvent(e);
        }
    }
}
