package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.bravonex.pridavio.ui.activity.CameraActivity;

/**
 * The camera screen's back callbacks, enabled from the start: mode 0 is registered on the activity,
 * mode 1 on the fragment manager's lifecycle owner; both run CameraActivity.handleBackPressed.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final CameraActivity activity;
    public final int mode;

    public BackPressCallback(CameraActivity activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        CameraActivity.handleBackPressed(activity);
    }
}
