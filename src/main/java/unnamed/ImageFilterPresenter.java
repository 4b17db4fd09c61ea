/*
 * Presenter for the filter screen. It turns FilterCollage data into a flat list of filter items,
 * applies a chosen filter and its intensity to grid images (collage and free modes) or to
 * background stickers (scene mode), and asks the view to re-render. Cloud filter JSON is fetched
 * through DownloadManager2. onFileSaved parses it, merges it into cloudFilters and passes the
 * rebuilt items to updateFilterList, which refreshes the fragment and syncs the selection through
 * initFilterSelected and selectFilterItem. restoreInstanceState fills cachedFilterData and the
 * mSecondaryContainerItem backup, and later calls such as addToHistory and resetAllFilters depend
 * on them.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.filter.FilterCollage;
import com.bravonex.pridavio.data.itembean.filter.FilterGroup;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;
import com.bravonex.pridavio.databinding.FragmentFilterBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageFilterAdapter;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImageFilterPresenter extends AbstractEditPresenter
        implements ItemOperationCallback, LoadStateListener {

    /**
     * Filter properties gathered from graphicItem by setupFilterData. When no single item is
     * selected, a filter change is applied to every entry. Iterating methods need it to be
     * non-null.
     */
    public ArrayList cachedFilterData;
    /**
     * Flat list of FilterRvItem built by buildFilterItems; selectFilterItem uses an item's index
     * here as its scroll position.
     */
    public List filterItems;
    /**
     * Collages behind the tab list; buildFilterItems either replaces this list or merges into it.
     */
    public List cloudFilters;

    @Override
    public boolean isMattingSupported() {
        // When a backup clone exists, returns hasItemChanged (mode 1) between the primary item and
        // the backup. Otherwise returns whether the editing grid item's filter chain holds any
        // properties.
        return mSecondaryContainerItem != null ? MediaMetadataUtils.hasItemChanged((ContainerItem) serviceState.primary, mSecondaryContainerItem, 1) : !((ContainerItem) serviceState.primary).getEditingGridItem().filterChain.isPropertiesEmpty();
    }

    @Override
    public int getSourceType() {
        return ImageLoadUtils.CODE_0;
    }

    @Override
    public String getCurrentImagePath() {
        // In scene mode the path is the current background item's name. Otherwise it is the label
        // of the selected-or-first grid item, falling back to imagePath when the label is empty.
        // Returns null when there is no item. updateFilterList uses the result as the adapter's
        // cache prefix.
        if (graphicItem.isSceneMode()) {
            EditableSticker item = graphicItem.getCurrentBgItem();
            return item == null ? null : item.name;
        } else {
            GridImageItem imageItem = graphicItem.getSelectedOrFirstItem();
            if (imageItem == null) return null;
            if (TextUtils.isEmpty(imageItem.label)) {
                return imageItem.imagePath;
            } else {
                return imageItem.label;
            }
        }
    }

    @Override
    public final void updateFilterJsonVersion(boolean success) {
        // Does nothing unless success is true.
        if (success) {
            String url = ConfigProvider.getInstance().getLocalPath(1);
            String cacheKey = ConfigProvider.getRemoteUrl(1, ObjectsUtil.isRelease);
            DownloadManager2 downloadManager = DownloadManager2.getInstance(context);
            long remoteVersion = 1L;
            try {
                // Reading the remote version can throw; the default of 1 is then compared with the
                // stored "LocalFilterJsonVersionLong" value.
                remoteVersion = RemoteVersionConfig.remoteConfig.getLong("RemoteFilterJsonVersion");
            } catch (Throwable e) {
                // keep the default version
            }
            // Passes the remote URL, the local path and this presenter as the listener, so the
            // download reports its outcome back here.
            downloadManager.downloadIfUpdated(cacheKey, url, "LocalFilterJsonVersionLong", remoteVersion, this);
        }
    }

    @Override
    public final boolean isDs2Presenter() {
        return true;
    }

    @Override
    public final void onFileSaved(File file, String url, int status, BaseItemElement saveTo) {
        // Status 1 means the file is ready. The presenter unregisters first, then parses the file,
        // merges it with updated=true and refreshes the list. Any exception is swallowed and the
        // list stays as it was. Other statuses apart from 0 are ignored.
        if (status == 1) {
            DownloadManager2.getInstance(context).remove(this);
            try {
                Logger2.log("ImageFilterPresenter", " loadCloudJsonData onLoadSuccess");
                String filterData = IoUtils.readText(file);
                List items = ConfigProvider.getInstance().parseList(FilterCollage.class, filterData);
                ArrayList filterItems = buildFilterItems(items, true);
                updateFilterList(filterItems);
            } catch (Exception e) {
            }
        } else if (status == 0) {
            DownloadManager2 downloadManager = DownloadManager2.getInstance(context);
            // Code 0 to createDownloadItems and true to scrollToRange. onItemStateChanged passes 1
            // with false, and onItemFailed passes 2 with false.
            ArrayList downloadItems = downloadManager.createDownloadItems(0, filterItems, url);
            ((FilterFragment) ((FilterView) view)).scrollToRange(url, downloadItems, true);
        }
    }

    @Override
    public final void onProgressUpdate(long finished, long total, BaseItemElement saveTo) {
    }

    @Override
    public final void setThumbBitmap(BaseItem item, Bitmap bitmap) {
        // Ignores invalid bitmaps. The adapter can be null before the fragment creates it, so it
        // is checked.
        if (ImageUtils.isBitmapValid(bitmap)) {
            FilterView view = (FilterView) this.view;
            ImageFilterAdapter adapter = ((FilterFragment) view).filterAdapter;
            if (adapter != null) {
                adapter.setSourceBitmap(bitmap);
            }
        }
    }

    @Override
    public final void onItemFailed(Throwable e, String url, int status, BaseItemElement saveTo) {
        // Only status 0 is handled; the list range is refreshed with item code 2.
        if (status == 0) {
            FilterFragment fragment = (FilterFragment) ((FilterView) view);
            DownloadManager2 downloadManager = DownloadManager2.getInstance(context);
            List downloadItems = filterItems;
            downloadItems = downloadManager.createDownloadItems(2, downloadItems, url);
            fragment.scrollToRange(url, downloadItems, false);
        }
    }

    @Override
    public final void onApplyResult(Bitmap bitmap, boolean result) {
        // A failed result is ignored. On success a null bitmap triggers a fresh async load;
        // otherwise the bitmap becomes the editing item's thumbnail and the adapter's source
        // image.
        if (result) {
            if (bitmap == null) {
                loadImageAsync();
            } else {
                graphicItem.getEditingGridItem().mThumbBitmap = bitmap;

                FilterView view = (FilterView) this.view;
                ImageFilterAdapter adapter = ((FilterFragment) view).filterAdapter;
                if (adapter != null) {
                    adapter.setSourceBitmap(bitmap);
                }
            }
        }
    }

    @Override
    public void setMaskEnabled(boolean enabled) {
        // The analytics event is logged only when enabling, not when disabling.
        if (enabled) {
            Analytics.logEvent(context, "FilterClick", "Contrast");
        }

        // When all items are locked, the superclass is bypassed. Each background sticker's enabled
        // flag is set directly. The render is requested only when the sticker list exists.
        if (!isAllLocked()) {
            super.setMaskEnabled(enabled);
        } else {
            ContainerItem item = graphicItem;
            if (item != null && item.mBgItems != null) {
                for (EditableSticker sticker : item.mBgItems) {
                    sticker.setEnabledFlag(enabled);
                }
                BaseEditFragment view = (BaseEditFragment) this.view;
                view.requestRender();
            }
        }
    }

    @Override
    public void restoreInstanceState(Intent intent, Bundle bundle, Bundle savedState) {
        // The superclass runs first; setupFilterData then reads graphicItem to collect properties
        // and to take the backup clone.
        super.restoreInstanceState(intent, bundle, savedState);

        setupFilterData(savedState);
    }

    @Override
    public final void onItemStateChanged(int status, BaseItemElement saveTo, String url) {
        // Only status 0 is handled; the list range is refreshed with item code 1.
        if (status == 0) {
            FilterFragment fragment = (FilterFragment) ((FilterView) view);
            DownloadManager2 downloadManager = DownloadManager2.getInstance(context);
            List downloadItems = filterItems;
            downloadItems = downloadManager.createDownloadItems(1, downloadItems, url);
            fragment.scrollToRange(url, downloadItems, false);
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Removes this presenter from DownloadManager2, the same removal onFileSaved performs
        // after a successful download.
        DownloadManager2.getInstance(context).remove(this);
    }

    @Override
    public final void onNoItemSelected() {
        // Copies item state in mode 1 between the primary item and the backup, then redraws.
        MediaMetadataUtils.copyItemState((ContainerItem) serviceState.primary, mSecondaryContainerItem, 1);

        BaseEditFragment view = (BaseEditFragment) this.view;
        view.requestRender();
    }

    @Override
    public final void addToHistory(int operationId) {
        super.addToHistory(operationId);

        // Needs cachedFilterData to be set by setupFilterData. For each non-empty property it
        // forms groupId_filterName; for example group "g1" with filter "f2" gives "g1_f2".
        ArrayList properties = cachedFilterData;
        for (int i = 0; i < properties.size(); i++) {
            FilterProperty property = (FilterProperty) properties.get(i);
            if (!property.isPropertiesEmpty()) {
                String result = property.groupId + "_" + property.filterName;
                ArrayList events = Analytics.resumedPages;
                TextUtils.isEmpty(result);
            }
        }
    }

    public void resetAllFilters() {
        // Clears the filter on the target. In collage mode, with a selected grid item, every other
        // grid item whose filter is not unlocked (isUnlocked with type 7) has its basics reset,
        // and the selected item's filter is cleared. With no selection, every cached property is
        // cleared instead. Scene mode does the same with the active background sticker. A render
        // is requested at the end in every mode.
        if (graphicItem.isCollageMode()) {

            GridImageItem selectedItem = graphicItem.getSelectedItem();
            if (selectedItem != null) {

                CopyOnWriteArrayList gridItems = graphicItem.mItems;
                int count = gridItems.size();
                for (int i = 0; i < count; i++) {
                    GridImageItem gridItem = (GridImageItem) gridItems.get(i);
                    if (selectedItem != gridItem) {
                        if (!BillingHelper.getInstance(context).isUnlocked(gridItem.filterChain.filterIndex, 7, gridItem.filterChain.filterId)) {
                            gridItem.filterChain.resetBasics();
                        }
                    }
                }

                // Passing a null item clears the filter's name, lookup, index and id; 100 is
                // unused on that path.
                applyFilterParams(selectedItem.filterChain, null, 100);
                ((BaseEditFragment) view).requestRender();
            } else {
                ArrayList properties = cachedFilterData;
                for (int i = 0; i < properties.size(); i++) {
                    FilterProperty property = (FilterProperty) properties.get(i);
                    applyFilterParams(property, null, 100);
                }
                ((BaseEditFragment) view).requestRender();
            }
        } else if (graphicItem.isFreeMode()) {
            // In free mode a selected item must exist. The render requested before the clear is
            // followed by the final render after it.
            GridImageItem gridItem = graphicItem.getSelectedItem();
            ((BaseEditFragment) view).requestRender();
            applyFilterParams(gridItem.filterChain, null, 100);
        } else if (graphicItem.isSceneMode()) {
            EditableSticker currentItem = graphicItem.getActiveBgItem();
            if (currentItem != null) {
                List bgItems = graphicItem.mBgItems;
                int count = bgItems.size();
                for (int i = 0; i < count; i++) {
                    EditableSticker stickItem = (EditableSticker) bgItems.get(i);
                    if (currentItem != stickItem) {
                        if (!BillingHelper.getInstance(context).isUnlocked(stickItem.filterProperty.filterIndex, 7, stickItem.filterProperty.filterId)) {
                            stickItem.filterProperty.resetBasics();
                        }
                    }
                }
                applyFilterParams(currentItem.filterProperty, null, 100);
                ((BaseEditFragment) view).requestRender();
            } else {
                ArrayList properties = cachedFilterData;
                for (int i = 0; i < properties.size(); i++) {
                    FilterProperty property = (FilterProperty) properties.get(i);
                    applyFilterParams(property, null, 100);
                }
                ((BaseEditFragment) view).requestRender();
            }
        }
        ((BaseEditFragment) view).requestRender();
    }

    public void initFilterSelected() {
        GridImageItem gridImageItem = null;
        // Locked: selects grid index 0, redraws and syncs the UI to the first item's filter. Free
        // mode: syncs to the first item without changing the selection. All locked: shows the
        // current background item in the touch control and selects the last background index; for
        // example, 3 items give index 2. When none of these applies, nothing happens.
        if (isLocked()) {
            CopyOnWriteArrayList items = graphicItem.mItems;
            if (items != null && !items.isEmpty()) {
                gridImageItem = (GridImageItem) graphicItem.mItems.get(0);
            }
            if (!(graphicItem.mItems == null || graphicItem.mItems.isEmpty())) {
                graphicItem.setSelectedIndex(0);
                BaseEditFragment view = (BaseEditFragment) this.view;
                view.requestRender();
            }
            // Logs and stops when there is no item to sync, leaving the filter UI as it was.
            if (gridImageItem == null) {
                Logger2.log("ImageFilterPresenter", " initFilterSelected error  gridImageItem == null");
                return;
            }
            selectFilterItem(gridImageItem.filterChain);
        } else if (graphicItem.isFreeMode()) {
            CopyOnWriteArrayList items = graphicItem.mItems;
            if (items != null && !items.isEmpty()) {
                gridImageItem = (GridImageItem) graphicItem.mItems.get(0);
            }
            if (gridImageItem == null) {
                Logger2.log("ImageFilterPresenter", " initFilterSelected error  gridImageItem == null");
                return;
            }
            selectFilterItem(gridImageItem.filterChain);
        } else if (isAllLocked()) {
            EditableSticker stickItem = graphicItem.getCurrentBgItem();
            if (!(graphicItem.mBgItems == null || graphicItem.mBgItems.isEmpty())) {
                BaseEditFragment view = (BaseEditFragment) this.view;
                TouchControlView touchControlView = view.touchControlView;
                if (touchControlView != null) {
                    touchControlView.setSelectedBoundItem(stickItem);
                }
                graphicItem.setSelectedIndex(graphicItem.mBgItems.size() - 1);
                view.requestRender();
            }
            if (stickItem == null) {
                Logger2.log("ImageFilterPresenter", " initFilterSelected error  gridImageItem == null");
                return;
            }
            selectFilterItem(stickItem.filterProperty);
        }
    }

    public void updateFilterList(List filterItems) {
        // Assigned first, because initFilterSelected, called at the end, searches this list
        // through selectFilterItem.
        this.filterItems = filterItems;

        FilterView view = (FilterView) this.view;
        List filterCollage = cloudFilters;
        FilterFragment fragment = (FilterFragment) view;
        fragment.tabAdapter.setNewData(filterCollage);

        List newData = this.filterItems;
        ImageFilterAdapter adapter = fragment.filterAdapter;
        if (adapter != null) {
            List data = adapter.getData();
            // An empty adapter takes the new list directly. Otherwise an AsyncTask2 receives the
            // old and new lists, and the task is kept as the fragment's pendingJob.
            if (data.isEmpty()) {
                adapter.setNewData(newData);
            } else {
                (fragment.pendingJob = new AsyncTask2(adapter)).execute(new List[]{data, newData});
            }
        }

        // The cache prefix is the current image path, taken from the label or the path as
        // getCurrentImagePath chooses.
        String prefix = getCurrentImagePath();
        adapter = fragment.filterAdapter;
        if (adapter != null) {
            adapter.cachePrefix = prefix;
        }

        initFilterSelected();
    }

    /**
     * Maps a 0–100 intensity to lookupProgress 0–1; for example, 75 becomes 0.75.
     */
    public void setFilterIntensity(int intensity) {
        if (graphicItem.isCollageMode()) {
            GridImageItem gridItem = graphicItem.getSelectedItem();
            if (gridItem != null) {
                if (gridItem.filterChain != null) {
                    gridItem.filterChain.lookupProgress = intensity / 100.0f;
                }
            } else {
                // With no grid item selected, the first item's filter identity is copied to every
                // item and all of them get the new intensity. This needs mItems to be non-empty.
                GridImageItem oldGridItem = (GridImageItem) graphicItem.mItems.get(0);
                for (int i = 0; i < graphicItem.mItems.size(); i++) {
                    GridImageItem gridImageItem = (GridImageItem) graphicItem.mItems.get(i);
                    gridImageItem.filterChain.localType = oldGridItem.filterChain.localType;
                    gridImageItem.filterChain.lookupName = oldGridItem.filterChain.lookupName;
                    gridImageItem.filterChain.filterName = oldGridItem.filterChain.filterName;
                    gridImageItem.filterChain.groupId = oldGridItem.filterChain.groupId;
                    gridImageItem.filterChain.enabled = oldGridItem.filterChain.enabled;
                    gridImageItem.filterChain.lookupProgress = (float) intensity / 100;
                }
            }
        } else if (graphicItem.isFreeMode()) {
            // Free mode assumes a selected item exists.
            GridImageItem gridItem = graphicItem.getSelectedItem();
            if (gridItem.filterChain != null) {
                gridItem.filterChain.lookupProgress = intensity / 100.0f;
            }
        } else if (graphicItem.isSceneMode()) {
            EditableSticker activeBgItem = graphicItem.getActiveBgItem();
            if (activeBgItem != null) {
                if (activeBgItem.filterProperty != null) {
                    activeBgItem.filterProperty.lookupProgress = intensity / 100.0f;
                }
            } else {
                // With no active sticker, the current background sticker's filter identity is
                // copied to every sticker. getCurrentBgItem must return non-null here.
                EditableSticker sticker = graphicItem.getCurrentBgItem();
                for (int i = 0; i < graphicItem.mBgItems.size(); i++) {
                    EditableSticker stickerItem = graphicItem.mBgItems.get(i);
                    stickerItem.filterProperty.localType = sticker.filterProperty.localType;
                    stickerItem.filterProperty.lookupName = sticker.filterProperty.lookupName;
                    stickerItem.filterProperty.filterName = sticker.filterProperty.filterName;
                    stickerItem.filterProperty.groupId = sticker.filterProperty.groupId;
                    stickerItem.filterProperty.enabled = sticker.filterProperty.enabled;
                    stickerItem.filterProperty.lookupProgress = (float) intensity / 100;
                }
            }
        }
        BaseEditFragment view = (BaseEditFragment) this.view;
        view.requestRender();
    }

    /**
     * Null or empty input returns a new empty list and leaves cloudFilters unchanged.
     */
    public final ArrayList buildFilterItems(List list, boolean updated) {
        if (list == null || list.isEmpty()) {
            return new ArrayList();
        }
        // With updated=false, cloudFilters is replaced. With updated=true, each incoming collage
        // that equals an existing one replaces it in place, and the rest are appended; for
        // example, [A,B] merged with [B',C] gives [A,B',C].
        if (!updated) {
            cloudFilters = list;
        } else {
            for (FilterCollage collage : (List<FilterCollage>) list) {
                int indexOf = cloudFilters.indexOf(collage);
                if (indexOf != -1) {
                    cloudFilters.set(indexOf, collage);
                } else {
                    cloudFilters.add(collage);
                }
            }
        }

        Context context = this.context;
        List collageList = cloudFilters;
        ArrayList filterItems = new ArrayList();
        int firstPadding = DensityUtils.dpToPx(context, 16.0f);
        int lastPadding = DensityUtils.dpToPx(context, 9.0f);
        int itemPadding = DensityUtils.dpToPx(context, 1.0f);

        // Flattens collages into groups and then items, in order, skipping collages with null
        // groups. filterIndex is the item's position in the flat list.
        int filterIndex = 0;
        for (int ui = 0; ui < collageList.size(); ui++) {
            FilterCollage collage = (FilterCollage) collageList.get(ui);
            if (collage.mGroups != null) {
                for (int gi = 0; gi < collage.mGroups.size(); gi++) {
                    FilterGroup group = collage.mGroups.get(gi);
                    int itemCount = group.mItems.size();
                    for (int ii = 0; ii < itemCount; ii++) {
                        FilterRvItem item = group.mItems.get(ii);
                        item.mIsFirstItem = (ii == 0);
                        item.mIsLastItem = (ii == itemCount - 1);
                        // mFirstItemPosition is the flat index of the first item of the collage's
                        // first group. For example, if collage 0 holds groups of 3 and 2 items,
                        // collage 1 starts at 5.
                        if (ii == 0 && gi == 0) {
                            collage.mFirstItemPosition = filterIndex;
                        }
                        // The tab position is the collage's index in cloudFilters.
                        item.mTabPosition = ui;
                        int[] pad = new int[4];
                        pad[1] = 0;
                        pad[3] = 0;
                        // Only the item at collage 0, group 0, index 0 gets the 16dp value in slot
                        // 0. Every other item gets 0 there, and 9dp in slot 2 if it ends its
                        // group, otherwise 1dp. Slots 1 and 3 are always 0.
                        if (ui == 0 && gi == 0 && ii == 0) {
                            pad[0] = firstPadding;
                            pad[2] = itemPadding;
                        } else {
                            pad[0] = 0;
                            pad[2] = item.mIsLastItem ? lastPadding : itemPadding;
                        }
                        item.mPadding = pad;
                        // An empty name falls back to the item id.
                        item.mItemName = TextUtils.isEmpty(item.mItemName) ? item.mItemId : item.mItemName;
                        item.initGroupItemProperty(group);
                        item.initUnlockProperty(group, itemCount);
                        item.mIconPath = item.getIconPath();
                        item.mLoadState = item.initLoadState(context, item.mSourcePath);
                        filterItems.add(item);
                        filterIndex++;
                    }
                }
            }
        }
        return filterItems;
    }

    public void onFilterItemSelected(FilterRvItem item) {
        ((FilterFragment) ((FilterView) view)).applyItemElement(1, item);

        // Same targeting as resetAllFilters, but applies the item at its default progress. Locked
        // filters on other items are reset, and with no selection every cached property is set.
        // Modes other than collage and scene apply only to the selected grid item, if any.
        if (graphicItem.isCollageMode()) {
            GridImageItem gridItem = graphicItem.getSelectedItem();
            if (gridItem != null) {
                CopyOnWriteArrayList gridItems = graphicItem.mItems;
                int count = gridItems.size();
                for (int i = 0; i < count; i++) {
                    GridImageItem gridImageItem = (GridImageItem) gridItems.get(i);
                    if (gridItem != gridImageItem) {
                        if (!BillingHelper.getInstance(context).isUnlocked(gridImageItem.filterChain.filterIndex, 7, gridImageItem.filterChain.filterId)) {
                            gridImageItem.filterChain.resetBasics();
                        }
                    }
                }
                applyFilterParams(gridItem.filterChain, item, item.mDefaultProgress);
            } else {
                ArrayList properties = cachedFilterData;
                for (int i = 0; i < properties.size(); i++) {
                    FilterProperty property = (FilterProperty) properties.get(i);
                    applyFilterParams(property, item, item.mDefaultProgress);
                }
            }
        } else if (graphicItem.isSceneMode()) {
            EditableSticker currentItem = graphicItem.getActiveBgItem();
            if (currentItem != null) {
                List bgWidgets = graphicItem.mBgItems;
                int count = bgWidgets.size();
                for (int i = 0; i < count; i++) {
                    EditableSticker bgWidget = (EditableSticker) bgWidgets.get(i);
                    if (currentItem != bgWidget) {
                        if (!BillingHelper.getInstance(context).isUnlocked(bgWidget.filterProperty.filterIndex, 7, bgWidget.filterProperty.filterId)) {
                            bgWidget.filterProperty.resetBasics();
                        }
                    }
                }
                applyFilterParams(currentItem.filterProperty, item, item.mDefaultProgress);
            } else {
                ArrayList properties = cachedFilterData;
                for (int i = 0; i < properties.size(); i++) {
                    FilterProperty property = (FilterProperty) properties.get(i);
                    applyFilterParams(property, item, item.mDefaultProgress);
                }
            }
        } else {
            GridImageItem gridItem = graphicItem.getSelectedItem();
            if (gridItem != null) {
                applyFilterParams(gridItem.filterChain, item, item.mDefaultProgress);
            }
        }

        FilterFragment fragment = (FilterFragment) (FilterView) view;
        // Shows the top container and moves both the seek bar's attach value and its progress to
        // the item's default, so the slider starts at that value.
        fragment.updateTopContainerVisibility(true);
        int defaultValue = item.mDefaultProgress;
        fragment.binding.topContainer.setSeekBarAttachValue(defaultValue, 0);
        fragment.binding.topContainer.setSeekBarProgress(item.mDefaultProgress, 0);
        BaseEditFragment view = (BaseEditFragment) (FilterView) this.view;
        view.requestRender();
    }

    public final void restoreSelection(GridImageItem gridItem) {
        // A null argument falls back to the selected-or-first grid item, which must then be
        // non-null.
        if (gridItem == null) {
            gridItem = graphicItem.getSelectedOrFirstItem();
        }

        if (!(graphicItem.mItems == null || graphicItem.mItems.isEmpty())) {
            CopyOnWriteArrayList items = graphicItem.mItems;
            int count = items.size();
            // Unlike the reset and select paths, this also resets the given item if its filter is
            // not unlocked.
            for (int i = 0; i < count; i++) {
                GridImageItem gridImageItem = (GridImageItem) items.get(i);
                if (!BillingHelper.getInstance(context).isUnlocked(gridImageItem.filterChain.filterIndex, 7, gridImageItem.filterChain.filterId)) {
                    gridImageItem.filterChain.resetBasics();
                }
            }
            ((BaseEditFragment) view).requestRender();
        }

        loadImageAsync();
        String imagePath = gridItem.imagePath;
        ImageFilterAdapter adapter = ((FilterFragment) ((FilterView) view)).filterAdapter;
        if (adapter != null) {
            // Uses the raw imagePath as the cache prefix, not the label that getCurrentImagePath
            // would prefer.
            adapter.cachePrefix = imagePath;
        }
        selectFilterItem(gridItem.filterChain);
    }

    public final void applyFilterParams(FilterProperty param, FilterRvItem item, int def) {
        // With a null item, only the name, lookup, index and id are cleared; localType, groupId,
        // enabled and lookupProgress keep their values.
        if (item == null) {
            param.lookupName = "";
            param.filterName = "";
            param.filterIndex = 0;
            param.filterId = "";
        } else {
            param.localType = item.mLocalType;
            param.lookupName = item.getSourcePath(context, item.mSourcePath);
            param.filterName = item.mItemId;
            param.groupId = item.mGroupId;
            param.enabled = item.mEncry;
            param.filterIndex = item.mUnlockType;
            param.filterId = item.mUnlockId;
            // def is a 0–100 value; for example, 80 gives 0.8.
            param.lookupProgress = def / 100.0f;
        }
    }

    public final void selectFilterItem(FilterProperty property) {
        boolean hasName = !TextUtils.isEmpty(property.filterName);
        FilterFragment fragment = (FilterFragment) ((FilterView) view);
        // The top container is shown only when the property has a filter name.
        fragment.updateTopContainerVisibility(hasName);
        // Converts back to 0–100 with truncation; for example, 0.755 becomes 75.
        int progress = (int) (property.lookupProgress * 100.0f);
        EditTopView topContainer = fragment.binding.topContainer;
        topContainer.setSeekBarProgress(progress, 0);
        // Linear search for the first item whose id equals the filter name. Its index is the
        // scroll position, and a miss scrolls with null and -1. Each item's id must be non-null.
        for (int i = 0; i < filterItems.size(); i++) {
            FilterRvItem rvItem = (FilterRvItem) filterItems.get(i);
            if (rvItem.mItemId.equals(property.filterName)) {
                fragment.scrollToFilterItem(rvItem, i);
                return;
            }
        }
        fragment.scrollToFilterItem(null, -1);
    }

    @Override
    public String getPresenterName() {
        return "ImageFilterPresenter";
    }

    public void setupFilterData(Bundle bundle) {
        // Collects the properties first, then clones graphicItem as the backup used by
        // isMattingSupported and onNoItemSelected.
        cachedFilterData = FilterProperties.collectFilterProperties(graphicItem);

        backupGraphicItem();
    }

    public void backupGraphicItem() {
        // Free mode takes no backup and leaves mSecondaryContainerItem as it was.
        if (graphicItem.isFreeMode()) return;

        try {
            mSecondaryContainerItem = graphicItem.clone();
        } catch (CloneNotSupportedException e) {
            // If cloning fails, a new empty ContainerItem is used so that mSecondaryContainerItem
            // is still non-null, and the failure is logged.
            mSecondaryContainerItem = new ContainerItem(context);
            Logger2.log("ImageFilterPresenter", "  setupPreProperty CloneNotSupportedException");
        }
    }

    public ImageFilterPresenter(OutlineHost host) {
        super(host);
    }
}
