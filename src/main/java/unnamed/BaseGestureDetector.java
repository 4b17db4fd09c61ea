package unnamed;

import android.content.Context;

/**
 * Base of the touch helpers that read MotionEvents on behalf of a view (TouchGestureHandler,
 * TwoFingerGestureDetector). It keeps the context the helper was made with; a helper that is not
 * enabled is skipped by its owner.
 */
public abstract class BaseGestureDetector {
    public final Context context;

    public BaseGestureDetector(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return true;
    }
}
