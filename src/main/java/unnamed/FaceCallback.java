package unnamed;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import lornenor.pictureeditor.photoeditor.R;

/**
 * A Headshot run on a sample image: the source emits the bundled result (a path), which
 * HeadshotPresenter's ResultCallback kind 1 shows; a failure ends the run with status -1.
 */
public final class FaceCallback implements ObservableOnSubscribe, Consumer {
    public final HeadshotPresenter presenter;
    public final String imagePath;

    public FaceCallback(HeadshotPresenter presenter, String imagePath) {
        this.presenter = presenter;
        this.imagePath = imagePath;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        emitter.onNext(SampleResults.copyResult(this.presenter.context, this.presenter.sampleResults, this.imagePath, "headshot_sample"));
        emitter.onComplete();
    }

    @Override
    public void accept(Object error) {
        HeadshotPresenter presenter = this.presenter;
        Logger2.error("HeadshotPresenter", "sample task failed", (Throwable) error);
        presenter.makingTask = null;
        presenter.status = -1;
        HeadshotFragment fragment = (HeadshotFragment) presenter.view;
        fragment.onAdResultClosed(-1);
        fragment.showProcessing(false);
        CommonUtils.showCenterToast(0, presenter.context.getString(R.string.hair_loading_failed));
    }
}
