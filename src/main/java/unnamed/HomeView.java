package unnamed;

/**
 * The home page as its presenter sees it; HomeFragment is the one implementation.
 */
public interface HomeView extends ViewRef {
}
