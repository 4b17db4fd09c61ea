package unnamed;

import java.util.concurrent.Callable;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Loads one of the time panel's three lists in the background (TimeEditFragment): kind 0 the
 * plain colours (local_background_color, as the background colour pages read them); kind 1 the
 * list of the second colour adapter (matched by single colour like the first; the first commit
 * names no list of its own for it, so it is the same colour list); kind 2 the pattern list (the
 * preset gradients of local_background_gradient, matched by their colours).
 */
public final class TimeDataLoader implements Callable {
    public final StickerEditPresenter presenter;
    public final int kind;

    public TimeDataLoader(StickerEditPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
            case 1:
                return SerializationHelper.loadFromRaw(this.presenter.context, R.raw.local_background_color);
            default:
                return CommonUtils.loadPresetItems(this.presenter.context);
        }
    }
}
