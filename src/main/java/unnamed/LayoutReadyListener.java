package unnamed;

import android.view.ViewTreeObserver;

import com.bravonex.pridavio.ui.activity.CameraActivity;

/**
 * Waits for the first layout of a screen's root. Kind 2 (CameraActivity.onStart, first start):
 * once the root is laid out the screen size is known, so the listener removes itself and builds
 * the camera view and its session (CameraUiTask's set-up branch).
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Any CameraUiTask mode it does not list runs its set-up branch.
     */
    public static final int CAMERA_SET_UP = 5;

    public final int kind;
    public final Object target;

    public LayoutReadyListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        CameraActivity activity = (CameraActivity) target;
        activity.binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        new CameraUiTask(activity, CAMERA_SET_UP).run();
    }
}
