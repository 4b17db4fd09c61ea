/*
 * A Consumer that receives a subscription's Disposable, logs the showProgress flag, and tells the
 * presenter's view to show loading with that flag. The cases differ only in how source and its
 * view are cast.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * caseId decides how source is cast in accept: 1 as any named presenter, 2 as the AI cutout
 * presenter, anything else as the pip cutout presenter.
 */
public final class MaskProgressConsumer implements Consumer {
    public final int caseId;
    public final Object source;
    /**
     * Passed as-is to showLoading and logged; it is fixed at construction.
     */
    public final boolean showProgress;

    public MaskProgressConsumer(Object source, boolean showProgress, int caseId) {
        this.caseId = caseId;
        this.source = source;
        this.showProgress = showProgress;
    }

    @Override
    public void accept(Object value) {
        int caseId = this.caseId;
        boolean showProgress = this.showProgress;
        Object source = this.source;
        switch (caseId) {
            case 1: {
                ActivityHolder presenter = (ActivityHolder) source;
                // The cast throws ClassCastException if the upstream emits anything other than a
                // Disposable.
                Disposable disposable = (Disposable) value;
                Logger2.log("test-ai", " createMaskBitmap  doOnSubscribe and showProgressView = " + showProgress);
                ((PresenterView2) ((Marker) presenter.view)).showLoading(showProgress);
                return;
            }
            case 2: {
                ActivityHolder presenter = (AiCutoutPresenter) source;
                Disposable disposable = (Disposable) value;
                Logger2.log("test-ai", " createMaskBitmap  doOnSubscribe and showProgressView = " + showProgress);
                ((PresenterView2) ((OutlineHost) presenter.view)).showLoading(showProgress);
                return;
            }
            default: {
                // Any caseId other than 1 or 2, including 0 and negative values, lands here.
                ActivityHolder presenter = (PipCutoutPresenter) source;
                Disposable disposable = (Disposable) value;
                Logger2.log("test-ai", " createMaskBitmap  doOnSubscribe and showProgressView = " + showProgress);
                ((PresenterView2) ((OutlineHost) presenter.view)).showLoading(showProgress);
                return;
            }
        }
    }
}
