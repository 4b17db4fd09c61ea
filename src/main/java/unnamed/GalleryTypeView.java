package unnamed;

/**
 * The gallery page a GalleryPresenter serves; it adds no members to those of ViewRef.
 */
public interface GalleryTypeView extends ViewRef {}
