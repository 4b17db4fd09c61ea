/*
 * Runs the photo editor's adjust panel. It collects the filter properties the sliders act on: the
 * editing grid item, the selected or all collage cells, or the active or all background stickers.
 * From each it takes the foreground, background or whole-picture AdjustResult, depending on
 * groundType. On restoreInstanceState, init reads the container from serviceState, snapshots it,
 * restores groundType, selects an item, fills adjustSettings through refreshAdjustList, and then
 * either queues auto-adjust setup or starts the model download. buildItems turns the first setting
 * into the adapter's tool rows, and setAdjustValue writes slider values back and marks rows
 * changed. refreshAdjustList must rerun whenever groundType or the selection changes, because both
 * of those methods read adjustSettings.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.algo.autoAdjust.AIAutoAdjust;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.UnlockBean;
import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.downloadItem.AdjustModeItem;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import lornenor.pictureeditor.photoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public class ImageAdjustPresenter extends PresenterBase2 implements ItemOperationCallback, EditStateListener {

    /**
     * Also returned by getPresenterName and used as the tag for every log line here.
     */
    private static final String LOG_TAG = "ImageAdjustPresenter";
    /**
     * Every filter property of the container, filled once in init by collectFilterProperties.
     * addToHistory and updateGroundType walk this full list, while getAdjustItems returns only the
     * current selection.
     */
    public ArrayList adjustItems;
    /**
     * Chooses which AdjustResult of each FilterProperty the sliders edit: 1 is foreground, 2 is
     * background, and any other value is groundProperty. saveState stores it under
     * "mCurrentGroundType" and init reads it back.
     */
    public int groundType = 0;

    /**
     * One AdjustResult per current item, picked by groundType and rebuilt by refreshAdjustList.
     * setAdjustValue writes into each of them, while buildItems and getFirstSetting read only
     * index 0.
     */
    public final ArrayList adjustSettings = new ArrayList();

    /** BasePresenter's view under the name this presenter reads it by. */
    public final BaseView viewRef = this.view;

    /**
     * Snapshot of the container taken in setupPreProperty, compared against in isMattingSupported
     * and put back in onNoItemSelected.
     */
    public ContainerItem secondaryGraphicItem;

    /**
     * The base class receives the coroutine lifecycle scope of the given owner.
     */
    public ImageAdjustPresenter(AdjustFragment adjustFragment, LifecycleOwner dataSourceProvider) {
        super(adjustFragment, LifecycleOwnerKt.getLifecycleScope(dataSourceProvider));
    }

    /**
     * Returns false with no container. When not locked, it is true only if the editing grid item's
     * filter chain has properties set. When locked, it reports whether the container differs from
     * the setupPreProperty snapshot, compared with mode 1.
     */
    @Override
    public boolean isMattingSupported() {
        ContainerItem container = (ContainerItem) serviceState.primary;
        if (container == null) {
            return false;
        }
        if (!isLocked()) {
            GridImageItem gridImageItem = container.getEditingGridItem();
            if (gridImageItem != null) {
                return !gridImageItem.filterChain.isPropertiesEmpty();
            }
            return false;
        }
        return MediaMetadataUtils.hasItemChanged(container, secondaryGraphicItem, 1);
    }

    /** A touch on the adjust panel's picture: the mask brush takes it (onMaskTouch). */
    public final boolean handleTouch(android.view.MotionEvent event, android.view.View view) {
        return onMaskTouch(event, view);
    }

    /**
     * groundType is stored next to the base state so that init can bring back the same slider
     * target.
     */
    @Override
    public void saveState(Bundle instance) {
        super.saveState(instance);
        instance.putInt("mCurrentGroundType", groundType);
    }

    @Override
    public final void onItemStateChanged(int state, BaseItemElement element, String path) {
    }

    /**
     * Mode 2 is the value init passes to startDownload with this presenter as callback. Once that
     * save lands and isUnlocked reports true, the help item is enabled.
     */
    @Override
    public final void onFileSaved(File tempFile, String saveLocation, int mode, BaseItemElement task) {
        if (mode != 2) {
            return;
        }
        if (isUnlocked()) {
            ((AdjustFragment) viewRef).enableHelpItem();
        }
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.TAG_23;
    }

    /**
     * A mask now exists, so the slider is made usable and the picture is redrawn with it.
     */
    @Override
    public void setMaskBitmap(Bitmap bitmap) {
        super.setMaskBitmap(bitmap);

        ((AdjustFragment) viewRef).setProgressCanUse(true);
        ((BaseEditFragment) viewRef).refresh();
    }

    @Override
    public void onProgressChanged(int progress) {
        super.onProgressChanged(2);

        // Unless the container is a collage or already holds adjustments (isMattingSupported),
        // MediaMetadataUtils resets the item with mode 2.
        if (!(graphicItem.hasCollageMode() || isMattingSupported())) {
            MediaMetadataUtils.applyItemReset(2, graphicItem);
        }
    }

    /**
     * The thumbnail is stored only on grid items. Foreground or background editing (groundType 1
     * or 2) then needs a mask built from a valid bitmap.
     */
    @Override
    public final void setThumbBitmap(BaseItem item, Bitmap bitmap) {
        if (item instanceof GridImageItem) {
            ((GridImageItem) item).mThumbBitmap = bitmap;
        }

        if (ImageUtils.isBitmapValid(bitmap) && (groundType == 1 || groundType == 2)) {
            // If the matting model is not ready, matting is started and the panel falls back to
            // whole-picture editing. Otherwise the mask is built straight away.
            if (!isMattingModelReady()) {
                startMatting();
                // groundType is reset before refreshAdjustList so that the settings point at
                // groundProperty. buildItems runs after it so the rows read the new first setting.
                groundType = 0;
                refreshAdjustList();
                buildItems();
            } else {
                tryCreateMaskBitmap();
            }
        }
    }

    @Override
    public final void onLoadingChanged(boolean isReverse) {
    }

    @Override
    public final void onProgressUpdate(long downLoadSize, long totalSize, BaseItemElement item) {
    }

    /**
     * Failed results are ignored. On success, an invalid bitmap triggers loadImageAsync to load
     * the picture again, and a valid one becomes the editing grid item's thumbnail.
     */
    @Override
    public void onApplyResult(Bitmap bitmap, boolean success) {
        if (success) {
            if (!ImageUtils.isBitmapValid(bitmap)) {
                loadImageAsync();
                return;
            }

            BaseItem editingItem = graphicItem.getEditingGridItem();
            if (editingItem != null) {
                editingItem.mThumbBitmap = bitmap;
            }
        }
    }

    @Override
    public void setMaskEnabled(boolean isEnabled) {
        // The analytics event is logged only when the mask is switched on.
        if (isEnabled) {
            Analytics.logEvent(context, "AdjustClick", "Contrast");
        }
        // When isAllLocked, the flag goes to every background sticker and the view redraws. A null
        // container or a null sticker list leaves everything untouched.
        if (!isAllLocked()) {
            super.setMaskEnabled(isEnabled);
        } else {
            ContainerItem containerItem = graphicItem;
            if (containerItem != null) {
                if (containerItem.mBgItems != null) {
                    Iterator iterator = containerItem.mBgItems.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        ((EditableSticker) iterator.next()).setEnabledFlag(isEnabled);
                    }
                    ((BaseEditFragment) viewRef).refresh();
                }
            }
        }
    }

    @Override
    public final void addToHistory(int type) {
        // After the base records the step, English labels for every changed adjustment are
        // gathered across all items and all three properties of each.
        super.addToHistory(type);
        // A set, so a label shared by several items or properties is kept once.
        HashSet labelsList = new HashSet();
        Iterator itemIterator = this.adjustItems.iterator();

        while(itemIterator.hasNext()) {
            FilterProperty it = (FilterProperty)itemIterator.next();
            this.collectLabels(it.groundProperty, labelsList);
            this.collectLabels(it.foregroundProperty, labelsList);
            this.collectLabels(it.backgroundProperty, labelsList);
        }
    
        Iterator labelIterator = labelsList.iterator();

        while(labelIterator.hasNext()) {
            String it = (String)labelIterator.next();
            // Spaces become underscores, for example "a b" becomes "a_b".
            String name = it.replaceAll(" ", "_");
    
            TextUtils.isEmpty((CharSequence)name);
        }
    }
    
    @Override
    public final void onRenderResult(boolean flag) {
        // Only a successful render can trigger the flash display.
        if (!flag) {
            return;
        }
        
        ((AdjustFragment)this.viewRef).showFlashIfNeeded();
    }

    /**
     * type is the tool id carried by the rows in buildItems, for example 0 exposure, 17
     * temperature, 13 tint. Vignette (6) and convex (4) always go to the groundProperty of each
     * current item, whatever groundType is. Other types go into every entry of adjustSettings.
     */
    public final void setAdjustValue(int type, int value) {
        ViewRef data = this.viewRef;
        if (type == 6) {
            Iterator vignetteIterator = this.getAdjustItems().iterator();
        
            while(vignetteIterator.hasNext()) {
                FilterProperty property = (FilterProperty)vignetteIterator.next();
                property.groundProperty.vignette = value;
            }

            // For vignette and convex, the row counts as changed whenever the value is non-zero.
            boolean status = value != 0;
            ((AdjustFragment)data).setItemChanged(6, status);
            ((BaseEditFragment)data).refresh();
            
        } else if (type == 4) {
            Iterator convexIterator = this.getAdjustItems().iterator();
        
            while(convexIterator.hasNext()) {
                FilterProperty property = (FilterProperty)convexIterator.next();
                property.groundProperty.convex = value;
            }
            
            boolean status = value != 0;
            ((AdjustFragment)data).setItemChanged(4, status);
            ((BaseEditFragment)data).refresh();

        } else {

            // The changed flag and a refresh follow each setting. With empty adjustSettings the
            // method returns without touching the fragment.
            Iterator settingIterator = this.adjustSettings.iterator();

            while(true) {
                boolean changed;

                if (!settingIterator.hasNext()) {
                    return;
                }
            
                AdjustResult setting = (AdjustResult)settingIterator.next();
                // Ids 4 and 6 were handled above. Ids 15 (curve) and 18 (HSL) from buildItems, as
                // well as 9, 12 and 16, change no field here.
                switch(type) {
                    case 0:
                        setting.exposure = value;
                        break;
                    case 1:
                        setting.contrast = value;
                        break;
                    case 2:
                        setting.shadows = value;
                        break;
                    case 3:
                        setting.grain = value;
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 12:
                    case 15:
                    case 16:
                    case 18:
                    default:
                        break;
                    case 5:
                        setting.ambiance = value;
                        break;
                    case 7:
                        setting.fade = value;
                        break;
                    case 8:
                        setting.sharpen = value;
                        break;
                    case 10:
                        setting.vibrance = value;
                        break;
                    case 11:
                        setting.saturation = value;
                        break;    
                    case 13:
                        setting.tint = value;
                        break;
                    case 14:
                        setting.highlights = value;
                        break;
                    case 17:
                        setting.temperature = value;
                        break;
                    case 19:
                        setting.autoStrength = value;
                        break;
                    case 20:
                        setting.flash = value;
                        break;
                }

                // Temperature (17) and tint (13) share one row, so it stays marked while either is
                // non-zero. For example, setting tint to 0 while temperature is 12 still gives
                // changed = true. Any other type is changed when its value is non-zero.
                if (17 != type && type != 13) {
                    if (value != 0) {
                        changed = true;
                    } else {
                        changed = false;
                    }
                } else if (setting.temperature == 0 && setting.tint == 0) {
                    changed = false;
                } else {
                    changed = true;
                }
            
                ((AdjustFragment)data).setItemChanged(type, changed);
                ((BaseEditFragment)data).refresh();
            }
        }
    }
    
    /**
     * When locked, selects index 0 if grid items exist. When isAllLocked and background stickers
     * exist, selects the last sticker index and binds the touch control view to the current
     * background item.
     */
    public void selectLastItem() {
        if (isLocked()) {
            if (IntentFactory.isNullOrEmpty(graphicItem.mItems)) {
                return;
            }
            graphicItem.setSelectedIndex(0);
            ((BaseEditFragment)viewRef).refresh();

        } else if (isAllLocked()
                && !IntentFactory.isNullOrEmpty(graphicItem.mBgItems)
        ) {
            EditableSticker item = graphicItem.getCurrentBgItem();

            // For example, index 2 when there are three background stickers.
            graphicItem.setSelectedIndex(graphicItem.mBgItems.size() - 1);

            BaseEditFragment fragment = (BaseEditFragment) viewRef;
            TouchControlView touchControlView = fragment.touchControlView;
            if (touchControlView != null) {
                touchControlView.setSelectedBoundItem(item);
            }
            fragment.refresh();
        }
    }

    /**
     * Free mode takes no snapshot, so secondaryGraphicItem keeps its earlier value.
     */
    public void setupPreProperty() {
        if (graphicItem.isFreeMode()) {
            return;
        }

        try {
            secondaryGraphicItem = graphicItem.clone();
        } catch (CloneNotSupportedException ignore) {
            // If cloning fails, a new empty ContainerItem is used instead and the failure is
            // logged.
            secondaryGraphicItem = new ContainerItem(context);
            Logger2.log(LOG_TAG, "  setupPreProperty CloneNotSupportedException");
        }
    }

    /**
     * Clears ambiance unless the "UNLOCK_ADJUST" feature is unlocked. autoStrength is cleared in
     * every case.
     */
    public final void lockAdjust(AdjustResult result) {
        if (!BillingHelper.getInstance(context).isUnlockedFeature(1, 1, "UNLOCK_ADJUST")) {
            result.ambiance = 0;
        }
        result.autoStrength = 0;
    }

    public final boolean isUnlocked() {
        // blockingGet holds the calling thread until the model's single emits its Boolean.
        return ((Boolean) ModelUtils.autoAdjustModel(context).blockingGet()).booleanValue();
    }

    @Override
    public String getPresenterName() {
        return LOG_TAG;
    }

    /**
     * Order matters. graphicItem must be set first because every later step reads it. The snapshot
     * is taken before any edit. groundType is restored before refreshAdjustList so the settings
     * match it.
     */
    public void init(Bundle bundle) {
        graphicItem = (ContainerItem) serviceState.primary;
        adjustItems = collectFilterProperties(graphicItem);

        setupPreProperty();
        if (bundle != null) {
            groundType = bundle.getInt("mCurrentGroundType");
        }

        // A null bundle leaves groundType at 0, so the settings come from groundProperty.
        selectLastItem();
        refreshAdjustList();
        // If unlocked but auto-adjust is not yet initialized, setup is queued on the view. If not
        // unlocked, the AdjustModeItem download starts with this presenter as callback and mode 2,
        // which onFileSaved checks.
        if (isUnlocked()) {
            if (!AutoAdjustHolder.instance.initialized) {
                ((BaseEditFragment)viewRef).enqueue(new DispatchRunnable(13, this));
            }

        } else if (!isUnlocked()) {
            DownloadManager2.getInstance(context).startDownload(false, new AdjustModeItem(), this, 2, false, false);
        }
    }

    /**
     * Level 1 asks to unlock "UNLOCK_ADJUST". Any other level asks for "UNLOCK_ADJUST_AUTO". Both
     * are applied as item element 2.
     */
    public final void showUnlock(int level) {
        if (level == 1) {
            ((BaseEditFragment)viewRef).applyItemElement(2, new UnlockBean(level, "UNLOCK_ADJUST"));
            return;
        }

        ((BaseEditFragment)viewRef).applyItemElement(2, new UnlockBean(level, "UNLOCK_ADJUST_AUTO"));
    }

    /**
     * Pro users return without further action. Otherwise each property scores 2 if autoStrength is
     * above 0, 1 if ambiance is non-zero, else 0, and the highest score across all items decides
     * what happens. Example: one item with ambiance 5 and a later one with autoStrength 30 reaches
     * 2, stops the scan and calls showUnlock(2). No scored feature means editing finishes.
     */
    public final void updateGroundType() {
        if (BillingHelper.getInstance(context).isPro()) {
            return;
        }
        int maxState = 0;
        for (FilterProperty filterProperty : (ArrayList<FilterProperty>) adjustItems) {
            int state = (filterProperty.foregroundProperty.autoStrength > 0) ? 2 : filterProperty.foregroundProperty.ambiance != 0 ? 1 : 0;
            state = Math.max(state, (filterProperty.backgroundProperty.autoStrength > 0) ? 2 : filterProperty.backgroundProperty.ambiance != 0 ? 1 : 0);
            state = Math.max(state, (filterProperty.groundProperty.autoStrength > 0) ? 2 : filterProperty.groundProperty.ambiance != 0 ? 1 : 0);
            if (state == 2) {
                maxState = 2;
                break;
            } else if (state == 1) {
                maxState = 1;
            }
        }
        if (maxState == 1) {
            showUnlock(1);
        } else if (maxState == 2) {
            showUnlock(2);
        } else {
            ((BaseEditFragment)viewRef).finishEditing();
        }
    }

    @Override
    public final void onItemFailed(Throwable error, String path, int mode, BaseItemElement element) {
    }

    /**
     * Returns null when adjustSettings is empty, which makes buildItems do nothing.
     */
    public final AdjustResult getFirstSetting() {
        return (AdjustResult) CollectionsKt.getOrNull(adjustSettings, 0);
    }

    /**
     * The extra property of the first current item, or null when nothing is selected.
     */
    public final StringPair getFirstParam() {
        FilterProperty property = (FilterProperty) CollectionsKt.getOrNull(getAdjustItems(), 0);
        if (property == null) {
            return null;
        } else {
            return property.extraProperty;
        }
    }

    /**
     * True as soon as any current item has convex or vignette non-zero, or any of its three
     * properties differs from default. False when there are no items.
     */
    public boolean hasChanges() {
        Iterator iterator = this.getAdjustItems().iterator();

        while(true) {
            FilterProperty property;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                property = (FilterProperty)iterator.next();
                if (property.groundProperty.convex != 0) {
                    return true;
                }
                if (property.groundProperty.vignette != 0) {
                    return true;
                }
            } while(property.groundProperty.isDefault() && property.backgroundProperty.isDefault() && property.foregroundProperty.isDefault());

            return true;
        }
    }

    public final void collectLabels(AdjustResult adjustResult, HashSet labels) {
        // Labels are resolved in English so they do not depend on the UI language
        Resources resources = context.getResources();
        // A separate Resources on the same assets is built for each call.
        Resources englishResources = new Resources(resources.getAssets(), resources.getDisplayMetrics(),
                resources.getConfiguration());
        Configuration configuration = englishResources.getConfiguration();
        configuration.setLocale(Locale.ENGLISH);
        englishResources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (adjustResult.isHslChanged()) {
            labels.add(englishResources.getString(R.string.adjust_hsl));
        }
        if (adjustResult.isCurveChanged()) {
            labels.add(englishResources.getString(R.string.adjust_curve));
        }
        // Auto and flash count only when positive. The other values count whenever they are
        // non-zero, negative included.
        if (adjustResult.autoStrength > 0) {
            labels.add(englishResources.getString(R.string.adjust_auto));
        }
        if (adjustResult.flash > 0) {
            labels.add(englishResources.getString(R.string.bottom_item_node_flash));
        }
        if (adjustResult.ambiance != 0) {
            labels.add(englishResources.getString(R.string.adjust_ambiance));
        }
        if (adjustResult.exposure != 0) {
            labels.add(englishResources.getString(R.string.adjust_exposure));
        }
        if (adjustResult.contrast != 0) {
            labels.add(englishResources.getString(R.string.adjust_contrast));
        }
        if (adjustResult.vibrance != 0) {
            labels.add(englishResources.getString(R.string.adjust_vibrance));
        }
        if (adjustResult.temperature != 0) {
            labels.add(englishResources.getString(R.string.adjust_temperature));
        }
        if (adjustResult.highlights != 0) {
            labels.add(englishResources.getString(R.string.adjust_highlights));
        }
        if (adjustResult.shadows != 0) {
            labels.add(englishResources.getString(R.string.adjust_shadows));
        }
        if (adjustResult.saturation != 0) {
            labels.add(englishResources.getString(R.string.adjust_saturation));
        }
        if (adjustResult.grain != 0) {
            labels.add(englishResources.getString(R.string.adjust_grain));
        }
        if (adjustResult.sharpen != 0) {
            labels.add(englishResources.getString(R.string.adjust_sharpen));
        }
        if (adjustResult.fade != 0) {
            labels.add(englishResources.getString(R.string.adjust_fade));
        }
        if (adjustResult.vignette != 0) {
            labels.add(englishResources.getString(R.string.adjust_vignette));
        }
        if (adjustResult.convex != 0) {
            labels.add(englishResources.getString(R.string.adjust_convex));
        }
    }

    /**
     * Resets all three properties of each current item, not just the one groundType selects. The
     * rows are then rebuilt so their changed marks clear.
     */
    public void resetAdjust() {
        Iterator item = this.getAdjustItems().iterator();

        while(item.hasNext()) {
            FilterProperty filterProperty = (FilterProperty)item.next();
            filterProperty.foregroundProperty.reset();
            filterProperty.backgroundProperty.reset();
            filterProperty.groundProperty.reset();
        }
    
        buildItems();
        ((BaseEditFragment)viewRef).refresh();
    }

    @Override
    public void onNoItemSelected() {
        MediaMetadataUtils.copyItemState((ContainerItem) serviceState.primary, secondaryGraphicItem, 2);
        ((BaseEditFragment)viewRef).refresh();
    }

    @Override
    public void notifyViewChanged() {
        super.notifyViewChanged();
        ((BaseEditFragment)viewRef).enqueue(new TaskRunnable4(5));
    }

    @Override
    public void destroy() {
        // Unregisters from GraphicsContextManager, matching the addListener in
        // restoreInstanceState, before the base tears down.
        GraphicsContextManager.getInstance(context).removeListener(this);
        super.destroy();
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle restore, Bundle bundle) {
        // The base state is restored first. The listener is then registered and init runs with the
        // saved bundle.
        super.restoreInstanceState(intent, restore, bundle);
        GraphicsContextManager.getInstance(context).addListener(this);
        init(bundle);
    }

    /**
     * Returns a new list on each call. In a collage it holds the selected cell or, with none
     * selected, every cell. Otherwise it holds the editing grid item when hasValidItem holds, or,
     * when isAllLocked, the active background sticker or every sticker. In any other case the list
     * is empty.
     */
    public ArrayList getAdjustItems() {
        ArrayList items = new ArrayList();

        if (graphicItem.isCollageMode()) {
            GridImageItem selectedItem = graphicItem.getSelectedItem();
            if (selectedItem != null) {
                items.add(graphicItem.getSelectedItem().filterChain);
            } else {
                Iterator iterator = graphicItem.mItems.iterator();
                while (iterator.hasNext()) {
                    items.add(((GridImageItem) iterator.next()).filterChain);
                }
            }
            return items;
        }

        if (hasValidItem()) {
            if (graphicItem.getEditingGridItem() == null) {
                // A missing editing item is logged and gives an empty list, so callers such as
                // getFirstParam see no item.
                Logger2.log(LOG_TAG, "mContainerItem.getEditingGridItem() == null ");
                return items;
            }
            items.add(graphicItem.getEditingGridItem().filterChain);

            return items;
        }

        if (isAllLocked()) {
            EditableSticker activeBgItem = graphicItem.getActiveBgItem();
            if (activeBgItem != null) {
                items.add(graphicItem.getActiveBgItem().filterProperty);
            } else {
                Iterator iterator = graphicItem.mBgItems.iterator();
                while (iterator.hasNext()) {
                    items.add(((EditableSticker) iterator.next()).filterProperty);
                }
            }
        }

        return items;
    }

    /**
     * Each row carries a label, an icon, whether its value differs from neutral, and the tool id
     * setAdjustValue later receives, among other arguments. Without a first setting and a first
     * item, nothing is built.
     */
    public final void buildItems() {
        AdjustResult adjustResult = getFirstSetting();
        StringPair extendedPreset = getFirstParam();
        if (adjustResult == null || extendedPreset == null) {
            return;
        }
        ArrayList<AdjustRvItem> items = new ArrayList<>();
        // The HSL, curve, flash, auto and ambiance rows appear only when hasValidItem holds.
        if (hasValidItem()) {
            items.add(new AdjustRvItem(R.string.adjust_hsl, R.drawable.icon_adjust_hsl,
                    adjustResult.hsl.isDefault() ^ true, 18, 2));
            items.add(new AdjustRvItem(R.string.adjust_curve, R.drawable.icon_adjust_curve,
                    adjustResult.isCurveChanged(), 15, 0));
            // The flash row is left out for ImagePipAdjustPresenter. It is marked only when flash
            // is positive and the preset title is non-empty.
            if (!(this instanceof ImagePipAdjustPresenter)) {
                items.add(new AdjustRvItem(R.string.bottom_item_node_flash, R.drawable.icon_adjust_flash,
                        (adjustResult.flash > 0) && (extendedPreset.title.length() > 0), 20, 0, true));
            }
        }

        // Probe once whether the auto-adjust shader compiles on this device
        boolean autoAdjustSupported;
        if (AIAutoAdjust.nativeLoaded) {
            autoAdjustSupported = AIAutoAdjust.debugEnabled;
        } else {
            // Compiling a shader needs a current EGL context. If the thread has none,
            // EglContextGuard acquires one, and the finally block releases it even when compiling
            // throws.
            boolean noCurrentContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT;
            EglContextGuard eglContextGuard = null;
            try {
                if (noCurrentContext) {
                    eglContextGuard = new EglContextGuard(1);
                    eglContextGuard.acquire();
                }
                int shader = EditorProUtils.compileShader(Delay.loadShaderSource(context));
                // A non-zero shader handle means the compile succeeded. The shader is deleted
                // right away because only the result flag is kept.
                AIAutoAdjust.debugEnabled = shader != 0;
                AIAutoAdjust.nativeLoaded = true;
                GLES20.glDeleteShader(shader);
            } catch (Throwable th) {
                // nativeLoaded is set even on failure, so later calls skip the probe and reuse
                // whatever debugEnabled already holds.
                AIAutoAdjust.nativeLoaded = true;
            } finally {
                if (eglContextGuard != null) {
                    eglContextGuard.release();
                }
            }
            autoAdjustSupported = AIAutoAdjust.debugEnabled;
        }
        if (autoAdjustSupported && hasValidItem()) {
            items.add(new AdjustRvItem(R.string.adjust_auto, R.drawable.icon_adjust_auto,
                    adjustResult.autoStrength > 0, 19, 0, isUnlocked(), true, false));
        }
        if (hasValidItem()) {
            AdjustRvItem ambianceRvItem = new AdjustRvItem(R.string.adjust_ambiance,
                    R.drawable.icon_adjust_ambiance, adjustResult.ambiance != 0, 5, 1, true, false, true);
            ambianceRvItem.setZeroProgress(true);
            items.add(ambianceRvItem);
        }

        AdjustRvItem adjustRvItem = new AdjustRvItem(R.string.adjust_exposure,
                R.drawable.icon_adjust_exposure, adjustResult.exposure != 0, 0, 1);
        adjustRvItem.setZeroProgress(true);
        items.add(adjustRvItem);

        adjustRvItem = new AdjustRvItem(R.string.adjust_contrast,
                R.drawable.icon_adjust_contrast, adjustResult.contrast != 0, 1, 1);
        adjustRvItem.setZeroProgress(true);
        items.add(adjustRvItem);

        adjustRvItem = new AdjustRvItem(R.string.adjust_vibrance,
                R.drawable.icon_adjust_vibrance, adjustResult.vibrance != 0, 10, 1);
        adjustRvItem.setZeroProgress(true);
        items.add(adjustRvItem);

        items.add(new AdjustRvItem(R.string.adjust_temperature,
                R.drawable.icon_adjust_temperature, (adjustResult.temperature != 0) || (adjustResult.tint != 0), 17, 1));

        adjustRvItem = new AdjustRvItem(R.string.adjust_highlights,
                R.drawable.icon_adjust_highlight, adjustResult.highlights != 0, 14, 1);
        adjustRvItem.setZeroProgress(true);
        items.add(adjustRvItem);

        adjustRvItem = new AdjustRvItem(R.string.adjust_shadows,
                R.drawable.icon_adjust_shadow, adjustResult.shadows != 0, 2, 1);
        adjustRvItem.setZeroProgress(true);
        items.add(adjustRvItem);

        adjustRvItem = new AdjustRvItem(R.string.adjust_saturation,
                R.drawable.icon_adjust_saturation, adjustResult.saturation != 0, 11, 1);
        adjustRvItem.setZeroProgress(true);
        items.add(adjustRvItem);

        items.add(new AdjustRvItem(R.string.adjust_grain, R.drawable.icon_adjust_grain,
                adjustResult.grain != 0, 3, 0));
        items.add(new AdjustRvItem(R.string.adjust_sharpen, R.drawable.icon_adjust_sharpen,
                adjustResult.sharpen != 0, 8, 0));

        adjustRvItem = new AdjustRvItem(R.string.adjust_fade, R.drawable.icon_adjust_fade,
                (adjustResult.fade != 0), 7, 0);
        adjustRvItem.setmSelectedIconId(R.drawable.icon_adjust_fade_selected);
        items.add(adjustRvItem);

        // Vignette and convex rows read the first current item's groundProperty, where
        // setAdjustValue writes them. get(0) is reached only after getFirstParam found an item.
        adjustRvItem = new AdjustRvItem(R.string.adjust_vignette,
                R.drawable.icon_adjust_vignette, (((FilterProperty) getAdjustItems().get(0)).groundProperty.vignette != 0), 6, 2);
        adjustRvItem.setmSelectedIconId(R.drawable.icon_adjust_vignette_selected);
        adjustRvItem.setZeroProgress(true);
        items.add(adjustRvItem);

        adjustRvItem = new AdjustRvItem(R.string.adjust_convex,
                R.drawable.icon_adjust_convex, (((FilterProperty) getAdjustItems().get(0)).groundProperty.convex != 0), 4, 2);
        adjustRvItem.setZeroProgress(true);
        items.add(adjustRvItem);

        AdjustFragment fragment = (AdjustFragment) viewRef;
        List data = fragment.adapter.getData();
        // An empty adapter gets the list directly. Otherwise AdapterDiffTask receives the old and
        // new lists before setData swaps them in.
        if (data.isEmpty()) {
            fragment.adapter.setNewData((List) items);
        } else if (data.isEmpty()) {
            fragment.adapter.setNewData((List) items);
        } else {
            // Diff the old list against the new one before swapping the data
            new AdapterDiffTask(fragment.adapter).execute(new List[]{data, items});
            fragment.adapter.setData((List) items);
        }
        // The sliders are bound to the first setting, the same object setAdjustValue writes into.
        fragment.bindAdjustValues(adjustResult, false);
    }

    /**
     * The filter properties of every picture of the container: each grid item's filter chain,
     * then each background item's filter property.
     */
    public static ArrayList collectFilterProperties(ContainerItem container) {
        ArrayList properties = new ArrayList();
        // A null container gives an empty list rather than null.
        if (container == null) {
            return properties;
        }
        if (container.mItems != null) {
            for (Object item : container.mItems) {
                properties.add(((GridImageItem) item).filterChain);
            }
        }
        if (container.mBgItems != null) {
            for (EditableSticker item : container.mBgItems) {
                properties.add(item.filterProperty);
            }
        }
        return properties;
    }

    public final void refreshAdjustList() {
        // Cleared first so that settings from an earlier selection or ground type do not linger.
        // For example, a collage with three cells, none selected, and groundType 2 yields three
        // background properties.
        adjustSettings.clear();
        for (FilterProperty adjustItem : (ArrayList<FilterProperty>) getAdjustItems()) {
            int type = this.groundType;
            if (type == 1) {
                adjustSettings.add(adjustItem.foregroundProperty);
            } else if (type != 2) {
                adjustSettings.add(adjustItem.groundProperty);
            } else {
                adjustSettings.add(adjustItem.backgroundProperty);
            }
        }
    }
}
