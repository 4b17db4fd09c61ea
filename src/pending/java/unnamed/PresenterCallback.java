package unnamed;

import io.reactivex.functions.Consumer;

/**
 * The edit presenter's matting-model check (BaseEditFunctionPresenter.subscribeEvents), by kind:
 * 0 the answer (whether the model is ready), 5 a failed check (not ready; logged).
 */
public final class PresenterCallback implements Consumer {
    public final BaseEditFunctionPresenter presenter;
    public final int kind;

    public PresenterCallback(BaseEditFunctionPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        if (kind == 0) {
            presenter.ready = Boolean.TRUE.equals(result);
            return;
        }
        presenter.ready = false;
        Logger2.logThrowable((Throwable) result, presenter.getLogTag());
    }
}
