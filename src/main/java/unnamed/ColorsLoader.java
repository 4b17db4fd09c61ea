package unnamed;

import java.util.concurrent.Callable;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Loads the cutout background's colour list (kind 0: the background colours, led by the pipette
 * and rainbow items), as the outline panel loads its own (DispatchCallable); kind 1: the
 * background picture groups (the pattern list), loaded once the colours are shown.
 */
public final class ColorsLoader implements Callable {
    public final CutoutBgPresenter presenter;
    public final int kind;

    public ColorsLoader(CutoutBgPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        if (kind == 1) {
            return presenter.loadPatternGroups();
        }
        return SerializationHelper.readRawList(presenter.context, R.raw.local_background_color);
    }
}
