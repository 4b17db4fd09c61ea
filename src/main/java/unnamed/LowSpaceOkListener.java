package unnamed;

import android.view.View;

import com.bravonex.pridavio.ui.activity.CameraActivity;

/**
 * OK of the camera's low-space dialog (CameraUiTask 1): the dialog is closed, so another one may
 * show again (CameraActivity.isBusy keeps them from stacking while one is open).
 */
public final class LowSpaceOkListener implements View.OnClickListener {
    public final CameraActivity activity;

    public LowSpaceOkListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isBusy = false;
    }
}
