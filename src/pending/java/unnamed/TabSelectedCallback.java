package unnamed;

public interface TabSelectedCallback {
    /**
     * Receives the selected tab together with the index the caller supplies.
     */
    public void onTabSelected(com.google.android.material.tabs.d tab, int idx);
}
