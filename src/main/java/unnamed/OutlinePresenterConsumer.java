package unnamed;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Result of the outline page's colour load: kind 0 hands the colours to the presenter, kind 1
 * logs the failure.
 */
public final class OutlinePresenterConsumer implements Consumer {
    public final CutoutOutlinePresenter presenter;
    public final int kind;

    public OutlinePresenterConsumer(CutoutOutlinePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (this.kind == 0) {
            this.presenter.setColorItems((List) value);
        } else {
            Logger2.error((Throwable) value, "CutoutOutlinePresenter");
        }
    }
}
