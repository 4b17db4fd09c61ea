/*
 * Content frame for a window that offers key events to its host first and closes the host's panel
 * when a touch starts outside its bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final WindowDelegate host;

    public DialogContentLayout(WindowDelegate host, ThemedContext context) {
        super(context, null);
        this.host = host;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The frame's own dispatch runs only when the host returns false.
        return this.host.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Action 0 is a press. A 5-pixel margin around the view still counts as inside: x = -3 is
        // kept, but x = -6 closes panel 0 and consumes the touch.
        if(event.getAction() == 0) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            if(x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                this.host.closePanel(this.host.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override  // android.view.View
    public final void setBackgroundResource(int resId) {
        // The resource is resolved through ViewUtils.getDrawable with this view's context before
        // it is set as the background.
        this.setBackgroundDrawable(ViewUtils.getDrawable(this.getContext(), resId));
    }
}
