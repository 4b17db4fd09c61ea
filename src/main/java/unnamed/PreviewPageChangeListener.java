/*
 * ViewPager2 reports each selected page's zero-based index, and the listener rewrites the
 * fragment's progress text from that index and the fragment's path count.
 */
package unnamed;

import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps the image preview's counter ("2/5") on the page shown.
 */
public final class PreviewPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ImagePreviewFragment fragment;

    public PreviewPageChangeListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Either field may be null; the counter then keeps its old text instead of failing.
        if (fragment.binding == null || fragment.imagePaths == null) {
            return;
        }
        // position is zero-based, so position 2 of five paths shows "3/5".
        fragment.binding.tvProgress.setText(TextUtils.concat(String.valueOf(position + 1), "/", String.valueOf(fragment.imagePaths.size())));
    }
}
