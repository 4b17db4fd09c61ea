package unnamed;

/**
 * The enhance screen (EnhanceFragment) as its presenter, EnhancePresenter, holds it; the presenter
 * reaches the screen's own methods through a cast.
 */
public interface EnhanceView extends OutlineHost, ViewRef {
}
