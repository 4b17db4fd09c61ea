package unnamed;

import io.reactivex.functions.Consumer;

/**
 * End of the locked crop's full-size load (ImageCropPresenter2, DispatchRunnable9 kind 7): kind 0
 * gets the loaded picture's size once its texture is uploaded, kind 1 the load's error. Either way
 * the loading view is taken down and the picture is drawn again.
 */
public final class CropLoadConsumer implements Consumer<Object> {
    public final ImageCropPresenter2 presenter;
    public final int kind;

    public CropLoadConsumer(ImageCropPresenter2 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            Logger2.error((Throwable) value, "ImageCropPresenter");
        }
        ((PresenterView2) presenter.view).showLoading(false);
        ((BaseEditFragment) presenter.view).refreshView();
    }
}
