/*
 * Locks the select-image fragment while an animation runs and unlocks it when the animation ends.
 * Kind 0 also hides the folder container at the end, while any other kind only toggles the lock.
 * Repeats are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.bravonex.pridavio.databinding.FragmentSelectImageFullBinding;

public final class ContainerAnimationListener implements Animation.AnimationListener {
    public final SelectImageFullFragment fragment;
    public final int kind;

    public ContainerAnimationListener(SelectImageFullFragment selectImageFullFragment,  int i) {
        this.kind = i;
        this.fragment = selectImageFullFragment;
    }

    private final void resetAnimation(Animation animation) {
    }

    private final void clearAnimation(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        int i = this.kind;

        // Both branches set the same lock, so the kind only matters at the end of the animation.
        switch (i) {
            case 0:
                this.fragment.isLocked = true;
                break;
            default:
                this.fragment.isLocked = true;
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int i = this.kind;

        SelectImageFullFragment selectImageFullFragment = this.fragment;
        switch (i) {
            case 0:
                FragmentSelectImageFullBinding binding = selectImageFullFragment.binding;
                // The folder container is hidden before isLocked is cleared, so the fragment
                // unlocks only after that view is gone.
                ViewUtils.setVisible(binding.containerFolder, false);

                selectImageFullFragment.isLocked = false;
                break;
            default:
                selectImageFullFragment.isLocked = false;
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        int i = this.kind;

        // Neither kind needs to act on a repeat.
        switch (i) {
            case 0:
                break;
            default:
                break;
        }
    }
}
