/*
 * An RxJava Consumer for a presenter's cutout (matting) work, whose behaviour is fixed by the type
 * passed at construction. Types 0 and 5 log the result or the error of resuming matting init. Type
 * 1 reacts to a cutout's success flag, and types 2, 4 and any other type handle errors. Type 3
 * paces the cutout progress dialog. Every branch that touches the UI casts the presenter's host to
 * ImageEditActivity.
 */
package unnamed;

import com.bravonex.pridavio.data.event.CollegePipCutoutChangeEvent;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import io.reactivex.functions.Consumer;

public final class MattingResultConsumer implements Consumer {

    public final int type;
    public final BaseEditFunctionPresenter owner;

    public MattingResultConsumer(BaseEditFunctionPresenter ownerx, int typex) {
        type = typex;
        owner = ownerx;
    }

    @Override
    public final void accept(Object obj) {
        int i = type;
        BaseEditFunctionPresenter presenter = owner;
        switch (i) {
            case 0:
                Boolean resumed = (Boolean) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(" resume initmatting:");
                sb.append(resumed);
                Logger2.log(presenter.logTag, sb.toString());
                return;
            case 1:
                Boolean succeeded = (Boolean) obj;
                boolean booleanValue = succeeded.booleanValue();
                ViewRef host = presenter.host;
                // On failure only the progress and loading indicators are cleared. On success the
                // render surface is refreshed first and a cutout change event is posted after the
                // indicators are cleared.
                if (!booleanValue) {
                    ((ImageEditActivity) host).showCutoutProgress(false);
                    ((ImageEditActivity) presenter.host).setLoading(false);
                } else {
                    ((ImageEditActivity) host).refreshRenderSurface();
                    ((ImageEditActivity) presenter.host).showCutoutProgress(false);
                    ((ImageEditActivity) presenter.host).setLoading(false);
                    AppEventBus.post(new CollegePipCutoutChangeEvent());
                }
                return;
            case 2:
                Logger2.error((Throwable) obj, presenter.logTag);
                ((ImageEditActivity) presenter.host).showCutoutProgress(false);
                ((ImageEditActivity) presenter.host).setLoading(false);
                return;
            case 3:
                Integer progressValue = (Integer) obj;
                CutoutProgressDialog cutoutProgressDialog = ((ImageEditActivity) presenter.host).getCutoutFragment();
                int intValue = progressValue.intValue();
                // Elapsed time since the previous update is measured, and the clock is reset so
                // the next update measures from now.
                long currentTimeMillis = System.currentTimeMillis() - cutoutProgressDialog.startTime;
                cutoutProgressDialog.startTime = System.currentTimeMillis();
                int progressGap = intValue - cutoutProgressDialog.maxProgress;
                int pendingGap = intValue - cutoutProgressDialog.progress;
                long stepDelay = progressGap == 0 ? 0 : currentTimeMillis / ((long) progressGap);
                // The delay spreads the elapsed time over the remaining steps. Example: 400 ms
                // elapsed, new value 50, progress 20 gives 400 / (30 + 2) = 12 ms. The +2 keeps
                // the divisor non-zero when progress already equals the new value.
                cutoutProgressDialog.updateDelay = currentTimeMillis / ((long) (pendingGap + 2));
                Logger2.log(3, "TEST", "mDelayTime=" + cutoutProgressDialog.updateDelay);
                // The target is capped at 100, and reaching 100 completes the dialog at once.
                cutoutProgressDialog.maxProgress = Math.min(intValue, 100);
                if (cutoutProgressDialog.maxProgress == 100) {
                    cutoutProgressDialog.progress = cutoutProgressDialog.maxProgress;
                }
                // Steps shorter than 16 ms are not animated; progress jumps straight to the
                // target, as in the 12 ms example above.
                if (cutoutProgressDialog.updateDelay < 16) {
                    cutoutProgressDialog.progress = cutoutProgressDialog.maxProgress;
                }
                cutoutProgressDialog.scheduleProgressUpdate();
                return;
            case 4:
                Logger2.error((Throwable) obj, presenter.logTag);
                return;
            case 5:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(" resume initmatting");
                sb2.append(((Throwable) obj).toString());
                Logger2.log(presenter.logTag, sb2.toString());
                return;
            // Any type other than 0 to 5 lands here and clears the loading state before logging
            // the error.
            default:
                ((ImageEditActivity) presenter.host).setLoadingState(false);
                Logger2.error((Throwable) obj, presenter.logTag);
                return;
        }
    }
}
