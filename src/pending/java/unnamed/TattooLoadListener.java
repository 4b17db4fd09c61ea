package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.tattoo.TattooGroup;
import com.bravonex.pridavio.data.itembean.tattoo.TattooRvItem;

import java.io.File;
import androidx.lifecycle.LifecycleOwner;

/**
 * Marks the items whose URL matches a download callback. mLoadState becomes 0 on save, 1 on a
 * state change and 2 on failure.
 */
public final class TattooLoadListener extends BasePresenter implements ItemOperationCallback
{
    public final LoadingViewModel viewModel;
    
    public TattooLoadListener(final FaceAdjustViewContract faceAdjustViewContract, final TattooDataSource tattooDataSource, final LoadingViewModel viewModel, final LifecycleOwner dataSourceProvider) {
        super(faceAdjustViewContract);
        // Throws NullPointerException for a null data source. It is not stored.
        tattooDataSource.getClass();
        this.viewModel = viewModel;
    }
    
    @Override
    public final void onFileSaved(final File file, final String s, final int n, final BaseItemElement baseItemElement) {
        final TattooInsideFragment tattooInsideFragment = (TattooInsideFragment)this.view;
        final TattooGroup currentGroup = tattooInsideFragment.getCurrentGroup();
        // With no current group the callback is dropped and nothing is refreshed.
        if (currentGroup == null) {
            return;
        }
        for (final TattooRvItem tattooRvItem : currentGroup.mItems) {
            // Every matching item is updated, including duplicates. TextUtils.equals also matches
            // two null URLs.
            if (TextUtils.equals(tattooRvItem.mUrl, s)) {
                tattooRvItem.mLoadState = 0;
            }
        }
        // Only a completed save passes true to refreshSelection.
        tattooInsideFragment.refreshSelection(true);
    }
    
    @Override
    public final void onProgressUpdate(final long n, final long n2, final BaseItemElement baseItemElement) {
    }
    
    @Override
    public final void onItemStateChanged(final int n, final BaseItemElement baseItemElement, final String s) {
        final TattooInsideFragment tattooInsideFragment = (TattooInsideFragment)this.view;
        final TattooGroup currentGroup = tattooInsideFragment.getCurrentGroup();
        if (currentGroup == null) {
            return;
        }
        for (final TattooRvItem tattooRvItem : currentGroup.mItems) {
            if (TextUtils.equals(tattooRvItem.mUrl, s)) {
                tattooRvItem.mLoadState = 1;
            }
        }
        tattooInsideFragment.refreshSelection(false);
    }
    
    @Override
    public final void onItemFailed(final Throwable t, final String s, final int n, final BaseItemElement baseItemElement) {
        final TattooInsideFragment tattooInsideFragment = (TattooInsideFragment)this.view;
        final TattooGroup currentGroup = tattooInsideFragment.getCurrentGroup();
        if (currentGroup == null) {
            return;
        }
        for (final TattooRvItem tattooRvItem : currentGroup.mItems) {
            if (TextUtils.equals(tattooRvItem.mUrl, s)) {
                tattooRvItem.mLoadState = 2;
            }
        }
        tattooInsideFragment.refreshSelection(false);
    }
}
