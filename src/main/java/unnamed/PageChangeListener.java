package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Folder pages of a GalleryTypeFragment: a page that comes into view shows the current collage
 * selection, which may have changed on another page.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final GalleryTypeFragment fragment;

    public PageChangeListener(GalleryTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        fragment.notifyImageAdapterChanged();
    }
}
