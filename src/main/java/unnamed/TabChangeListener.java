package unnamed;

/**
 * Listener of DefaultBottomTablView's tabs (setOnTabSelectedChangeListener): told the index of a
 * newly selected tab.
 */
public interface TabChangeListener {
    void onTabSelected(int position);
}
