package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Watches the activity's back stack for the home page: once it is empty again, home is on top
 * and the promotion and recommendation that waited for it may show.
 */
public final class FragmentStackListener implements FragmentManager.OnBackStackChangedListener {
    public final HomeFragment fragment;

    public FragmentStackListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackStackChanged() {
        HomeFragment homeFragment = this.fragment;
        if (homeFragment.host != null && homeFragment.host.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            homeFragment.showPromotionDialog();
            homeFragment.showRecommendDialog();
        }
    }
}
