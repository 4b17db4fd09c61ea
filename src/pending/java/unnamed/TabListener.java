package unnamed;

/**
 * Callbacks for tab selection, unselection and reselection.
 */
public interface TabListener {
    void onTabSelected(com.google.android.material.tabs.d tab);

    void onTabUnselected(com.google.android.material.tabs.d tab);

    void onTabReselected(com.google.android.material.tabs.d tab);
}
