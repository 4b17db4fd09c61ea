/*
 * Handles the result of an asynchronous camera step, with kind choosing the branch. Kind 0 logs a
 * failed local JSON load under the host's title. Kind 1 shows the produced string as the preview
 * result. Any other kind treats the value as an error and shows an empty preview result.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.ui.activity.CameraActivity;

import lornenor.pictureeditor.photoeditor.R;
import io.reactivex.functions.Consumer;

public final class CameraLoadCallback implements Consumer {
    public final int kind;
    public final CameraPreviewController host;

    public CameraLoadCallback(CameraPreviewController host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void accept(Object o) {
        int kind = this.kind;
        CameraPreviewController host = this.host;
        switch (kind) {
            case 0:
                Throwable bean = (Throwable) o;
                ArrayHelper.logFailure(" loadLocalJsonData ", host.title, bean);
                return;
            case 1:
                String str = (String) o;
                // The host's view must be a CameraActivity, otherwise this cast throws
                // ClassCastException before anything is shown.
                CameraActivity activity = (CameraActivity) ((FinishingContext) host.view);
                activity.isResultSaved = false;
                TextUtils.isEmpty(str);
                // A lit flash is switched off and its icon reset before the preview shows, so
                // isFlashOn and the icon stay in step.
                if (activity.isFlashOn) {
                    activity.binding.ivFlash.setImageResource(R.drawable.icon_camerae_flashlightoff);
                    activity.isFlashOn = false;
                }
                activity.showPreviewResult(str);
                return;
            default:
                Throwable bean2 = (Throwable) o;
                CameraActivity activity2 = (CameraActivity) ((FinishingContext) host.view);
                activity2.isResultSaved = false;
                // The error itself is not displayed: the preview gets an empty string, the same as
                // a result with no text.
                String error = "";
                TextUtils.isEmpty(error);
                if (activity2.isFlashOn) {
                    activity2.binding.ivFlash.setImageResource(R.drawable.icon_camerae_flashlightoff);
                    activity2.isFlashOn = false;
                }
                activity2.showPreviewResult(error);
                return;
        }
    }
}
