package unnamed;

/**
 * The filter screen as its presenter sees it (FilterFragment); the presenter reaches the
 * fragment's members through it.
 */
public interface FilterView extends OutlineHost {
    boolean isMainFilterMode();

    /**
     * Sub-filter mode filters the one selected background sticker ("page_type" 1).
     */
    boolean isSubFilterMode();

    /**
     * Added, not removed or hidden, with its view on a window.
     */
    boolean isFragmentVisible();
}
