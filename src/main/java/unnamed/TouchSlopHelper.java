/*
 * Holds the tracking state for a gesture helper and sets its thresholds from the Context when it
 * is built. The slop is twice the platform's scaled touch slop, and maxPointers is 2. Which
 * detection paths are enabled depends on the app's targetSdkVersion, read once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

public final class TouchSlopHelper {
    public float downX;
    public float downY;
    public boolean moved;
    public int pointerCount = 0;
    public float lastX;
    public float lastY;
    public final TouchTargetState callback;
    public final int touchSlop;
    public final Context context;
    public final int maxPointers;
    public boolean useGestureDetector;
    public GestureDetector gestureDetector;
    public boolean useSystemGesture;
    public boolean scrolling;
    public float totalDx;
    public float velocityX;
    public float velocityY;

    public TouchSlopHelper(Context context, TouchTargetState callback) {
        this.context = context;
        this.callback = callback;
        // Doubling means a move counts only past twice the system distance; a scaled slop of 8 px
        // gives 16.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        this.maxPointers = 2;
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // Above 18, a GestureDetector is created with a GestureListener of kind 1 bound to this
        // helper. Above 22, useSystemGesture is also set.
        if (targetSdkVersion > 18) {
            this.useGestureDetector = true;
            if (this.gestureDetector == null) {
                GestureListener listener = new GestureListener(1, this);
                this.gestureDetector = new GestureDetector(context, listener, null);
            }
        }

        if (targetSdkVersion > 22) {
            this.useSystemGesture = true;
        }
    }

    public final boolean isPointerActive() {
        return pointerCount != 0;
    }
}
