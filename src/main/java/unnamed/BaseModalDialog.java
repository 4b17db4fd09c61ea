package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the picker dialogs: an untitled window at the bottom of the screen, as wide as the
 * screen, owned by the activity it was made for.
 */
public abstract class BaseModalDialog extends Dialog {
    public final Activity activity;

    public BaseModalDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Dismisses only while the owning activity is alive, so a late call never touches a dead
     * window.
     */
    @Override
    public void dismiss() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed() && isShowing()) {
            super.dismiss();
        }
    }
}
