package unnamed;

/**
 * The expand screen (ExpandFragment) as its presenter, ExpandPresenter, holds it; the presenter
 * reaches the screen's own methods through a cast, as EnhanceView does.
 */
public interface ExpandView extends OutlineHost, ViewRef {
}
