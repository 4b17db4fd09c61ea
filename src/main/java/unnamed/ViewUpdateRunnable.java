/*
 * Applies a deferred view update, chosen by kind, when posted as a Runnable. The constructor
 * captures the target and two flags for that update. Only kind 0 has an effect: it syncs the
 * camera screen's flash button with the enabled and selected flags.
 */
package unnamed;

import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;

import lornenor.pictureeditor.photoeditor.R;

public final class ViewUpdateRunnable implements Runnable {
    public final boolean enabled;
    public final int kind;
    public final Object target;
    public final boolean selected;

    public ViewUpdateRunnable(int kind, Object target, boolean enabled, boolean selected) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.selected = selected;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (kind) {
            case 0:
                CameraActivity activity = (CameraActivity) target;
                int i10 = CameraActivity.staticFlag;
                activity.binding.ivFlash.setEnabled(enabled);
                // isFlashOn takes the value of selected whatever enabled is. The icon below
                // depends on both flags.
                activity.isFlashOn = selected;
                HasRootView binding = activity.binding;
                // Picks one of three icons. Enabled and selected shows flash on, enabled alone
                // shows flash off, and disabled shows the unavailable icon whatever selected is.
                if (enabled) {
                    ((ActivityCameraBinding) binding).ivFlash.setImageResource(selected ? R.drawable.icon_camera_flashlighton : R.drawable.icon_camerae_flashlightoff);
                } else {
                    ((ActivityCameraBinding) binding).ivFlash.setImageResource(R.drawable.icon_camerae_flashlightoff_unable);
                }
                return;
            case 1:
                // Google Mobile Ads internals, not reachable from outside it; nothing in the app creates this kind.
                return;
            default:
                // Google Mobile Ads internals, not reachable from outside it; nothing in the app creates this kind.
                return;
        }
    }
}
