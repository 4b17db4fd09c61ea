package unnamed;

/**
 * The filter screen as its presenter sees it (FilterFragment); the presenter reaches the
 * fragment's members through it.
 */
public interface FilterView extends OutlineHost {
}
