/*
 * A back-press callback that passes every back press to ImageEditActivity.handleBackPress. In mode
 * 0 it first records a RecordOnBackPressedDispatcherException, tagged with the activity's name,
 * through Analytics.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.bravonex.pridavio.exception.firebase.RecordOnBackPressedDispatcherException;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

public final class ImageEditBackCallback extends OnBackPressedCallback {

    public final int mode;
    public final ImageEditActivity activity;

    public ImageEditBackCallback(ImageEditActivity activity, int mode) {
        // Passing true makes the callback enabled from the start, so it intercepts back presses as
        // soon as it is added to a dispatcher.
        super(true);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (mode) {
            default: {
                ImageEditActivity.handleBackPress(activity);
                break;
            }
            case 0: {
                Analytics.recordException(
                        new RecordOnBackPressedDispatcherException("ImageEditActivity"),
                        null, ""
                );
                ImageEditActivity.handleBackPress(activity);
                break;
            }
        }
    }
}
