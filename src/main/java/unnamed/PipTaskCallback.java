package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The steps of the pip page's "Duplicate" (TaskDispatcher 14, type id 23). Kind 0 lays the copy
 * out in the editor (io thread, as ContainerItem.addBoundItem does for a copied sticker); kind 1
 * adds the copy and selects it (PipPresenter.handleResult, main thread); kind 2 ends a failed copy
 * the same way, adding nothing. Both end the loading state the page set.
 */
public final class PipTaskCallback implements Function<Object, Object>, Consumer<Object> {
    public final PipPresenter presenter;
    public final int kind;

    public PipTaskCallback(PipPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        EditableSticker copy = (EditableSticker) value;
        StickerLayout.getInstance(presenter.context).updateTransform(copy);
        return copy;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1) {
            PipPresenter.handleResult(presenter, true, (EditableSticker) value);
        } else {
            Logger2.warn("PipPresenter", "duplicate failed", (Throwable) value);
            PipPresenter.handleResult(presenter, false, null);
        }
    }
}
