/*
 * Reacts to values from a Kotlin flow on behalf of an ExpandFragment. The kind fixed at
 * construction picks one of three reactions: centering the crop list on an emitted position,
 * refreshing the start button, or opening the expand page with false. Each branch finishes
 * synchronously and returns the shared unit instance, so emit never suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.databinding.FragmentToolsExpandBinding;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;
import androidx.lifecycle.LifecycleOwner;

public final class CropListCollector implements FlowCollector {

    /**
     * 0 scrolls the crop list, 1 updates the start button, and any other value opens the expand
     * page.
     */
    public final int kind;
    public final ExpandFragment fragment;

    public CropListCollector(ExpandFragment expandFragment, int kind) {
        this.kind = kind;
        this.fragment = expandFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation callback) {
        UnitObject unit = UnitObject.instance;
        ExpandFragment expandFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Kind 0 expects the emitted value to be a Number holding the adapter position to
                // center.
                int intValue = ((Number) obj).intValue();
                // A zero width means the list is not laid out yet, so the lifecycle-aware
                // scrollToPositionInCenter is used instead of a smooth scroll; both are skipped
                // while layoutManager is null.
                if (expandFragment.binding.rvCrop.getWidth() > 0) {
                    CenterLayoutManager layoutManager = expandFragment.layoutManager;
                    if (layoutManager != null) {
                        layoutManager.smoothScrollToPositionInCenter(expandFragment.binding.rvCrop, intValue);
                    }
                } else {
                    CenterLayoutManager centerLayoutManager = expandFragment.layoutManager;
                    if (centerLayoutManager != null) {
                        RecyclerView recyclerView = expandFragment.binding.rvCrop;
                        LifecycleOwner provider = expandFragment.getViewLifecycleOwner();
                        provider.getLifecycle();
                        centerLayoutManager.scrollToPositionInCenter(recyclerView, intValue, provider);
                    }
                }
                return unit;
            case 1:
                expandFragment.updateStartButton();
                return unit;
            default:
                ExpandFragment.openExpandPage(expandFragment, false);
                return unit;
        }
    }
}
