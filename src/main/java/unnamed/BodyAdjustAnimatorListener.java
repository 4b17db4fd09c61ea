/*
 * Reacts to the start, end and cancel of an animation by changing a BodyAdjustFragment's fields
 * and views directly. Start clears the background of the current group's row container; end hides
 * the group list, clears the fragment's animating flag and gives that row a light background;
 * cancel does the same as end except for the background. Each callback only logs and returns when
 * the fragment is detached or being removed, so the views of a fragment being torn down are never
 * touched.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentBodyAdjustBinding;

import lornenor.pictureeditor.photoeditor.R;

public final class BodyAdjustAnimatorListener extends AnimatorAdapter {
    /**
     * Fragment whose binding, flags and adapter these callbacks read and write.
     */
    public final BodyAdjustFragment fragment;

    public BodyAdjustAnimatorListener(BodyAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        BodyAdjustFragment fragment = this.fragment;
        // Guard so that a late callback on a fragment that is leaving does not reach its binding.
        if (fragment.isDetached() || fragment.isRemoving()) {
            Logger2.log("BodyAdjustFragment", "onAnimationCancel isDetached() " + fragment.isDetached() + " isRemoving() " + fragment.isRemoving());
            return;
        }
        fragment.isAnimating = false;
        // Cancel still runs the same hiding as end; on an Android Animator, cancel() also calls
        // onAnimationEnd afterwards, which then restores the row background.
        fragment.setItemVisible(4, false);
        fragment.binding.rvAdjustGroup.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BodyAdjustFragment fragment = this.fragment;
        if (fragment.isDetached() || fragment.isRemoving()) {
            Logger2.log("BodyAdjustFragment", "onAnimationEnd isDetached() " + fragment.isDetached() + " isRemoving() " + fragment.isRemoving());
            return;
        }
        fragment.binding.rvAdjustGroup.setVisibility(View.INVISIBLE);
        fragment.isAnimating = false;
        fragment.setItemVisible(4, false);
        // The row is found by the current group key in the adapter data, so the highlight follows
        // the selected group rather than a fixed position.
        int groupIndex = BodyAdjustPresenter.findGroupIndex(fragment.currentGroupKey, fragment.groupAdapter.getData());
        View view = null;
        // Returns null when that row is not laid out at the moment; the background change is then
        // skipped without error.
        RecyclerView.ViewHolder holder = fragment.binding.rvAdjustGroup.findViewHolderForAdapterPosition(groupIndex);
        if (holder != null) {
            view = holder.itemView.findViewById(R.id.item_container);
        }
        if (view != null) {
            view.setBackgroundResource(R.drawable.bg_common_btn_light);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BodyAdjustFragment fragment = this.fragment;
        if (fragment.isDetached() || fragment.isRemoving()) {
            Logger2.log("BodyAdjustFragment", "onAnimationStart isDetached() " + fragment.isDetached() + " isRemoving() " + fragment.isRemoving());
            return;
        }
        // Same row lookup as on end, so start clears and end restores the same container.
        int groupIndex = BodyAdjustPresenter.findGroupIndex(fragment.currentGroupKey, fragment.groupAdapter.getData());
        View view = null;
        RecyclerView.ViewHolder holder = fragment.binding.rvAdjustGroup.findViewHolderForAdapterPosition(groupIndex);
        if (holder != null) {
            view = holder.itemView.findViewById(R.id.item_container);
        }
        if (view != null) {
            // Resource id 0 removes the background while the animation runs.
            view.setBackgroundResource(0);
        }
    }
}
