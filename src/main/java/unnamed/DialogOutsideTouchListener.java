/*
 * Passes touches that fall outside a dialog's content area on to the dialog, so it can react to
 * taps around its content. The content view's bounds are shifted by the stored left and top insets
 * and tested against the touch point. Touches inside are left to normal dispatch. Touches outside
 * are copied, their action rewritten, and the copy is handed to Dialog.onTouchEvent.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int leftInset;
    public final int topInset;
    public final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.leftInset = rect.left;
        this.topInset = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(16908290);
        int left = findViewById.getLeft() + this.leftInset;
        int top = findViewById.getTop() + this.topInset;
        RectF rectF = new RectF((float) left, (float) top, (float) (findViewById.getWidth() + left), (float) (findViewById.getHeight() + top));
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            obtain.setAction(4);
        }
        // Before Android P the copy is also moved past the negative window touch slop, so it lands
        // outside the window. For example, a slop of 8 gives (-9, -9).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            obtain.setAction(0);
            float f = (float) (-this.touchSlop);
            obtain.setLocation(f - 1.0f, f - 1.0f);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
