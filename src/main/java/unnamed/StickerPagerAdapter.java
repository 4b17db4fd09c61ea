package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager of the text panel (TextFragment): page 0 is the basic page (add a text, its style pages),
 * page 1 the tag page (TextStyleTabFragment: the general, time, daily and label presets). Each page
 * it creates is kept in the panel's fragmentMap under its position, as the panel puts the pages
 * tagged "f0" and "f1" back there after a restore.
 */
public final class StickerPagerAdapter extends FragmentStateAdapter {
    public final TextFragment textFragment;

    public StickerPagerAdapter(TextFragment textFragment, Fragment fragment) {
        super(fragment);
        this.textFragment = textFragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment page = position == 0 ? new PageSource() : new TextStyleTabFragment();
        this.textFragment.fragmentMap.put(position, page);
        return page;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
