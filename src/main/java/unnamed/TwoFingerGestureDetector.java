/*
 * Tracks two-finger touch state. Each onTouchEvent keeps an owned copy of the event and computes
 * the focus point as the mean of the pointers that stay down. It records the pressure of the
 * replaced and new events and stores the vector from pointer 0 to pointer 1 for the previous and
 * current events. resetEvents recycles the held copies and clears inProgress.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector extends BaseGestureDetector {
   public final PendingFlagReset listener;
   public boolean inProgress;
   public MotionEvent prevEvent;

   /**
    * Vector from pointer 0 to pointer 1 in the current event; it keeps the earlier value when an
    * event has a single pointer.
    */
   public float deltaX;
   public float deltaY;
   public final Context context;
   public MotionEvent currEvent;
   public float focusX;
   public float focusY;
   public float currPressure;
   public float prevPressure;
   public float prevDeltaX;
   public float prevDeltaY;

   public TwoFingerGestureDetector(Context context, PendingFlagReset listener) {
      super(context);
      this.context = context;
      ViewConfiguration.get(context).getScaledEdgeSlop();
      this.listener = listener;
   }

   /**
    * Each copy is nulled after recycling, so calling this again does nothing more.
    */
   public final void resetEvents() {
      MotionEvent event = this.prevEvent;
      if (event != null) {
         event.recycle();
         this.prevEvent = null;
      }

      event = this.currEvent;
      if (event != null) {
         event.recycle();
         this.currEvent = null;
      }

      this.inProgress = false;
   }

   public final void onTouchEvent(MotionEvent event) {
      // Kept until its pressure has been read below, then recycled.
      MotionEvent oldEvent = this.currEvent;
      if (oldEvent != null) {
         this.currEvent = null;
      }

      // The event passed in stays the caller's. This copy is owned here and recycled once it has
      // been replaced and read.
      this.currEvent = MotionEvent.obtain(event);
      boolean isUp;
      // ACTION_POINTER_UP: the lifted pointer is left out of the focus average.
      if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
         isUp = true;
      } else {
         isUp = false;
      }

      int skipIndex;
      if (isUp) {
         skipIndex = event.getActionIndex();
      } else {
         skipIndex = -1;
      }

      int pointerCount = event.getPointerCount();
      int divisor = pointerCount;
      // With three pointers and one going up, the average is taken over two.
      if (isUp) {
         divisor = pointerCount - 1;
      }

      // Focus point is the average of all pointers except the one going up
      float sumX = 0.0F;
      float sumY = 0.0F;
      for (int index = 0; index < pointerCount; index++) {
         if (skipIndex != index) {
            sumX = event.getX(index) + sumX;
            sumY = event.getY(index) + sumY;
         }
      }

      // Example: pointers at x = 100, 200 and 300 with index 2 lifting give focusX = (100 + 200) /
      // 2 = 150.
      float count = (float)divisor;
      this.focusX = sumX / count;
      this.focusY = sumY / count;
      if (oldEvent != null) {
         // Each pressure is read at that event's action pointer index.
         this.prevPressure = oldEvent.getPressure(oldEvent.getActionIndex());
         event.getEventTime();
         oldEvent.getEventTime();
         this.currPressure = event.getPressure(event.getActionIndex());
         oldEvent.recycle();
      }

      MotionEvent previous = this.prevEvent;

      // An IllegalArgumentException while reading coordinates stops the updates and leaves the
      // remaining deltas at their old values.
      try {
         float prevX = previous.getX(0);
         float prevY = previous.getY(0);
         if (previous.getPointerCount() > 1) {
            float prevSecondX = previous.getX(1);
            float prevSecondY = previous.getY(1);
            this.prevDeltaX = prevSecondX - prevX;
            this.prevDeltaY = prevSecondY - prevY;
         }

         float currX = event.getX(0);
         float currY = event.getY(0);
         if (event.getPointerCount() > 1) {
            float currSecondX = event.getX(1);
            float currSecondY = event.getY(1);
            this.deltaX = currSecondX - currX;
            this.deltaY = currSecondY - currY;
         }
      } catch (IllegalArgumentException ignored) {
      }

   }
}
