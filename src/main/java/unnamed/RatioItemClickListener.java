/*
 * Handles taps in a ratio list for one of two panels, chosen by the constructor used. With a
 * CollageLayoutFragment, the tap is bounds-checked, selected, scrolled to and passed to the
 * presenter's applyRatio. With an ExpandFragment, the tapped CropRvItem's crop mode is resolved
 * against the editing record's aspect into a ScaledValue. The adapter then selects and centres it,
 * and a TaskRunnable applies the change, either at once or after a visible crop view is hidden. In
 * both modes, tapping the already selected position does nothing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.CropRvItem;
import com.bravonex.pridavio.data.itembean.expand.ExpandRecordChain;
import com.bravonex.pridavio.databinding.FragmentCollageLayoutBinding;
import com.bravonex.pridavio.databinding.FragmentToolsExpandBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageCropAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public final class RatioItemClickListener implements OnItemClickListener {
    /**
     * Null when built for the collage panel; onItemClick checks collageFragment first, so this
     * field is only read in expand mode.
     */
    public final ExpandFragment fragment;

    public RatioItemClickListener(ExpandFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The collage layout panel's ratio list (CollageLayoutFragment2 builds it with its CropRvItems):
     * a tap applies that ratio to the collage.
     */
    public CollageLayoutFragment collageFragment;
    /**
     * Indexed by adapter position; get is reached only after a bounds check.
     */
    public List collageRatios;

    public RatioItemClickListener(CollageLayoutFragment fragment, List ratios) {
        // The final field must be assigned, so it is set to null here.
        this.fragment = null;
        this.collageFragment = fragment;
        this.collageRatios = ratios;
    }

    /** Tapping the selected ratio again does nothing; another one is selected, centred and applied. */
    private void onCollageRatioClick(int position) {
        ImageCropAdapter adapter = collageFragment.ratioAdapter;
        if (adapter == null || collageRatios == null || position < 0 || position >= collageRatios.size()
                || adapter.getSelectedPosition() == position) {
            return;
        }
        adapter.setSelectedPosition(position);
        // Scrolling is skipped when there is no layout manager or binding, but the selection and
        // applyRatio still happen.
        if (collageFragment.ratioLayoutManager != null && collageFragment.binding != null) {
            collageFragment.ratioLayoutManager.smoothScrollToPosition(
                    collageFragment.binding.containerRatio.rvRatio,
                    new RecyclerView.State(), position);
        }
        collageFragment.presenter.applyRatio((CropRvItem) collageRatios.get(position));
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Collage mode takes precedence whenever collageFragment is set.
        if (collageFragment != null) {
            onCollageRatioClick(position);
            return;
        }
        ExpandFragment expandFragment = this.fragment;
        XBaseAdapter ratioAdapter = expandFragment.mImageRatioAdapter;
        if (ratioAdapter == null) {
            // Reports the missing adapter; the throw ends the path in case throwUninitialized
            // returns.
            ObjectsUtil.throwUninitialized("mImageRatioAdapter");
            throw null;
        }
        if (ratioAdapter.getSelectedPosition() != position) {
            XBaseAdapter xBaseAdapter = expandFragment.mImageRatioAdapter;
            if (xBaseAdapter == null) {
                ObjectsUtil.throwUninitialized("mImageRatioAdapter");
                throw null;
            }
            CropRvItem cropRvItem = (CropRvItem) xBaseAdapter.getItem(position);
            if (cropRvItem != null) {
                AiExpandViewModel viewModelKtx = expandFragment.getViewModel();
                ExpandRecordChain expandRecordChain = (ExpandRecordChain) viewModelKtx.chainStore.getValue();
                // The ratio is resolved relative to the editing property's aspect; with an invalid
                // aspect the tap is ignored and the old selection stays.
                OriginalRatio c = expandRecordChain.getMEditingProperty().aspect;
                if (c.isValid()) {
                    // byIndex maps the item's mCropMode onto that aspect; a null result also
                    // leaves the selection unchanged.
                    ScaledValue ratioByIndex = ExpandRatioSerializer.byIndex(c, cropRvItem.mCropMode);
                    if (ratioByIndex != null) {
                        ExpandFeedbackHelper expandFeedbackHelper = expandFragment.getFeedbackHandle();
                        // The switch is logged only while a feedback helper exists and is active.
                        if (expandFeedbackHelper != null && expandFeedbackHelper.isActive()) {
                            Analytics.logEvent(expandFragment.localeContext, "ViolationMask", "Switch");
                        }
                        XBaseAdapter xBaseAdapter2 = expandFragment.mImageRatioAdapter;
                        if (xBaseAdapter2 == null) {
                            ObjectsUtil.throwUninitialized("mImageRatioAdapter");
                            throw null;
                        }
                        xBaseAdapter2.setSelectedPosition(position);
                        CenterLayoutManager centerLayoutManager = expandFragment.layoutManager;
                        if (centerLayoutManager != null) {
                            centerLayoutManager.smoothScrollToPositionInCenter(expandFragment.binding.rvCrop, position);
                        }
                        TaskRunnable taskRunnable = new TaskRunnable(16, expandRecordChain, ratioByIndex, expandFragment);
                        View view2 = expandFragment.cropView;
                        // A visible crop view is hidden first and the change applied afterwards
                        if ((ratioByIndex instanceof FreeRatio) || view2 == null || view2.getVisibility() != 0) {
                            // Runs inline for a FreeRatio, for a missing crop view, or for a crop
                            // view whose visibility is not View.VISIBLE (0).
                            taskRunnable.run();
                            return;
                        } else {
                            view2.setVisibility(View.GONE);
                            // Posted through postWithLifecycle on the crop view, so it runs later
                            // instead of inline.
                            expandFragment.postWithLifecycle(view2, taskRunnable);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
        return;
    }
}
