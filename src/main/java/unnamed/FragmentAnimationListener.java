/*
 * Routes animation callbacks for several screens, choosing the behaviour by kind and casting owner
 * to match. Kind 0 drives the body-adjust fragment: on start it sets the seek bar visibility and
 * shows the adjust group list. On end or cancel it always clears isAnimating and, if the view is
 * ready, hides the item list and resets the group key and tab text. Kind 1 reports true to a
 * non-null boolean listener on end or cancel, and kind 2 pops the help page. View Animation ends
 * are forwarded to the Animator end handler, so both animation systems share one path.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

import com.bravonex.pridavio.databinding.FragmentBodyAdjustBinding;
import com.bravonex.pridavio.widget.editcontrol.GrondContralView;

import lornenor.pictureeditor.photoeditor.R;

public final class FragmentAnimationListener extends AnimatorAdapter implements Animation.AnimationListener {
    public final int kind;
    public final Object owner;

    /**
     * The kind decides which type owner is cast to in every callback: 0 a BodyAdjustFragment, 1 a
     * BooleanListener (null allowed), and 2 a FunctionHelpFragment.
     */
    public FragmentAnimationListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                BaseEditFragment fragment = (BodyAdjustFragment) this.owner;
                ((FragmentBodyAdjustBinding) fragment.binding).topContainer.setSeekBarVisibility(4, 0);
                ((FragmentBodyAdjustBinding) fragment.binding).rvAdjustGroup.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                BodyAdjustFragment adjustFragment = (BodyAdjustFragment) this.owner;
                // When isViewReady is false, only isAnimating is cleared and no binding view is
                // touched.
                if (adjustFragment.isViewReady()) {
                    // On a normal end, setVisibility is called with 0 (VISIBLE) on the undo and
                    // redo buttons, and their state is refreshed before the item list is hidden.
                    ViewUtils.setVisibility(0, ((FragmentBodyAdjustBinding) adjustFragment.binding).imgRedo);
                    ViewUtils.setVisibility(0, ((FragmentBodyAdjustBinding) adjustFragment.binding).imgUndo);
                    adjustFragment.updateUndoRedo();
                    adjustFragment.setItemVisible(4, false);
                    adjustFragment.isAnimating = false;
                    adjustFragment.binding.rvAdjustItem.setVisibility(View.INVISIBLE);
                    adjustFragment.currentGroupKey = "";
                    GrondContralView groundContralView = ((FragmentBodyAdjustBinding) adjustFragment.binding).applyCancelCantainer.groundContral;
                    // A normal end hides the help icon, while the cancel path below shows it; the
                    // two paths otherwise reset the same state.
                    groundContralView.setHelpIconVisible(false);
                    groundContralView.setFirstTabText(adjustFragment.localeContext.getString(R.string.bottom_item_node_body_adjust));
                } else {
                    adjustFragment.isAnimating = false;
                }
                return;
            case 1:
                BooleanListener listener = (BooleanListener) this.owner;
                if (listener != null) {
                    listener.onValueChanged(true);
                }
                return;
            case 2:
                // End and cancel both pop the help page off the back stack, as FunctionHelpFragment does
                // when it has no view to animate.
                AppUtils3.popBackStackToFragment(((FunctionHelpFragment) this.owner).host, FunctionHelpFragment.class);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                BodyAdjustFragment adjustFragment = (BodyAdjustFragment) this.owner;
                // Cancel skips the undo and redo update that the end path does, but still resets
                // the item list, group key and tab text.
                if (adjustFragment.isViewReady()) {
                    adjustFragment.isAnimating = false;
                    adjustFragment.setItemVisible(4, false);
                    adjustFragment.binding.rvAdjustItem.setVisibility(View.INVISIBLE);
                    adjustFragment.currentGroupKey = "";
                    GrondContralView groundContralView = ((FragmentBodyAdjustBinding) adjustFragment.binding).applyCancelCantainer.groundContral;
                    groundContralView.setHelpIconVisible(true);
                    groundContralView.setFirstTabText(adjustFragment.localeContext.getString(R.string.bottom_item_node_body_adjust));
                    return;
                }
                adjustFragment.isAnimating = false;
                return;
            case 1:
                BooleanListener listener = (BooleanListener) this.owner;
                if (listener != null) {
                    listener.onValueChanged(true);
                    return;
                }
                return;
            case 2:
                AppUtils3.popBackStackToFragment(((FunctionHelpFragment) this.owner).host, FunctionHelpFragment.class);
                return;
            default:
                return;
        }
    }

    // Kind 2 is FunctionHelpFragment's closing view animation (an Animation, not an Animator).
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Passing a null animator works because no branch of onAnimationEnd(Animator) reads its
        // argument.
        onAnimationEnd((Animator) null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
