/*
 * Callback pair for single and multi-touch events; the multi-touch callback also receives an
 * amount.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchEventListener {
    void onSingleTouch(MotionEvent event, float x, float y);

    void onMultiTouch(MotionEvent event, float x, float y, float amount);
}
