package unnamed;

/**
 * The time-text screen as its presenter is built with it (TimeEditFragment, StickerEditPresenter).
 */
public interface ViewContract extends ViewRef {
}
