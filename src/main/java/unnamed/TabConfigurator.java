package unnamed;

import com.google.android.material.tabs.TabLayout;

/** Builds the custom view of a tab when the tab at that position is set up. */
public interface TabConfigurator {
    void onTabSelected(TabLayout.Tab tab, int position);
}
