package unnamed;

/**
 * The save screen (ImageSaveFragment) as its presenter, SaveImageFragment, holds it; the presenter
 * reaches the screen's own methods through a cast.
 */
public interface ImageSaveView extends OutlineHost, ViewRef {
}
