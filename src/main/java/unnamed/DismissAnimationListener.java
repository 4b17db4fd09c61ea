package unnamed;

import android.view.animation.Animation;

/**
 * The end of a help page's closing animation: the page is removed from its activity's back stack
 * (HeadshotHelpFragment kind 3).
 */
public final class DismissAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final BaseFragment fragment;

    public DismissAnimationListener(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.fragment.host != null) {
            AppUtils3.popBackStackToFragment(this.fragment.host, this.fragment.getClass());
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
