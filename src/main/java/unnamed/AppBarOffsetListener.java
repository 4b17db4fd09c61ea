package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fades the collapsed tools header in as the app bar collapses: hidden when expanded, opaque
 * when fully collapsed.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeFragment fragment;

    public AppBarOffsetListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        HomeFragment homeFragment = this.fragment;
        int range = appBarLayout.getTotalScrollRange();
        if (homeFragment.binding == null || range <= 0) {
            return;
        }
        float fraction = Math.min(1.0F, Math.abs(verticalOffset) / (float) range);
        homeFragment.binding.tvToolsTopContainer.setAlpha(fraction);
    }
}
