package unnamed;

import java.util.concurrent.Callable;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Background loads of the edit pages; kind 13 loads the outline page's colours (the pipette and
 * rainbow entries first, then the background palette).
 */
public final class DispatchCallable implements Callable {
    public final int kind;
    public final Object target;

    public DispatchCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        CutoutOutlinePresenter presenter = (CutoutOutlinePresenter) this.target;
        return SerializationHelper.readRawList(presenter.context, R.raw.local_background_color);
    }
}
