/*
 * Reacts to download events for tattoo items by updating their load state in the fragment's
 * current group and refreshing its selection, and starts downloads when an item is tapped. The
 * view is cast to TattooInsideFragment, and each callback returns early when there is no current
 * group. Items are matched by URL, and because the loops don't stop at the first hit, every item
 * sharing the URL is updated. onItemClick passes this object to DownloadManager2 as the callback,
 * so the download's outcome comes back through onFileSaved, onItemStateChanged or onItemFailed.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.tattoo.TattooGroup;
import com.bravonex.pridavio.data.itembean.tattoo.TattooRvItem;

import java.io.File;
import android.view.View;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import androidx.lifecycle.LifecycleOwner;

public final class TattooLoadListener extends PresenterBase2 implements ItemOperationCallback
{
    public final LoadingViewModel viewModel;
    
    public TattooLoadListener(final FaceAdjustViewContract faceAdjustViewContract, final TattooDataSource tattooDataSource, final LoadingViewModel viewModel, final LifecycleOwner dataSourceProvider) {
        super(faceAdjustViewContract, viewModel);
        // Throws NullPointerException when the data source is null; the source itself is not kept.
        tattooDataSource.getClass();
        this.viewModel = viewModel;
    }
    
    @Override
    public final void onFileSaved(final File file, final String s, final int n, final BaseItemElement baseItemElement) {
        // A saved file sets state 0 on matching items and refreshes with true; a state change sets
        // 1 and a failure sets 2, both refreshing with false.
        final TattooInsideFragment tattooInsideFragment = (TattooInsideFragment)this.view;
        final TattooGroup currentGroup = tattooInsideFragment.getCurrentGroup();
        if (currentGroup == null) {
            return;
        }
        for (final TattooRvItem tattooRvItem : currentGroup.mItems) {
            // TextUtils.equals treats two nulls as equal, so a null URL matches items whose mUrl
            // is null.
            if (TextUtils.equals(tattooRvItem.mUrl, s)) {
                tattooRvItem.mLoadState = 0;
            }
        }
        tattooInsideFragment.refreshSelection(true);
    }
    
    /**
     * Progress is ignored; item state changes only on save, state change or failure.
     */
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

    /**
     * A tattoo of the current group was tapped: it becomes the selected one. A loaded tattoo is
     * added to the picture; any other is downloaded first (onFileSaved then adds the selected one).
     */
    public final void onItemClick(final View view, final String groupId, final int position) {
        final TattooInsideFragment tattooInsideFragment = (TattooInsideFragment)this.view;
        final TattooGroup currentGroup = tattooInsideFragment.getCurrentGroup();
        // Taps with no group or item list, or with a position outside 0..size-1, are ignored
        // before anything changes.
        if (currentGroup == null || currentGroup.mItems == null || position < 0 || position >= currentGroup.mItems.size()) {
            return;
        }
        final TattooRvItem tattooRvItem = currentGroup.mItems.get(position);
        if (tattooInsideFragment.getTattooAdapter() != null) {
            // The selection moves before any download starts, so it changes even when the item
            // still has to load.
            tattooInsideFragment.getTattooAdapter().setSelectedPosition(position);
        }
        if (tattooRvItem.isLoadStateSuccess()) {
            tattooInsideFragment.addTattoo(tattooRvItem);
        } else {
            DownloadManager2.Companion.getInstance(this.context).download(false, tattooRvItem, this);
        }
    }

    /** The picture being edited (the edit screen's container item). */
    public final ContainerItem getEditingContainer() {
        return this.graphicItem;
    }
}
