package unnamed;

/**
 * A hair style page (HairStyleFragment) as its presenter sees it.
 */
public interface HairStyleView extends ViewRef {
}
