package unnamed;

import io.reactivex.functions.Consumer;

/**
 * The edit presenter's matting-model check (BaseEditFunctionPresenter.subscribeEvents), by kind:
 * 0 the answer (whether the model is ready), 5 a failed check (not ready; logged). Kind 2 is the
 * collage layout page's consumer (CollageLayoutFragment.createPresenter): a failure it gets is
 * logged under the page's tag; nothing else it gets is used.
 */
public final class PresenterCallback implements Consumer {
    public final BaseEditFunctionPresenter presenter;
    public final int kind;
    /** Kind 2: the collage layout page; null for the other kinds. */
    public final CollageLayoutFragment2 layoutPresenter;

    public PresenterCallback(BaseEditFunctionPresenter presenter, int kind) {
        this.presenter = presenter;
        this.layoutPresenter = null;
        this.kind = kind;
    }

    public PresenterCallback(CollageLayoutFragment2 layoutPresenter, int kind) {
        this.presenter = null;
        this.layoutPresenter = layoutPresenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        if (kind == 2) {
            if (result instanceof Throwable) {
                Logger2.error((Throwable) result, layoutPresenter.tag);
            }
            return;
        }
        if (kind == 0) {
            presenter.ready = Boolean.TRUE.equals(result);
            return;
        }
        presenter.ready = false;
        Logger2.error((Throwable) result, presenter.getLogTag());
    }
}
