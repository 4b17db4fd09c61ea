package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;

/**
 * Finds the screen's notch (display cutout) for the activities and fragments that lay their views
 * out around it. The first answer read from a window is kept in notchInfo and handed straight to
 * later callers.
 */
public final class LifecycleState2 {
    public static final LifecycleState2 INSTANCE = new LifecycleState2();

    public ActivityHook hook;
    public final SettingsCallback callback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new DisplayCutoutCallback() : null;
    public NotchInfo notchInfo;

    /**
     * Gives listener the notch info of activity's window; through owner's lifecycle when one is
     * given. A window that can't tell yet (not attached, no cutout) answers "no notch" without
     * being remembered.
     */
    public void dispatch(Activity activity, ResultListener2 listener, LifecycleOwner owner) {
        NotchInfo cached = this.notchInfo;
        if (cached != null) {
            listener.onResult(cached);
            return;
        }
        NotchInfo notchInfo = new NotchInfo();
        SettingsCallback callback = this.callback;
        if (activity == null || callback == null || !callback.isReady(activity)) {
            listener.onResult(notchInfo);
            return;
        }
        callback.show(activity, new CloudAiTaskCallback2(this, notchInfo, owner, listener, activity));
    }

    /**
     * Android P's display cutout: lets windows draw into the short-edge cutout and reports its
     * bounding rects.
     */
    static final class DisplayCutoutCallback implements SettingsCallback {

        @Override
        public void setConfig(Activity baseActivity) {
            WindowManager.LayoutParams attributes = baseActivity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            baseActivity.getWindow().setAttributes(attributes);
        }

        @Override
        public void show(Activity activity, CloudAiTaskCallback2 callback) {
            DisplayCutout cutout = getCutout(activity);
            callback.handleSelection(cutout != null ? cutout.getBoundingRects() : null);
        }

        @Override
        public boolean isReady(Activity activity) {
            return getCutout(activity) != null;
        }

        static DisplayCutout getCutout(Activity activity) {
            View decorView = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
            WindowInsets insets = decorView != null ? decorView.getRootWindowInsets() : null;
            return insets != null ? insets.getDisplayCutout() : null;
        }
    }
}
