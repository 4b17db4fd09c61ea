/*
 * Handles a tap on a pattern in PatternBgFragment's list. It scrolls to the tapped row and, if the
 * item shows the "CutoutBG" red point, clears it and redraws that row. Only when the row was not
 * already selected, or its item has not loaded successfully, does it select the row, apply the
 * pattern through the fragment's presenter and record an analytics label on a parent
 * BackgroundFragment2.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.bravonex.pridavio.databinding.FragmentImageBgStyleBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public final class PatternItemClickListener implements OnItemClickListener {
    public final PatternBgFragment fragment;

    public PatternItemClickListener(PatternBgFragment patternBgFragment) {
        this.fragment = patternBgFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PatternBgFragment patternBgFragment = this.fragment;
        patternBgFragment.layoutManager.smoothScrollToPosition(((FragmentImageBgStyleBinding)patternBgFragment.binding).rvBgStyle, new RecyclerView.State(), position);
        int selectedPos = this.fragment.adapter.getSelectedPosition();
        // Read before setSelectedPosition below, so this compares against the previous selection.
        boolean isCurrentSelected = selectedPos == position;
        PatternBgRvItem patternBgRvItem = this.fragment.adapter.getItem(position);
        if (patternBgRvItem != null && RedPointManager.isShowRedPoint(patternBgRvItem, "CutoutBG")) {
            RedPointManager.removeRedPoint(patternBgRvItem, "CutoutBG");
            this.fragment.adapter.notifyItemChanged(position);
        }
        // A selected row whose load did not succeed still goes through the apply path when tapped
        // again.
        boolean notLoaded = patternBgRvItem != null && !patternBgRvItem.isLoadStateSuccess();
        if (!isCurrentSelected || notLoaded) {
            this.fragment.adapter.setSelectedPosition(position);
            if (patternBgRvItem != null) {
                ((ImageBgStylePresenter2)this.fragment.presenter).applyPatternBg(patternBgRvItem);
            }
            // Labels are 1-based: position 0 gives "Pattern_1".
            String eventValue = "Pattern_" + (position + 1);
            Fragment parent = this.fragment.getParentFragment();
            if (parent instanceof BackgroundFragment2) {
                BackgroundFragment2 backgroundFragment = (BackgroundFragment2) parent;
                // Kept on the parent and logged under "BGClick" with its localeContext; with any
                // other parent type nothing is recorded.
                backgroundFragment.pendingPathTwo = eventValue;
                Analytics.logEvent(backgroundFragment.localeContext, "BGClick", eventValue);
            }
        }
    }
}
