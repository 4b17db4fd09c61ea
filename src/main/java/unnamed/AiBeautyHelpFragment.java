/*
 * A help screen that scales and fades in from a point passed in its arguments, loops a Lottie
 * animation, and sizes a bottom container to the banner ad height, or to zero when ads are hidden.
 * Pressing back shrinks and fades the view toward the same point before closing, and the close
 * text removes the fragment at once. In onDestroyView the looping animation is stopped, and its
 * listeners are removed first.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.bravonex.pridavio.databinding.FragmentAiBeautyHelpBinding;

public class AiBeautyHelpFragment extends BaseFragment<FragmentAiBeautyHelpBinding> {

    /**
     * Pivot in absolute pixels for both the enter and exit scale, read from the arguments; it
     * stays 0 when no arguments were given.
     */
    public int revealCenterX;
    public int revealCenterY;

    @Override
    public String getFragmentTag() {
        return "AiBeautyHelpFragment";
    }


    @Override
    public HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentAiBeautyHelpBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public boolean onBackPressed() {
        AnimationSet as = new AnimationSet(true);
        // Shrinks both axes from full size to zero around the stored pivot, mirroring the enter
        // animation.
        ScaleAnimation sa = new ScaleAnimation(1, 0, 1, 0, Animation.ABSOLUTE, revealCenterX, Animation.ABSOLUTE, revealCenterY);
        sa.setDuration(300);
        // Fades only down to 0.1 rather than to fully transparent.
        AlphaAnimation aa = new AlphaAnimation(1,0.1f);
        aa.setDuration(300);
        as.addAnimation(sa);
        as.addAnimation(aa);

        final View v = getView();
        // With no view there is nothing to animate, so the fragment is popped straight away; every
        // path reports the back press as handled.
        if (v == null) {
            AppUtils3.popBackStackToFragment(host, AiBeautyHelpFragment.class);
            return true;
        }
        // The listener goes on the alpha animation; its 300 ms matches the scale, so its end
        // coincides with the end of the whole set.
        aa.setAnimationListener(new CloseOnAnimationEnd(this));
        v.startAnimation(as);
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            revealCenterX = arg.getInt("Key.Circular.Reveal.CX");
            revealCenterY = arg.getInt("Key.Circular.Reveal.CY");
        }

        // The entrance animation plays only on first creation, not when the view is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            AnimationSet as = new AnimationSet(true);
            ScaleAnimation sa = new ScaleAnimation(0, 1, 0, 1, Animation.ABSOLUTE, revealCenterX, Animation.ABSOLUTE, revealCenterY);
            sa.setDuration(300);
            AlphaAnimation aa = new AlphaAnimation(0.1f,1);
            aa.setDuration(300);
            as.addAnimation(sa);
            as.addAnimation(aa);
            view.startAnimation(as);
        }

        int bannerHeight = AdUtils.shouldHideAds(host)?0:AdUtils.getBannerHeight(host);

        ViewGroup.LayoutParams lp = binding.bottomContainter.getLayoutParams();
        lp.height = bannerHeight;
        binding.bottomContainter.setLayoutParams(lp);

        binding.lottieHelpTeethWhite.setImageAssetsFolder("anim_res/aibeauty");
        binding.lottieHelpTeethWhite.setAnimation("anim_json/anima_help_aibeauty_teethwhite.json");
        // Repeats until cancelled in onDestroyView.
        binding.lottieHelpTeethWhite.setRepeatCount(ValueAnimator.INFINITE);
        binding.lottieHelpTeethWhite.playAnimation();

        binding.tvClose.setOnClickListener(v -> removeSelf());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before cancelling, so they are not notified of this cancel.
        if (binding.lottieHelpTeethWhite != null) {
            binding.lottieHelpTeethWhite.removeAllAnimatorListeners();
            binding.lottieHelpTeethWhite.cancelAnimation();
        }

    }
}
