/*
 * Forwards adapter clicks to an ImagePreviewFragment. A click on a whole item, or on a child view
 * whose id is imi_imageview, calls showProgress. Clicks on other child views are ignored, and the
 * adapter and position are not used.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import lornenor.pictureeditor.photoeditor.R;

public final class ItemClickAdapterListener implements OnItemChildClickListener, OnItemClickListener {
    public final ImagePreviewFragment fragment;

    public ItemClickAdapterListener(ImagePreviewFragment imagePreviewFragment) {
        this.fragment = imagePreviewFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.imi_imageview) {
            fragment.showProgress();
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.showProgress();
    }
}
