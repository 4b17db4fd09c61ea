package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The background page's pager (BackgroundFragment.bgVp, a ViewPager2): one child page per tab
 * (blur, colour, gradient, pattern), already built by the page, with the stable ids it gave them.
 */
public final class BgPagerAdapter extends FragmentStateAdapter {
    public final List<? extends Fragment> fragments;
    public final List<Long> itemIds;
    // The first page the host shows.
    public final int startPosition;

    public BgPagerAdapter(Fragment host, List<? extends Fragment> fragments, List<Long> itemIds, int startPosition) {
        super(host);
        this.fragments = fragments;
        this.itemIds = itemIds;
        this.startPosition = startPosition;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return position >= 0 && position < itemIds.size() ? itemIds.get(position) : position;
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }
}
