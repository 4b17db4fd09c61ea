/*
 * Tab listener that moves a ViewPager2 to the selected tab's position, scrolling smoothly or not
 * as set at construction. Unselect and reselect events are ignored.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerTabListener implements TabSelectionListener {
    public final ViewPager2 viewPager;
    public final boolean smoothScroll;

    public PagerTabListener(ViewPager2 viewPager, boolean smoothScroll) {
        this.viewPager = viewPager;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void onTabUnselected(com.google.android.material.tabs.d tab) {
    }

    @Override
    public final void onTabSelected(com.google.android.material.tabs.d tab) {
        // tab.a is used as the page index, so tab order and page order must match.
        this.viewPager.setCurrentItem(tab.a, this.smoothScroll);
    }

    @Override
    public final void onTabReselected(com.google.android.material.tabs.d tab) {
    }
}
