/*
 * On a tap, picks the adapter, crop view and list of whichever crop fragment hosts the listener,
 * checks the tapped ratio, and only then applies it in a fixed order: adapter selection, list
 * scroll, presenter notice, crop view mode. The listener keeps no state of its own and reads the
 * fragment's fields at each tap.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.CropRvItem;
import com.bravonex.pridavio.databinding.LayoutFragmentCropBinding;
import com.bravonex.pridavio.databinding.LayoutFragmentPipCropBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageCropAdapter;
import com.bravonex.pridavio.widget.crop.CropImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Ratio list click of the crop panels (CropFragment, PipCropFragment): selects the item, tells the
 * presenter the ratio mode and sets it on the crop view. A ratio that would leave a side of the
 * crop under 100 px is not taken.
 */
public final class CropItemClickListener implements OnItemClickListener {
    public final BaseEditFragment fragment;

    public CropItemClickListener(BaseEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CropRvItem item = (CropRvItem) adapter.getItem(position);
        ImageCropAdapter cropAdapter;
        CropImageView cropView;
        RecyclerView list;
        if (fragment instanceof CropFragment) {
            CropFragment cropFragment = (CropFragment) fragment;
            cropAdapter = cropFragment.cropAdapter;
            cropView = cropFragment.cropImageView;
            list = cropFragment.binding.rvCrop;
        } else {
            // Any fragment that is not a CropFragment is cast to PipCropFragment, so another
            // BaseEditFragment type would throw ClassCastException here.
            PipCropFragment pipCropFragment = (PipCropFragment) fragment;
            cropAdapter = pipCropFragment.cropAdapter;
            cropView = pipCropFragment.cropView;
            list = pipCropFragment.binding.rvCrop;
        }
        // A missing item or view, a tap on the row already selected, or a ratio that checkCropSize
        // rejects with 0 leaves the selection, list and crop view as they were.
        if (item == null || cropView == null || cropAdapter.getSelectedPosition() == position
                || cropView.checkCropSize(item) == 0) {
            return;
        }
        cropAdapter.setSelectedPosition(position);
        list.smoothScrollToPosition(position);
        // The presenter hears of the mode only when it implements ExpandCallback; the crop view
        // below takes the mode either way.
        if (fragment.presenter instanceof ExpandCallback) {
            ((ExpandCallback) fragment.presenter).select(item.mCropMode);
        }
        cropView.setCropMode(item.mCropMode, true);
    }
}
