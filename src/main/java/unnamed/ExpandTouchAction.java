package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the AI beauty item list (0): any touch closes the auto-beauty hint; the list still
 * gets the touch.
 */
public final class ExpandTouchAction implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ExpandTouchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 0) {
            ((AiBeautyFragment) target).dismissAutoRemind();
        }
        return false;
    }
}
