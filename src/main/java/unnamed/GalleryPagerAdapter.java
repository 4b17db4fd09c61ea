package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a ViewPager2 over a list of child fragments. Each page's id is the fragment's stable id
 * (BaseFragment.getStableId, else its hashCode), so the pager tags a child "f" + that id and a
 * screen can find its restored children again by the ids it saved.
 */
public final class GalleryPagerAdapter extends FragmentStateAdapter {
    public List fragments = new ArrayList();

    public GalleryPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    public GalleryPagerAdapter(Fragment fragment, List fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    public final void setFragments(List fragments) {
        this.fragments = new ArrayList(fragments);
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    @Override
    public final long getItemId(int position) {
        Fragment fragment = (Fragment) fragments.get(position);
        if (fragment instanceof BaseFragment) {
            return ((BaseFragment) fragment).getStableId();
        }
        return fragment.hashCode();
    }

    @Override
    public final boolean containsItem(long itemId) {
        for (int i = 0; i < fragments.size(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }
}
