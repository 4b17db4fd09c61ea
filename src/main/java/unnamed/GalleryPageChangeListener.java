/*
 * Keeps the gallery tab strip in step with the ViewPager2 page. On each selection it highlights
 * the matching tab's text and indicator and records that tab's type in the shared
 * AppUtils4.cachedIndex.
 */
package unnamed;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.bravonex.pridavio.data.itembean.GalleryTypeTabItem;
import com.bravonex.pridavio.databinding.FragmentGalleryBinding;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

public final class GalleryPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final GalleryFragment fragment;

    public GalleryPageChangeListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int i) {
        GalleryFragment fragment = this.fragment;
        ArrayList arrayList = fragment.tabTitles;
        super.onPageSelected(i);
        // Positions outside tabTitles leave tab colours and cachedIndex untouched; for example,
        // page 3 with three titles returns here.
        if (i < 0 || i > arrayList.size() - 1) {
            return;
        }
        GalleryTypeTabItem galleryTypeTabItem = (GalleryTypeTabItem) arrayList.get(i);
        int tabCount = fragment.binding.fgTablayou.getTabCount();
        // The loop walks the tab layout's own count, so every tab other than the selected one gets
        // normalTabColor and a hidden indicator.
        for (int i2 = 0; i2 < tabCount; i2++) {
            ((TextView) fragment.binding.fgTablayou.getTabAt(i2).view.findViewById(
                    R.id.tv_tab)).setTextColor(i2 == i ? fragment.whiteColor : fragment.normalTabColor);
            ViewUtils.setVisible(fragment.binding.fgTablayou.getTabAt(i2).view.findViewById(R.id.viewIndicator), i2 == i);
        }
        AppUtils4.cachedIndex = galleryTypeTabItem.getType();
    }
}
