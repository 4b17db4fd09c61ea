package unnamed;

import io.reactivex.functions.Consumer;

/**
 * The end of the cutout background's second load (EditPresenterConsumer kind 0), kind 2: the
 * background picture groups reach the presenter; key is the chosen background's key (the config's
 * label) at the time the load started.
 */
public final class SubscribeCallback implements Consumer {
    public final CutoutBgPresenter presenter;
    public final String key;
    public final int kind;

    public SubscribeCallback(CutoutBgPresenter presenter, String key, int kind) {
        this.presenter = presenter;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final void accept(Object groups) {
        presenter.onGroupsLoaded(groups);
    }
}
