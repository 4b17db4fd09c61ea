/*
 * Handles taps on an ImageAttacher's image. A double tap steps the zoom from below midScale up to
 * midScale, from there up to maxScale, and otherwise back down to minScale, animating around the
 * tap point. A confirmed single tap notifies the click listener and stops any running animation.
 * It then reports whether the tap landed on the drawable as currently displayed.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class DoubleTapHandler implements GestureDetector.OnDoubleTapListener {
    public final ImageAttacher target;

    public DoubleTapHandler(ImageAttacher target) {
        this.target = target;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        ImageAttacher attacher = target;

        // An ArrayIndexOutOfBoundsException during zooming is swallowed, and the double tap is
        // consumed either way.
        try {
            float scale = attacher.getScale();
            float x = e.getX();
            float y = e.getY();

            // With midScale 1.75 and maxScale 3, a scale of 1 goes to 1.75, a scale of 2 goes to
            // 3, and a scale of 3 goes back to minScale.
            if (scale < attacher.midScale) {
                attacher.zoomTo(attacher.midScale, x, y, true);
            } else if (scale >= attacher.midScale && scale < attacher.maxScale) {
                attacher.zoomTo(attacher.maxScale, x, y, true);
            } else {
                attacher.zoomTo(attacher.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        return true;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        ImageAttacher attacher = target;
        ImageView image = attacher.imageView;

        View.OnClickListener listener = attacher.clickListener;
        if (listener != null) {
            listener.onClick(image);
        }

        attacher.stopAnimation();

        Matrix matrix = attacher.getDisplayMatrix();
        RectF rect = attacher.displayRect;
        boolean containsBounds = false;
        Drawable drawable = image.getDrawable();
        if (drawable != null) {
            // The drawable's intrinsic bounds are mapped through the display matrix into the
            // shared displayRect, which is overwritten on every tap.
            rect.set(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
            containsBounds = true;
        } else {
            rect = null;
        }

        float x = e.getX();
        float y = e.getY();

        // Returns true only when a drawable is set and the tap falls inside its mapped bounds.
        if (containsBounds && rect.contains(x, y)) {
            rect.width();
            rect.height();
            return true;
        } else {
            return false;
        }
    }
}
