/*
 * Callbacks for a TabLayout tab being selected, unselected or selected again.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public interface TabListener {
    void onTabSelected(TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);

    void onTabReselected(TabLayout.Tab tab);
}
