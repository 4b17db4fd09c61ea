/*
 * Handles clicks in the upscale save dialog, choosing the action by the mode fixed at
 * construction. Mode 0 pops the back stack to the dialog's fragment. Modes 1 and 2, and any other
 * value, each toggle one preview image (source, QHD or HD) and then ask the host to refresh its
 * save button.
 */
package unnamed;

import android.view.View;

public final class ImageToggleClickListener implements View.OnClickListener {
    public final UpscaleSaveDialog host;
    public final int mode;

    public ImageToggleClickListener(UpscaleSaveDialog host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        UpscaleSaveDialog host = this.host;
        // Image modes flip their preview between visible and invisible.
        switch (n) {
            default: {
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a hidden image is shown and any
                // other state, GONE included, becomes hidden.
                host.getBinding().hdImg.setVisibility(host.getBinding().hdImg.getVisibility() == 4 ? 0 : 4);
                host.updateSaveButton();
                return;
            }
            case 2: {
                host.getBinding().qhdImg.setVisibility(host.getBinding().qhdImg.getVisibility() == 4 ? 0 : 4);
                host.updateSaveButton();
                return;
            }
            case 1: {
                host.getBinding().srcImg.setVisibility(host.getBinding().srcImg.getVisibility() == 4 ? 0 : 4);
                host.updateSaveButton();
                return;
            }
            // Mode 0 has no body and leaves the switch to reach the back-stack pop below.
            case 0: 
        }
        AppUtils3.popBackStackToFragment(host.host, UpscaleSaveDialog.class);
    }
}
