package unnamed;

import com.google.common.collect.ImmutableList;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * caseId decides how source is cast in accept: 1 as a mask-marker presenter, 2 as a mask-outline
 * presenter, anything else as an outline-edit presenter. createMaskBitmaps requires source to be a
 * MaskConfig.
 */
public final class MaskProgressConsumer implements ResultConsumer5, Consumer {
    public final int caseId;
    public final Object source;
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
                ActivityHolder presenter = (MaskMarkerPresenter) source;
                Disposable disposable = (Disposable) value;
                // The subscription value is cast but otherwise ignored; subscribing only switches
                // the presenter's progress view to showProgress.
                Logger2.log("test-ai", " createMaskBitmap  doOnSubscribe and showProgressView = " + showProgress);
                ((PresenterView2) ((Marker) presenter.view)).showProgressView(showProgress);
                return;
            }
            case 2: {
                ActivityHolder presenter = (MaskOutlinePresenter) source;
                Disposable disposable = (Disposable) value;
                Logger2.log("test-ai", " createMaskBitmap  doOnSubscribe and showProgressView = " + showProgress);
                ((PresenterView2) ((OutlineHost) presenter.view)).showProgressView(showProgress);
                return;
            }
            default: {
                ActivityHolder presenter = (OutlineEditPresenter) source;
                Disposable disposable = (Disposable) value;
                Logger2.log("test-ai", " createMaskBitmap  doOnSubscribe and showProgressView = " + showProgress);
                ((PresenterView2) ((OutlineHost) presenter.view)).showProgressView(showProgress);
                return;
            }
        }
    }

    @Override
    public ImmutableList createMaskBitmaps(int index, MaskInput maskInput, int[] support) {
        MaskConfig maskConfig = (MaskConfig) this.source;
        ImmutableList.Builder ImmutableList.Builder = ImmutableList.builder();
        // Creates one MaskTask per input entry. support needs at least maskInput.length entries,
        // or indexing it throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < maskInput.length; i++) {
            ImmutableList.Builder.add(new MaskTask(index, maskInput, i, maskConfig, support[i], this.showProgress));
        }
        return ImmutableList.Builder.build();
    }
}
