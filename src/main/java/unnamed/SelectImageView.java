package unnamed;

/**
 * The photo grid a SelectImagePresenter serves; it adds no members to those of ViewRef.
 */
public interface SelectImageView extends ViewRef {}
