package unnamed;

/**
 * The blur page's listener on its presenter (BlurEffectPresenter.itemListener), of the given kind
 * (the page passes 4). Nothing calls it beyond its creation.
 */
public final class BlurPresenterListener {
    public final BlurEffectPresenter presenter;
    public final int kind;

    public BlurPresenterListener(BlurEffectPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }
}
