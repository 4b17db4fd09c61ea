/*
 * Declares the contract for a canvas-drawn surface driven by touch: pan, scale, fling and scroll
 * handlers return booleans, alongside offset, pointer-index, visible-rect, finish and reset calls.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

public interface GestureSurface {
   void setOffset(float x, float y);

   boolean onTouchEvent(MotionEvent event);

   boolean onPan(int dx, int dy, int scrollX, int scrollY);

   boolean onScale(MotionEvent e, float focusX, float focusY, float scaleFactor);

   boolean onFling(MotionEvent e, float velocityX, float velocityY);

   int getPointerIndex(MotionEvent e);

   void getVisibleRect(Rect r, ImageSize imageSize);

   boolean onScroll(float dx, float dy, float totalX);

   void finishGesture();

   void reset();

   void draw(Canvas canvas);
}
