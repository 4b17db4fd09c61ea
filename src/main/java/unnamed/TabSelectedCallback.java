/*
 * Callback that receives the selected Material `TabLayout` tab together with an int index.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public interface TabSelectedCallback {
    public void onTabSelected(TabLayout.Tab tab, int idx);
}
