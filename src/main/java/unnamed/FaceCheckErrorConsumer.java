package unnamed;

import io.reactivex.functions.Consumer;

/**
 * The error half of the photo's face check (ResourceLoaderTask kind 4, started by
 * CameraActivity.startCapture): a failed check is logged and answered as "no face", so the result
 * page leaves its progress state the same way as for a photo without a face.
 */
public final class FaceCheckErrorConsumer implements Consumer<Throwable> {
    public final CameraResultPresenter presenter;
    public final Consumer onResult;

    public FaceCheckErrorConsumer(CameraResultPresenter presenter, Consumer onResult) {
        this.presenter = presenter;
        this.onResult = onResult;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        Logger2.warn("CameraResultPresenter", "face check failed", error);
        onResult.accept(Boolean.FALSE);
    }
}
