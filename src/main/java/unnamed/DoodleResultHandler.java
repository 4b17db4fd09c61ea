package unnamed;

import io.reactivex.functions.Consumer;

/**
 * The end of the doodle screen's save (DoodleTask kind 2, started on apply), by kind: 2 the
 * drawing was written to a PNG, whose path becomes the doodle picture's source, so it is kept with
 * the edit, which becomes a step of the editor's history; 3 the write failed (logged; the drawing
 * stays in memory only). Either way the doodle screen closes.
 */
public final class DoodleResultHandler implements Consumer {
    public final DoodleImagePresenter presenter;
    public final int kind;

    public DoodleResultHandler(DoodleImagePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        if (kind == 2) {
            BitmapHolder holder = presenter.cachedBitmap;
            if (holder != null) {
                holder.sourcePath = (String) result;
                // The edit with its doodle is one step of the editor's history (as a sticker's apply).
                try {
                    BackForwardManager.getOrCreateInstance(presenter.context, "default")
                            .replay(new ApplyCommand(presenter.getSourceType(), presenter.graphicItem.clone()));
                } catch (CloneNotSupportedException e) {
                    Logger2.error(e, "DoodleImagePresenter");
                }
            }
        } else {
            Logger2.error((Throwable) result, "DoodleImagePresenter");
        }
        presenter.notifyViewChanged();
    }
}
