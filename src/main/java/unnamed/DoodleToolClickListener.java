/*
 * Handles clicks on doodle tool controls, choosing behaviour by the action type fixed at
 * construction and acting directly on the owning DoodleFragment's fields. Each branch first asks
 * Animator2's shared instance whether input is blocked, and does nothing if it is. Type 0 hands
 * off to the eraser handler. Type 1 applies the default swatch color to the brush, the current
 * text event and the presenter. Any other type reverses the fragment's group animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.bravonex.pridavio.data.event.DoodleTextEvent;
import com.bravonex.pridavio.databinding.FragmentDoodleBinding;

public final class DoodleToolClickListener implements View.OnClickListener {
    public final int actionType;
    public final DoodleFragment owner;

    public DoodleToolClickListener(DoodleFragment owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1, including negatives, falls through to the default branch.
        int i = this.actionType;
        DoodleFragment doodleFragment = this.owner;
        switch (i) {
            case 0:
                if (!Animator2.getInstance().isBlocked()) {
                    doodleFragment.onEraserClick();
                    return;
                }
                return;
            case 1:
                if (!Animator2.getInstance().isBlocked()) {
                    FragmentDoodleBinding binding = doodleFragment.binding;
                    int color = binding.colorDefault.getColor();
                    // The brush may be null, so the color is only pushed to it when one is
                    // present.
                    BaseBrush brushStrategy = doodleFragment.doodleModel.view.brush;
                    if (brushStrategy != null) {
                        brushStrategy.setColor(color);
                    }
                    if (doodleFragment.paintType == 100) {
                        DoodleTextEvent doodleTextEvent = doodleFragment.currentTextEvent;
                        if (doodleTextEvent != null) {
                            doodleTextEvent.mTextColor = color;
                        }
                    }
                    doodleFragment.presenter.loadState = color;
                    doodleFragment.savedColor = 0;
                    doodleFragment.setColorDefaultSelected(true);
                    doodleFragment.clearColorSelection();
                    // With paint type 100 and a text event present, only the event's color
                    // position becomes -2, and the early return leaves the fragment's colorPos
                    // unchanged.
                    if (doodleFragment.paintType == 100) {
                        DoodleTextEvent doodleTextEvent2 = doodleFragment.currentTextEvent;
                        if (doodleTextEvent2 != null) {
                            doodleTextEvent2.mTextColorPos = -2;
                            return;
                        }
                    }
                    doodleFragment.colorPos = -2;
                    return;
                }
                return;
            default:
                if (!Animator2.getInstance().isBlocked()) {
                    Animator animator = doodleFragment.groupAnimator;
                    // A null or still-running animator is left alone, so repeated clicks during
                    // playback do not reverse it mid-run.
                    if (animator == null || animator.isRunning()) {
                    } else {
                        doodleFragment.groupAnimator.reverse();
                    }
                }
                return;
        }
    }
}
