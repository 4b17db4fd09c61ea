/*
 * Completes a cutout change on the image editor screen. Unless the presenter has finished, it
 * posts a CollegePipCutoutChangeEvent and refreshes the ImageEditActivity's render surface. The
 * two types differ only in how loading is cleared.
 */
package unnamed;

import com.bravonex.pridavio.data.event.CollegePipCutoutChangeEvent;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;

public final class PipCutoutRunnable implements Runnable {
    public final int type;
    public final BaseEditFunctionPresenter target;

    public PipCutoutRunnable(BaseEditFunctionPresenter activityHolder, int i) {
        this.type = i;
        this.target = activityHolder;
    }

    @Override
    public final void run() {
        int i = this.type;
        switch (i) {
            // Type 0 clears loading with setLoading(false) last, and only when the presenter has
            // not finished.
            case 0:
                BaseEditFunctionPresenter activityHolder = this.target;
                if (!activityHolder.finished) {
                    AppEventBus.getInstance().getClass();
                    AppEventBus.post(new CollegePipCutoutChangeEvent());
                    ImageEditActivity imageEditActivity = (ImageEditActivity) activityHolder.view;
                    imageEditActivity.refreshRenderSurface();
                    imageEditActivity.setLoading(false);
                    return;
                }
                return;
            default:
                BaseEditFunctionPresenter activityHolder2 = this.target;
                ImageEditActivity imageEditActivity2 = (ImageEditActivity) activityHolder2.view;
                // Other types call setLoadingState(false) before the finished check, so it runs
                // even when the presenter has finished.
                imageEditActivity2.setLoadingState(false);
                if (!activityHolder2.finished) {
                    AppEventBus.getInstance().getClass();
                    AppEventBus.post(new CollegePipCutoutChangeEvent());
                    imageEditActivity2.refreshRenderSurface();
                    return;
                }
                return;
        }
    }

}
