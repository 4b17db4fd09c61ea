package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import lornenor.pictureeditor.photoeditor.R;

/**
 * An Enhance run on a sample image: the source emits the bundled result (a path), which
 * UpdateCallback kind 5 hands to onEditTaskStart; a failure ends the run with status -1.
 */
public final class EnhanceTask implements ObservableOnSubscribe, Consumer {
    public final EnhancePresenter presenter;
    public final String imagePath;

    public EnhanceTask(EnhancePresenter presenter, String imagePath) {
        this.presenter = presenter;
        this.imagePath = imagePath;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        emitter.onNext(SampleResults.copyResult(this.presenter.context, this.presenter.sampleResults, this.imagePath, "enhance_sample"));
        emitter.onComplete();
    }

    @Override
    public void accept(Object error) {
        EnhancePresenter presenter = this.presenter;
        Logger2.error("EnhancePresenter", "sample task failed", (Throwable) error);
        presenter.status = -1;
        EnhanceFragment fragment = (EnhanceFragment) presenter.view;
        fragment.onAdStateChange(-1);
        fragment.updateProgress(false);
        CommonUtils.showCenterToast(0, presenter.context.getString(R.string.hair_loading_failed));
    }
}
