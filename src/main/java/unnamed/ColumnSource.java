package unnamed;

import java.util.concurrent.Callable;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Loads the collage background colour page's entries (kind 0: the background colours, as the other
 * background pages read them); MultiCallback kind 5 lays them out in the page's columns.
 */
public final class ColumnSource implements Callable {
    public final ImageBgStylePresenter presenter;
    public final int kind;

    public ColumnSource(ImageBgStylePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return SerializationHelper.readRawList(presenter.context, R.raw.local_background_color);
    }
}
