package unnamed;

import java.util.concurrent.Callable;

/**
 * A list the collage background pages load off the main thread for ImageBgStylePresenter. Kind 1,
 * the pattern page's: every pattern of the groups in local_background_pattern, in group order
 * (CommonUtils.loadCustomItems), handed to ResultListConsumer kind 0.
 */
public final class BgStyleTaskCallable implements Callable {
    public final ImageBgStylePresenter presenter;
    public final int kind;

    public BgStyleTaskCallable(ImageBgStylePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        return CommonUtils.loadCustomItems(presenter.context);
    }
}
