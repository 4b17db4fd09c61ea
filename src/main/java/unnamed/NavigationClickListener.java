/*
 * Handles a click on a navigation control for either a camera or a main screen, chosen by mode.
 * Mode 0 casts the host to CameraActivity: action 0 captures with its pending action, and action 2
 * requests record-audio permission only when it is missing. Any other mode casts the host to
 * MainActivity and, using its current mode, opens the gallery for action 0 or requests the camera
 * otherwise.
 */
package unnamed;

import android.view.View;

import com.bravonex.pridavio.ui.activity.CameraActivity;
import com.bravonex.pridavio.ui.activity.MainActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final BaseActivity host;
    public final int action;
    public final int mode;

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            BaseActivity navigationHost = this.host;
            int i = this.action;
            CameraActivity cameraActivity = (CameraActivity) navigationHost;
            if (i == 0) {
                cameraActivity.captureWithPermission(cameraActivity.pendingAction);
            } else if (i == 2) {
                String[] recordAudioPermissions = PermissionUtils.recordAudioPermissions;
                if (!AudioUtils.hasPermissions(cameraActivity, recordAudioPermissions)) {
                    AudioUtils.requestPermissionsIfNeeded(cameraActivity, 2, recordAudioPermissions);
                }
            }
        } else {
            BaseActivity navigationHost2 = this.host;
            int i3 = this.action;
            MainActivity mainActivity = (MainActivity) navigationHost2;
            int i4 = mainActivity.currentMode;
            if (i3 == 0) {
                mainActivity.openGallery(false, i4, "", false, null);
            } else {
                mainActivity.requestCamera(i4);
            }
        }
    }

    /**
     * Action comes before mode in the arguments, and the host must be the activity type that mode
     * expects.
     */
    public NavigationClickListener(BaseActivity host, int i, int i2) {
        this.mode = i2;
        this.host = host;
        this.action = i;
    }
}
