package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravonex.pridavio.data.itembean.GalleryTypeTabItem;
import com.bravonex.pridavio.databinding.GalleryTabBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Gives each tab of a TabLayoutMediator its view. kind 25: the media-type tabs of GalleryFragment,
 * a gallery_tab view named after tabTitles[position]; the first tab starts selected (white text,
 * indicator shown), as GalleryPageChangeListener leaves it on a page change.
 */
public final class TabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object owner;

    public TabConfigurer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        GalleryFragment fragment = (GalleryFragment) this.owner;
        GalleryTabBinding tabBinding = GalleryTabBinding.inflate(LayoutInflater.from(fragment.localeContext), tab.parent, false);
        GalleryTypeTabItem item = (GalleryTypeTabItem) fragment.tabTitles.get(position);
        tabBinding.tvTab.setText(item.getName());
        boolean selected = position == 0;
        tabBinding.tvTab.setTextColor(selected ? fragment.whiteColor : fragment.normalTabColor);
        tabBinding.viewIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        tab.setCustomView(tabBinding.getRoot());
    }
}
