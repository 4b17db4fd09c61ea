/*
 * Shows a help card that grows and fades in from a given point and shrinks back into that point to
 * close. Bundle arguments give the point, turn the opening animation on or off, and give an image
 * index that goes to the presenter. The presenter sends back items through setItems, and the first
 * item fills the title and description. The "got it" button and the back action both run the same
 * closing animation, and the fragment is popped only once that animation ends.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.bravonex.pridavio.data.FunctionHelpItem;
import com.bravonex.pridavio.databinding.FragmentHeadshotHelpBinding;

import java.util.List;

public class HeadshotHelpFragment extends BaseMvpFragment<FragmentHeadshotHelpBinding, ItemListUpdater, FunctionHelpPresenter> implements ItemListUpdater, View.OnClickListener {
    /**
     * Read from arguments and passed straight to the presenter. It is 0 when the fragment has no
     * arguments.
     */
    public int autoJumpImage;
    public int circularRevealX;
    public int circularRevealY;
    /**
     * Stays false if there are no arguments. If there are arguments but the key is missing, it
     * becomes true.
     */
    public boolean doOpenAnimation;

    public final PresenterView createPresenter(BaseMvpFragment fragment) {
        ItemListUpdater updater = (ItemListUpdater) fragment;
        return new FunctionHelpPresenter(this);
    }

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BaseBundle args = getArguments();
        if (args != null) {
            this.circularRevealX = args.getInt("Key.Circular.Reveal.CX");
            this.circularRevealY = args.getInt("Key.Circular.Reveal.CY");
            this.doOpenAnimation = args.getBoolean("Key.Do.Open.Anima", true);
            this.autoJumpImage = args.getInt("Key.Image.Auto.Jump");
        }
        // A non-null bundle means the fragment is being restored, so the opening animation runs
        // only on first creation.
        if (bundle == null && this.doOpenAnimation) {
            AnimationSet animationSet = new AnimationSet(true);
            // Pivot type 0 is Animation.ABSOLUTE, so the card scales from the reveal point in
            // pixels, counted from the view's own top-left corner.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0, (float) this.circularRevealX, 0, (float) this.circularRevealY);
            scaleAnimation.setDuration(300);
            AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation2.setDuration(300);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation2);
            view.startAnimation(animationSet);
        }
        // This runs even when no arguments were given, and then passes the default 0.
        this.presenter.setAutoJumpImage(this.autoJumpImage);
        this.binding.gotIt.setOnClickListener(this);
    }

    public final String getFragmentTag() {
        return "HeadshotHelpFragment";
    }

    /**
     * Runs the opening animation in reverse, scale 1→0 and alpha 1→0.1, around the same pivot. It
     * always returns true, so the host treats back as handled.
     */
    public final boolean onBackPressed() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 0, (float) this.circularRevealX, 0, (float) this.circularRevealY);
        scaleAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation.setDuration(300);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        View view = getView();
        // When there is no view to animate, the fragment pops at once instead of waiting for an
        // animation end.
        if (view == null) {
            AppUtils3.popBackStackToFragment(this.host, HeadshotHelpFragment.class);
            return true;
        }
        view.startAnimation(animationSet);
        // The listener is added to the alpha part only, after the animation has started. Both
        // parts last 300 ms, so its end marks the end of the whole set.
        alphaAnimation.setAnimationListener(new DismissAnimationListener(3, this));
        return true;
    }

    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHeadshotHelpBinding.inflate(inflater, container, false);
    }

    public final void onClick(View view) {
        // Clicks are ignored while Animator2 reports busy, so a second tap during the animation
        // does not start the closing again.
        if (!Animator2.getInstance().isBusy() && view.getId() == lornenor.pictureeditor.photoeditor.R.id.got_it) {
            onBackPressed();
        }
    }

    /**
     * Only the first item is used, and an empty list leaves the current texts unchanged.
     */
    public final void setItems(List list) {
        if (!list.isEmpty()) {
            FunctionHelpItem functionHelpItem = (FunctionHelpItem) list.get(0);
            // A null or empty name clears the title instead of showing old text. The description
            // below follows the same rule.
            if (!TextUtils.isEmpty(functionHelpItem.mItemName)) {
                this.binding.tvTitle.setText(StringUtils.localize(this.localeContext, functionHelpItem.mItemName));
            } else {
                this.binding.tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(functionHelpItem.mDescribe)) {
                this.binding.tvDesc.setText(StringUtils.localize(this.localeContext, functionHelpItem.mDescribe));
            } else {
                this.binding.tvDesc.setText("");
            }
        }
    }
}
