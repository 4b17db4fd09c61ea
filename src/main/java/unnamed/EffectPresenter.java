/*
 * Presents the effect-editing screen. It keeps the chosen effect's settings in a RenderState,
 * copies them in from a tapped EffectRvItem, sets up the fragment's ground tabs and up to three
 * seek bars, and asks the view to render again. It also starts the fetch of the matting model
 * (download type 2) and handles effect resource downloads (type 0). The callbacks for both update
 * each item's load state and notify the EffectFragment. setMaskBitmap and the model-failure path
 * replay a tap that the fragment parked in pendingItem. selectedGroupId is carried across save and
 * restore under the bundle key "mPreSelectedGroupId".
 */
package unnamed;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.effect.BlendEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.EffectGroup;
import com.bravonex.pridavio.data.itembean.effect.EffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.FaculaEffectRvItem;
import com.bravonex.pridavio.data.itembean.effect.OverlayEffectRvItem;
import com.bravonex.pridavio.databinding.FragmentEffectBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import jp.co.cyberagent.android.gpuimage.compat.matting.MattingHelper;
import com.bravonex.pridavio.data.itembean.downloadItem.MattingModeItem;
import lornenor.pictureeditor.photoeditor.R;

public final class EffectPresenter extends AbstractEditPresenter implements ItemOperationCallback {
    /**
     * Supplies the picture ratio that blend and overlay effects pass to updateRatio, so it must be
     * set before such an item is applied.
     */
    public GridImageItem ratioSource;
    /**
     * Holds the current effect settings. addToHistory and applyEffectItem use it without a null
     * check.
     */
    public RenderState state;
    /**
     * Group of the last applied item. applyEffectItem compares it with the new item's group to
     * decide whether the current ground tab is kept.
     */
    public String selectedGroupId;//mPreSelectedGroupId
    /**
     * Groups that updateLoadState scans on every download callback, so this must be non-null
     * before one arrives.
     */
    public ArrayList effectGroups;
    public List itemList;

    @Override
    public final boolean isMattingSupported() {
        RenderState renderState = this.state;
        return (renderState == null || TextUtils.isEmpty(renderState.itemId)) ? false : true;
    }

    @Override
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        // restoreInstanceState reads this key back.
        bundle.putString("mPreSelectedGroupId", this.selectedGroupId);
    }

    /**
     * True while the portrait matting model the person/background effects need is being fetched
     * (startModelDownload); the end of the download (type 2) clears it.
     */
    public boolean loading;

    /**
     * Whether the effects that need the person mask (overlay, clone) can be used: the matting
     * model is ready, or it can still be fetched.
     */
    public final boolean isEffectSupported() {
        return MattingHelper.getInstance(this.context).ready || StringUtils.isNetworkAvailable(this.context);
    }

    /** Tells the user the person-mask effects need the network to fetch their model. */
    public final void onEffectUnsupported() {
        CommonUtils.showCenterToast(0, this.context.getString(R.string.network_error));
    }

    /**
     * The inverse of isUpdating; both read the shared MattingHelper's ready flag.
     */
    public final boolean isModelNotReady() {
        return !MattingHelper.getInstance(this.context).ready;
    }

    /** Whether the missing model still has to be fetched (no fetch is running). */
    public final boolean needsModelDownload() {
        return !this.loading;
    }

    /** Fetches the matting model, this presenter hearing the result; showLoading shows the loading view meanwhile. */
    public final void startModelDownload(boolean showLoading) {
        // loading is set before the download starts, so needsModelDownload returns false for taps
        // made meanwhile. The 2 passed below is the type that onFileSaved and onItemFailed test to
        // tell the model fetch apart from effect downloads, which use 0.
        this.loading = true;
        DownloadManager2.getInstance(this.context).download(true, new MattingModeItem(), this, 2, false, false);
        updateModelDialog(showLoading, null);
    }

    /** Shows or hides the model-fetch loading view; message (optional) is toasted when shown. */
    public final void updateModelDialog(boolean show, String message) {
        ((BaseEditFragment) this.view).setItemVisible(4, show);
        if (show && !TextUtils.isEmpty(message)) {
            CommonUtils.showCenterToast(0, message);
        }
    }

    /** Whether the person mask can be made now (the model is ready), so a ground tab may switch. */
    public final boolean isUpdating() {
        return MattingHelper.getInstance(this.context).ready;
    }

    /** Makes the person mask for the new ground tab when the picture has none yet. */
    public final void resetState() {
        tryCreateMaskBitmap();
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.CODE_1;
    }

    @Override
    public final void onFileSaved(File file, String str, int i, BaseItemElement baseItemElement) {
        // The model fetch ended, so loading is cleared and the loading view is hidden.
        if (i == 2) {
            this.loading = false;
            updateModelDialog(false, null);
        }
        // An effect resource was saved; str is the URL that updateLoadState matches. Success sets
        // load state 0, onItemStateChanged sets 1 and failure sets 2.
        if (i == 0) {
            updateLoadState(0, str);
            EffectFragment effectFragment = (EffectFragment) ((BaseEditFragment) this.view);
            effectFragment.notifyEffectDownloaded(str, true);
        }
    }

    @Override
    public final void onProgressUpdate(long current, long total, BaseItemElement baseItemElement) {
    }

    @Override
    public final void setMaskBitmap(Bitmap bitmap) {
        // The base class stores the mask first. Then any tap that was parked while the mask was
        // being made is replayed with its saved position and sub-position; with no parked item,
        // nothing more happens.
        super.setMaskBitmap(bitmap);
        EffectFragment effectFragment = (EffectFragment) ((BaseEditFragment) this.view);
        EffectRvItem effectRvItem = effectFragment.pendingItem;
        if (effectRvItem == null) {
            return;
        }
        effectFragment.onEffectClicked(effectRvItem, effectFragment.pendingPosition, effectFragment.pendingSubPosition);
    }

    @Override
    public final void onApplyResult(Bitmap bitmap, boolean z) {
        // Only when z is true does the view render again and the thumbnail refresh. If the
        // returned bitmap is not valid, the image is reloaded asynchronously instead.
        if (z) {
            (((BaseEditFragment) this.view)).requestRender();
            if (ImageUtils.isBitmapValid(bitmap)) {
                setThumbBitmap(this.graphicItem.getEditingGridItem(), bitmap);
            } else {
                this.loadImageAsync();
            }
        }
    }

    @Override
    public final void setMaskEnabled(boolean z) {
        if (z) {
            // The analytics event is logged only when the compare mask is turned on, before the
            // base class applies it.
            Analytics.logEvent(this.context, "EffectClick", "Contrast");
        }
        super.setMaskEnabled(z);
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle bundle, Bundle savedInstanceState) {
        super.restoreInstanceState(intent, bundle, savedInstanceState);
        RenderState renderState = this.state;
        // Runs only when a state exists and a saved bundle was given. The ground tab is reset to 0
        // in both the control and the state so that the two agree.
        if (renderState != null && savedInstanceState != null) {
            this.selectedGroupId = savedInstanceState.getString("mPreSelectedGroupId");
            (((EffectFragment) ((BaseEditFragment) this.view)).binding).applyCancelCantainer.groundContral.setCurrentGroundType(0);
            renderState.groundType = 0;
        }
    }

    @Override
    public final void onItemStateChanged(int i, BaseItemElement baseItemElement, String str) {
        // A change of item state marks matching items with load state 1 and notifies the fragment
        // with false.
        if (i == 0) {
            updateLoadState(1, str);
            EffectFragment effectFragment = (EffectFragment) ((BaseEditFragment) this.view);
            effectFragment.notifyEffectDownloaded(str, false);
        }
    }

    @Override
    public final void onItemFailed(Throwable th, String str, int i, BaseItemElement baseItemElement) {
        if (i == 2) {
            // The model could not be fetched: the waiting tap goes on without it, as a tap while
            // it is fetched does (loading still set).
            EffectFragment effectFragment = (EffectFragment) ((BaseEditFragment) this.view);
            if (effectFragment.pendingItem != null) {
                effectFragment.onEffectClicked(effectFragment.pendingItem, effectFragment.pendingPosition, effectFragment.pendingSubPosition);
            }
            this.loading = false;
            updateModelDialog(false, null);
        }
        // A failed effect download marks matching items with load state 2 and notifies the
        // fragment with false.
        if (i == 0) {
            updateLoadState(2, str);
            EffectFragment effectFragment = (EffectFragment) ((BaseEditFragment) this.view);
            effectFragment.notifyEffectDownloaded(str, false);
        }
    }

    @Override
    public final void addToHistory(int i) {
        super.addToHistory(i);
        RenderState renderState = this.state;
        StringBuilder sb = new StringBuilder();
        sb.append(renderState.groupId);
        Object obj = renderState.itemId;
        sb.append("_");
        sb.append(obj);
        ArrayList eventList = Analytics.resumedPages;
        TextUtils.isEmpty(sb.toString());
        trackExpandAbTest("save");
    }

    /**
     * Copies a tapped item's settings into state in this order: common fields, ground type,
     * selected group, progress values, type-specific fields, extra sliders, then updateControls
     * and a render. updateControls reads groundType and the progress values from state, so they
     * must be set before it runs.
     */
    public final void applyEffectItem(EffectRvItem effectRvItem) {
        ((EffectFragment) ((BaseEditFragment) this.view)).applyItemElement(3, effectRvItem);
        RenderState renderState = this.state;
        renderState.itemId = effectRvItem.mItemId;
        renderState.localType = effectRvItem.mLocalType;
        renderState.groupId = effectRvItem.mGroupId;
        renderState.effectFilterName = effectRvItem.mEffectFilterName;
        ViewUtils.setVisible((((EffectFragment) ((BaseEditFragment) this.view)).binding).topContainer, true);
        EffectFragment effectFragment = (EffectFragment) ((BaseEditFragment) this.view);
        int currentGroundType = effectFragment.binding.applyCancelCantainer.groundContral.getCurrentGroundType();
        ContextWrapper context = this.context;
        // With the model ready, the current ground tab is kept only when the item is in the
        // previously selected group and supports that tab. For example, if the previous group is
        // "g1", the tab is 2 and the new item is from "g1" and contains type 2, the tab stays 2.
        // An item from "g2" gets its mDefaultGroundType. Without the model the ground is forced to
        // 0.
        if (MattingHelper.getInstance(context).ready) {
            RenderState groundState = this.state;
            groundState.groundType = (!TextUtils.equals(this.selectedGroupId, effectRvItem.mGroupId) || !effectRvItem.containCurrentType(currentGroundType)) ? effectRvItem.mDefaultGroundType : currentGroundType;
        } else {
            this.state.groundType = 0;
        }
        // This must follow the comparison above, which reads the previous group.
        this.selectedGroupId = effectRvItem.mGroupId;
        RenderState progressState = this.state;
        progressState.progress = effectRvItem.mDefaultProgress;
        progressState.effectType = effectRvItem.mEffectType;
        progressState.alignMode = effectRvItem.mAlignMode;
        // Blend items resolve the source path, read its aspect ratio, and let updateRatio combine
        // it with the picture ratio and the full-mode flag.
        if (effectRvItem instanceof BlendEffectRvItem) {
            BlendEffectRvItem blendEffectRvItem = (BlendEffectRvItem) effectRvItem;
            progressState.sourcePath = blendEffectRvItem.getSourcePath(context, blendEffectRvItem.mSourcePath);
            RenderState blendState = this.state;
            blendState.blendType = blendEffectRvItem.mBlendType;
            blendState.fullMode = blendEffectRvItem.mIsFullMode;
            blendState.sourceAspectRatio = ImageLoadUtils.getAspectRatio(blendState.localType, context, blendState.sourcePath, blendEffectRvItem.mEncry);
            RenderState ratioState = this.state;
            ratioState.updateRatio(this.ratioSource.getRatio(), this.state.sourceAspectRatio, this.state.fullMode);
        } else if (effectRvItem instanceof OverlayEffectRvItem) {
            OverlayEffectRvItem overlayEffectRvItem = (OverlayEffectRvItem) effectRvItem;
            progressState.sourcePath = overlayEffectRvItem.getSourcePath(context, overlayEffectRvItem.mSourcePath);
            this.state.backSourcePath = overlayEffectRvItem.getSourcePath(context, overlayEffectRvItem.mBackSourcePath);
            RenderState overlayState = this.state;
            overlayState.fullMode = overlayEffectRvItem.mIsFullMode;
            overlayState.sourceAspectRatio = ImageLoadUtils.getAspectRatio(overlayState.localType, context, overlayState.sourcePath, overlayEffectRvItem.mEncry);
            this.state.updateRatio(this.ratioSource.getRatio(), this.state.sourceAspectRatio, overlayEffectRvItem.mIsFullMode);
        } else if (effectRvItem instanceof FaculaEffectRvItem) {
            FaculaEffectRvItem faculaEffectRvItem = (FaculaEffectRvItem) effectRvItem;
            progressState.effectModeIndex = faculaEffectRvItem.mEffectModeIndex;
            progressState.lowerBrightnessThreshold = faculaEffectRvItem.mLowerBrightnessThreshold;
            progressState.higherBrightnessThreshold = faculaEffectRvItem.mHigherBrightnessThreshold;
            progressState.filterImgPath = faculaEffectRvItem.getSourcePath(context, faculaEffectRvItem.mFilterImgPath);
            this.state.sourcePath = faculaEffectRvItem.getSourcePath(context, faculaEffectRvItem.mSourcePath);
            this.state.blendColor = faculaEffectRvItem.mBlendColor;
        }
        // -1 marks a slider the item hides. An item with mSecondSbVisibility false leaves
        // secondProgress at -1, whatever its default.
        if (effectRvItem.mSecondSbVisibility) {
            this.state.secondProgress = effectRvItem.mDefaultSecondProgress;
        } else {
            this.state.secondProgress = -1;
        }
        if (effectRvItem.mThridSbVisibility) {
            this.state.thirdProgress = effectRvItem.mDefaultThirdProgress;
        } else {
            this.state.thirdProgress = -1;
        }
        updateControls(effectRvItem);
        (((BaseEditFragment) this.view)).requestRender();
    }

    /**
     * Sets the ground control type and selects the tab from state. Slider 0 is always configured;
     * sliders 1 and 2 are configured only when the item shows them. Each slider takes its bounds
     * from getProgressRange of the item's progress type, its position from state and its attach
     * value from the item's default.
     */
    public final void updateControls(EffectRvItem effectRvItem) {
        EffectFragment effectFragment = (EffectFragment) ((BaseEditFragment) this.view);
        int groundContralType = effectRvItem.mGroundContralType;
        RenderState renderState = this.state;
        int groundType = renderState.groundType;
        effectFragment.binding.applyCancelCantainer.groundContral.setContralType(groundContralType);
        effectFragment.binding.applyCancelCantainer.groundContral.selectGroundTab(groundType);
        ViewUtils.setVisible(effectFragment.binding.topContainer, true);
        boolean isMattingSupported = isMattingSupported();
        effectFragment.binding.topContainer.setResetBtnEnable(isMattingSupported);
        // Element 0 of the returned range is passed as the lower bound and element 1 as the upper
        // bound.
        int[] range = NetworkUtils.getProgressRange(effectRvItem.mProgressType);
        effectFragment.setTopContainerLayout(range[0], range[1], renderState.progress, 0);
        int defaultProgress = effectRvItem.mDefaultProgress;
        effectFragment.binding.topContainer.setSeekBarAttachValue(defaultProgress, 0);
        effectFragment.setTopContainerVisible(0, true);
        if (effectRvItem.mSecondSbVisibility) {
            effectFragment.setTopContainerVisible(1, true);
            int[] secondRange = NetworkUtils.getProgressRange(effectRvItem.mSecondProgressType);
            effectFragment.setTopContainerLayout(secondRange[0], secondRange[1], renderState.secondProgress, 1);
            int defaultSecondProgress = effectRvItem.mDefaultSecondProgress;
            effectFragment.binding.topContainer.setSeekBarAttachValue(defaultSecondProgress, 1);
        } else {
            effectFragment.setTopContainerVisible(1, false);
        }
        if (effectRvItem.mThridSbVisibility) {
            effectFragment.setTopContainerVisible(2, true);
            int[] thirdRange = NetworkUtils.getProgressRange(effectRvItem.mThirdProgressType);
            effectFragment.setTopContainerLayout(thirdRange[0], thirdRange[1], renderState.thirdProgress, 2);
            int defaultThirdProgress = effectRvItem.mDefaultThirdProgress;
            effectFragment.binding.topContainer.setSeekBarAttachValue(defaultThirdProgress, 2);
            // Returning here skips the hiding of the third slider below.
            return;
        }
        effectFragment.setTopContainerVisible(2, false);
    }

    /**
     * Sets load state i on every item, in every group, whose mUrl equals str, so several matching
     * items are all updated. TextUtils.equals treats two nulls as equal, so a null str matches
     * items that have no URL.
     */
    public final void updateLoadState(int i, String str) {
        for (EffectGroup effectGroup : (ArrayList<EffectGroup>) this.effectGroups) {
            Iterator it = effectGroup.mItems.iterator();
            while (it.hasNext()) {
                EffectRvItem effectRvItem = (EffectRvItem) it.next();
                if (TextUtils.equals(effectRvItem.mUrl, str)) {
                    effectRvItem.mLoadState = i;
                }
            }
        }
    }

    /**
     * Chooses the event name from the stored "Effect_Expand" group. With "A" and str "save" the
     * name is "ABTest_Effect_Expand_All_save". Any other value, including the default when nothing
     * is stored, takes the Unknow name, which has no underscore before str.
     */
    public final void trackExpandAbTest(String str) {
        String eventName;
        String expandGroup = Preferences.getString("Effect_Expand", "");
        expandGroup.getClass();
        switch (expandGroup) {
            case "A":
                eventName = "ABTest_Effect_Expand_All_".concat(str);
                break;
            case "B":
                eventName = "ABTest_Effect_Expand_First_".concat(str);
                break;
            case "C":
                eventName = "ABTest_Effect_Expand_None_".concat(str);
                break;
            default:
                eventName = "ABTest_Effect_Expand_Unknow".concat(str);
                break;
        }
        ArrayList eventList = Analytics.resumedPages;
        TextUtils.isEmpty(eventName);
    }

    @Override
    public final String getPresenterName() {
        return "ImageEffectPresenter";
    }

    public EffectPresenter(OutlineHost outlineHost) {
        super(outlineHost);
    }

    /** The compare button's touch: the original shows while it is held (onMaskTouch). */
    public final boolean handleTouch(android.view.MotionEvent event, android.view.View view) {
        return onMaskTouch(event, view);
    }
}
