package unnamed;

/**
 * The cartoon screen (CartonFragmentBase) as its presenter, CartonPresenter, holds it; the
 * presenter reaches the screen's own methods through a cast.
 */
public interface CartonView extends OutlineHost, ViewRef {
}
