package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentGalleryBinding;
import com.bravonex.pridavio.databinding.FragmentTextStyleColorBinding;
import com.bravonex.pridavio.databinding.FragmentTextTimeBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Work the edit pages post to their main handler with one index; kind picks the page, target is
 * the page. Kinds 15, 16, 17, 18 and 19 centre the colour list on the selected colour; kind 12 moves
 * the recommend carousel on from its page; kind 10 selects the gallery tab. Kind 6 (the enhance
 * failure action) has no body left in the code.
 */
public final class Editor implements Runnable {
    public final int index;
    public final int kind;
    public final Object target;

    public Editor(int index, int kind, Object target) {
        this.index = index;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                GalleryFragment fragment = (GalleryFragment) target;
                if (fragment.binding == null) {
                    return;
                }
                TabLayout.Tab tab = fragment.binding.fgTablayou.getTabAt(index);
                if (tab != null) {
                    tab.select();
                }
                return;
            }
            case 12: {
                LottieRecommendAdapter adapter = (LottieRecommendAdapter) target;
                adapter.pendingPlayTask = null;
                adapter.pendingPosition = -1;
                // The listener moves the pager on only if this page is still the current one.
                adapter.listener.invoke(index);
                return;
            }
            case 15: {
                TextBackgroundStyleFragment fragment = (TextBackgroundStyleFragment) target;
                fragment.layoutManager.smoothScrollToPosition(fragment.binding.rvColor, new RecyclerView.State(), index);
                return;
            }
            case 16: {
                TextColorFragment fragment = (TextColorFragment) target;
                fragment.layoutManager.smoothScrollToPosition(fragment.binding.rvColor, new RecyclerView.State(), index);
                return;
            }
            case 17: {
                TextShadowStyleFragment fragment = (TextShadowStyleFragment) target;
                fragment.layoutManager.smoothScrollToPosition(fragment.binding.rvColor, new RecyclerView.State(), index);
                return;
            }
            case 18: {
                TextStrokeStyleFragment fragment = (TextStrokeStyleFragment) target;
                fragment.layoutManager.smoothScrollToPosition(fragment.binding.rvColor, new RecyclerView.State(), index);
                return;
            }
            case 19: {
                TimeEditFragment fragment = (TimeEditFragment) target;
                fragment.centerLayoutManager.smoothScrollToPosition(fragment.binding.rvColor, new RecyclerView.State(), index);
                return;
            }
            default:
                return;
        }
    }
}
