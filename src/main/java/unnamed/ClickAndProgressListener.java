package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener of EditTopView (setOnClickAndProgressChangeListener): the reset button's click, touches
 * on the right icon, and the progress of seek bar index 0, 1 or 2.
 */
public interface ClickAndProgressListener {
    void onResetClick();

    boolean onTouch(View view, MotionEvent event);

    void onAdjustValueChanged(int progress, boolean fromUser, int index);
}
