package unnamed;

import lornenor.pictureeditor.photoeditor.R;

import java.util.concurrent.Callable;

public final class PresenterCallable implements Callable {
    public final int kind;
    public final ImageBgStylePresenter2 presenter;

    public PresenterCallable(ImageBgStylePresenter2 presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final Object call() {
        // Kind 0 loads background colors from a raw resource, 1 loads preset items, and any other
        // kind loads custom items.
        switch (this.kind) {
            case 0:
                return SerializationHelper.loadFromRaw(this.presenter.context, R.raw.local_background_color);
            case 1:
                return CommonUtils.loadPresetItems(this.presenter.context);
            default:
                return CommonUtils.loadCustomItems(this.presenter.context);
        }
    }
}
