/*
 * Drives the face-adjust editing screen. It builds group tabs and feature items from FaceFeatures,
 * tracks the selected face and feature, and turns feature values into slider progress. Picking a
 * face animates the picture toward that face, unless the move is already under 0.005 in
 * translation and scale; the face is then selected, and the items and slider are refreshed. Item
 * states (enabled, changed) are recomputed from the current face's values whenever the group or
 * face changes. currentFace, currentAttribute and faceModel hold the shared state. cancelAnimation
 * marks the model dirty and drops any pending renderer; it runs before cancel, destroy and view
 * changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.UnlockBean;
import com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustGroup;
import com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustRvItem;
import com.bravonex.pridavio.databinding.FragmentFaceAdjustBinding;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class FaceAdjustPresenter extends AbstractEditPresenter implements Callback3 {
    /**
     * Null until a face is selected; getItemProgress and getAdjustValue then return 0.
     */
    public FaceEffectParams currentFace;
    /**
     * The item id last read by getItemProgress; getAdjustValue reads its values from the current
     * face.
     */
    public String currentAttribute;
    public FaceModel faceModel;
    /**
     * Set by loadAdjustData; selectGroupItem does nothing while it is null or empty.
     */
    public List groups;
    /**
     * The running move-to-face animation; notifyViewChanged detaches and cancels it.
     */
    public ValueAnimator animator;
    /**
     * Created on the first animateFaceTo call and reused afterwards.
     */
    public ResourceManager transformCalculator;
    /**
     * While set, cancelAnimation clears the graphic item's renderer and resets this to null.
     */
    public PendingTask pendingTask;
    /**
     * Passed to faceModel.hasChanges to pick the unlock level in showUnlockDialog.
     */
    public final HashSet enabledIds = new HashSet();
    /**
     * Unregistered from ListenerRegistry2 in destroy.
     */
    public final ViewCallbackDispatcher clickListener = new ViewCallbackDispatcher(this, 3);
    /** The face outlines over the photo; its bounds follow the preview (ViewCallbackDispatcher 3). */
    public FaceAdjustState faceState;

    /** The editing picture, its faces or the face are missing: the screen closes as on cancel. */
    public final void exitEdit() {
        onCancel(33);
    }

    /** A face picked on the preview (double tap): the preview moves to it, then it is selected. */
    public final void selectFace(Rect previewRect, FaceEffectParams face) {
        animateFaceTo(previewRect, face);
    }

    /**
     * Fills the tabs and items from the face features (FaceFeatures.groupsByName): one tab per
     * group, one item per feature, named after it and showing the side tabs when the feature has
     * sides; the first tab and item are selected.
     */
    public final void loadAdjustData() {
        java.util.ArrayList<com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustGroup> list = new java.util.ArrayList<>();
        // Tabs follow the iteration order of FaceFeatures.groupsByName.
        for (Object entry : FaceFeatures.groupsByName.entrySet()) {
            java.util.Map.Entry groupEntry = (java.util.Map.Entry) entry;
            com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustGroup group = new com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustGroup();
            group.mGroupId = (String) groupEntry.getKey();
            // The tab and item labels are the string resources named by the ids (as body adjust's).
            group.mName = StringUtils.localize(context, group.mGroupId);
            group.mItems = new java.util.ArrayList<>();
            for (Object value : (List) groupEntry.getValue()) {
                FaceFeature feature = (FaceFeature) value;
                FaceAdjustRvItem item = new FaceAdjustRvItem();
                item.mItemId = feature.name;
                item.mItemName = StringUtils.localize(context, feature.name);
                item.mGroupId = group.mGroupId;
                item.mLBothRTypeShow = feature.hasSides;
                group.mItems.add(item);
            }
            list.add(group);
        }
        this.groups = list;
        FaceAdjustFragment fragment = (FaceAdjustFragment) (FaceAdjustView) view;
        // The tab list is filled only once the view is ready; groups is stored either way.
        if (fragment.isViewReady() && fragment.tabAdapter != null) {
            fragment.tabAdapter.setNewData(new ArrayList<Object>(list));
        }
        // Starts on the first item of the first tab.
        selectGroupItem(0, 0);
    }

    public FaceAdjustPresenter(FaceAdjustFragment fragment) {
        super(fragment);
    }

    /**
     * True when any feature of the named group has a nonzero base value or a nonzero value on
     * either side; a group name with no entry gives false.
     */
    public static boolean hasAdjustment(FaceEffectParams e, String groupName) {
        List<FaceFeature> list = (List) FaceFeatures.groupsByName.get(groupName);
        if (list != null) {
            for (FaceFeature feature : list) {
                String featureName = feature.name;
                if (e.getFeature(featureName) != 0.0f || e.getFeatureValue(featureName, true) != 0.0f || e.getFeatureValue(featureName, false) != 0.0f) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isMattingSupported() {
        FaceModel model = this.faceModel;
        return (model == null || model.isEmpty()) ? false : true;
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.TAG_40;
    }

    @Override
    public final void onResult(boolean visible, FaceLandmarks landmarks) {
        BaseEditFragment fragment = (BaseEditFragment) (FaceAdjustView) view;
        fragment.setPreviewVisible(visible);
        if (visible) {
            fragment.applyEdits();
            selectFace((FaceEffectParams) landmarks);
        }
    }

    @Override
    public final void setMaskEnabled(boolean enabled) {
        if (enabled) {
            // The analytics event is logged only on press, not on release.
            Analytics.logEvent(context, "FaceClick", "Contrast");
        }
        super.setMaskEnabled(enabled);
    }

    @Override
    public final void onPresenterReady() {
        cancelAnimation();
    }

    @Override
    public final void notifyViewChanged() {
        // Removing listeners before cancel keeps the animation's cancel and end callbacks from
        // running.
        ValueAnimator current = this.animator;
        ViewRef host = view;
        if (current != null) {
            ((BaseEditFragment) (FaceAdjustView) host).setPreviewVisible(true);
            this.animator.removeAllListeners();
            this.animator.cancel();
        }
        ((FaceAdjustView) host).setItemVisible(4, false);
        cancelAnimation();
        super.notifyViewChanged();
    }

    @Override
    public final void destroy() {
        super.destroy();
        ((BaseEditFragment) (FaceAdjustView) view).setItemVisible(4, false);
        // Stops this presenter from receiving the dispatcher's callbacks after teardown.
        ListenerRegistry2.getInstance().removeListener(clickListener);
    }

    @Override
    public final void onCancel(int adjustmentId) {
        // The argument is ignored; the cancel always uses id 33, as exitEdit does.
        cancelAnimation();
        super.onCancel(33);
    }

    @Override
    public final void addToHistory(int adjustmentId) {
        super.addToHistory(adjustmentId);
        FaceModel model = this.faceModel;
        if (model == null || model.isEmpty()) {
            return;
        }
        ArrayList events = Analytics.resumedPages;
        // The event names are only checked; nothing is recorded here.
        String actionName = "faceAdjust";
        TextUtils.isEmpty(actionName);
        // Each face is tested against six groups: Ratio, Face, EyeBrows, Eyes, Nose and Lips.
        for (FaceEffectParams e : (List<FaceEffectParams>) this.faceModel.getFaces()) {
            String groupName = "Ratio";
            if (hasAdjustment(e, groupName)) {
                String actionNameRatio = "Ratio";
                TextUtils.isEmpty(actionNameRatio);
            }
            String groupNameFace = "Face";
            if (hasAdjustment(e, groupNameFace)) {
                String actionNameFace = "Face";
                TextUtils.isEmpty(actionNameFace);
            }
            String groupNameEyebrows = "EyeBrows";
            if (hasAdjustment(e, groupNameEyebrows)) {
                String actionNameEyebrows = "Eyebrows";
                TextUtils.isEmpty(actionNameEyebrows);
            }
            String groupNameEyes = "Eyes";
            if (hasAdjustment(e, groupNameEyes)) {
                String actionNameEyes = "Eye";
                TextUtils.isEmpty(actionNameEyes);
            }
            String groupNameNose = "Nose";
            if (hasAdjustment(e, groupNameNose)) {
                String actionNameNose = "Nose";
                TextUtils.isEmpty(actionNameNose);
            }
            String groupNameLips = "Lips";
            if (hasAdjustment(e, groupNameLips)) {
                String actionNameLips = "mouth";
                TextUtils.isEmpty(actionNameLips);
            }
        }
    }

    /**
     * Makes the item's id the current attribute, then returns its slider value for the visible
     * side. For Face_Symmetry, applying the default symmetry bumps the model's change count, marks
     * the item changed and redraws list and view.
     */
    public final int getItemProgress(FaceAdjustRvItem item) {
        FaceEffectParams face = this.currentFace;
        if (face == null) {
            Logger2.error("FaceAdjustPresenter", " error mCurrentFace = null");
            return 0;
        }
        this.currentAttribute = item.mItemId;
        ViewRef host = view;
        if ("Face_Symmetry".equals(currentAttribute) && this.currentFace.applyDefaultSymmetry()) {
            faceModel.changeCount++;
            item.mChanged = true;
            FaceAdjustView viewHost = (FaceAdjustView) host;
            RecyclerView.Adapter adapter = ((FaceAdjustFragment) viewHost).faceAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ((BaseEditFragment) viewHost).refreshView();
        }
        FaceAdjustFragment fragment = (FaceAdjustFragment) (FaceAdjustView) host;
        // A visible side tab (VISIBLE is 0) reads the selected side's value; a hidden one reads
        // side 0, the base value. Example: a visible tab with selectedSide 1 gives
        // getAdjustValue(1).
        return getAdjustValue(((FragmentFaceAdjustBinding) fragment.binding).layoutSideTab.root.getVisibility() == 0 ? fragment.selectedSide : 0);
    }

    public final void selectFace(FaceEffectParams face) {
        FaceEffectParams current = this.currentFace;
        ViewRef host = view;
        // Reselecting the same face only hides the overlay, unless faceModel.isDirtyCheck()
        // reports true.
        if (face == current && !this.faceModel.isDirtyCheck()) {
            ((FaceAdjustView) host).setItemVisible(4, false);
            return;
        }
        this.currentFace = face;
        FaceModel model = this.faceModel;
        model.selected = face;
        // The model's selected index is the face's timestamp narrowed to int.
        model.setSelectedIndex((int) face.timestamp);
        FaceAdjustFragment fragment = (FaceAdjustFragment) (FaceAdjustView) host;
        if (fragment.isViewReady()) {
            XBaseAdapter adapter = fragment.faceAdapter;
            if (adapter != null && fragment.binding != null) {
                int selectedPosition = adapter.getSelectedPosition();
                // Guards against a selected position of -1 or one past the list; the item states
                // and slider are then refreshed for that item.
                if (selectedPosition >= 0 && selectedPosition < fragment.faceAdapter.getData().size()) {
                    ((FragmentFaceAdjustBinding) fragment.binding).rvFaceAdjust.scrollToPosition(selectedPosition);
                    ((FaceAdjustPresenter) fragment.presenter).updateItemStates(fragment.faceAdapter.getData());
                    FaceAdjustRvItem item = (FaceAdjustRvItem) fragment.faceAdapter.getItem(selectedPosition);
                    fragment.applySliderValue(((FaceAdjustPresenter) fragment.presenter).getItemProgress(item));
                }
            }
        }
        ((FaceAdjustView) host).setItemVisible(4, false);
        ((BaseEditFragment) (FaceAdjustView) host).refreshView();
    }

    /**
     * Pro users get no unlock element. With no faces the level is 0; otherwise it is 2 when the
     * model has changes among enabledIds, else 0.
     */
    public final void showUnlockDialog() {
        if (BillingHelper.getInstance(context).isPro()) {
            return;
        }
        FaceModel model = this.faceModel;
        if (model == null || model.isEmpty()) {
            UnlockBean bean = new UnlockBean(0);
            ((BaseEditFragment) (FaceAdjustView) view).applyItemElement(33, bean);
        } else {
            int i = this.faceModel.hasChanges(this.enabledIds) ? 2 : 0;
            UnlockBean bean = new UnlockBean(i);
            ((BaseEditFragment) (FaceAdjustView) view).applyItemElement(33, bean);
        }
    }

    public final void animateFaceTo(Rect rect, FaceEffectParams e) {
        FaceAdjustView host = (FaceAdjustView) view;
        BaseEditFragment fragment = (BaseEditFragment) host;
        fragment.setItemVisible(4, true);
        ImageSize containerSize = ((FaceAdjustFragment) host).touchControlView.getContainerSize();
        Rect faceRect = e.faceRect;
        if (transformCalculator == null) {
            transformCalculator = new ResourceManager(context, 17);
        }
        Transform2D target = transformCalculator.computeTransform(faceRect, containerSize, rect, faceModel.getImageWidth(), faceModel.getImageHeight());
        float deltaX = Math.abs(target.tx - graphicItem.mTranslateX);
        float deltaY = Math.abs(target.ty - graphicItem.mTranslateY);
        float deltaScale = Math.abs(target.scale - graphicItem.mScale);
        // Each difference must be under 0.005. For example, differences of 0.003, 0.001 and 0.004
        // select the face at once, with no animation.
        if (deltaX < 0.005f && deltaY < 0.005f && deltaScale < 0.005f) {
            selectFace(e);
            return;
        }
        BaseItem baseItem = (ContainerItem) serviceState.primary;
        // The animation starts from the primary container item's current translation and scale.
        Transform2D current = new Transform2D(baseItem.mTranslateX, baseItem.mTranslateY, baseItem.mScale);
        fragment.setEditingEnabled(true);
        animator = MediaMetadataUtils.createProgressAnimator(baseItem, current, target, this, e);
    }

    /**
     * Side 1 reads the value with flag true, side 2 the one with flag false, and any other side
     * the base value. Each is scaled by 100 and rounded: 0.257 gives 26 and -0.4 gives -40. A null
     * face or attribute gives 0.
     */
    public final int getAdjustValue(int i) {
        FaceEffectParams face = this.currentFace;
        if (face == null) {
            return 0;
        }
        String str = this.currentAttribute;
        if (str != null) {
            if (i == 1) {
                return Math.round(face.getFeatureValue(str, true) * 100.0f);
            }
            if (i == 2) {
                return Math.round(face.getFeatureValue(str, false) * 100.0f);
            }
            return Math.round(face.getFeature(str) * 100.0f);
        }
        return 0;
    }

    /**
     * A null face or name counts as default; otherwise the base value and both side values must be
     * exactly 0.
     */
    public final boolean isValueDefault(String name) {
        FaceEffectParams face = this.currentFace;
        if (face == null || name == null) {
            return true;
        }
        return face.getFeature(name) == 0.0f && this.currentFace.getFeatureValue(name, true) == 0.0f && this.currentFace.getFeatureValue(name, false) == 0.0f;
    }

    /**
     * Both indexes must be in range, or the list get throws. Item states are recomputed first, so
     * the changed marks are current before the list updates.
     */
    public final void selectGroupItem(int groupIndex, int itemIndex) {
        if (this.groups == null || this.groups.isEmpty()) {
            return;
        }
        FaceAdjustGroup group = (FaceAdjustGroup) this.groups.get(groupIndex);
        updateItemStates(group.mItems);
        FaceAdjustView host = (FaceAdjustView) view;
        List<FaceAdjustRvItem> mItems = group.mItems;
        FaceAdjustFragment fragment = (FaceAdjustFragment) host;
        if (fragment.binding != null) {
            List<FaceAdjustRvItem> data = fragment.faceAdapter.getData();
            // An empty list is filled directly; otherwise AsyncTask2 diffs the old list against
            // the new one and reports to AdapterDiffCallback, and the task is kept in
            // pendingAnimator.
            if (data.isEmpty()) {
                fragment.faceAdapter.setNewData(mItems);
            } else {
                AsyncTask2 diffTask = new AsyncTask2(fragment.faceAdapter);
                fragment.pendingAnimator = diffTask;
                diffTask.onFinished = new AdapterDiffCallback(fragment, 1);
                diffTask.execute(new List[]{data, mItems});
            }
        }
        FaceAdjustRvItem item = group.mItems.get(itemIndex);
        boolean mLBothRTypeShow = item.mLBothRTypeShow;
        // Side tabs show only for items with sides. The scroll is posted to the list's queue
        // instead of running immediately.
        if (fragment.isViewReady() && fragment.faceAdapter != null && fragment.tabAdapter != null) {
            fragment.setSideTabVisible(mLBothRTypeShow);
            fragment.tabAdapter.setSelectedPosition(groupIndex);
            fragment.faceAdapter.setSelectedPosition(itemIndex);
            ((FragmentFaceAdjustBinding) fragment.binding).rvFaceAdjust.post(new ScrollToItemRunnable(fragment, groupIndex, itemIndex, 0));
        }
        // getItemProgress also sets currentAttribute to this item, so later slider reads target
        // it.
        fragment.applySliderValue(getItemProgress(item));
        // The chosen id is kept on the group and saved under LastSelectedFaceId.
        Preferences.putString("LastSelectedFaceId", group.mLastSelectedId = item.mItemId);
    }

    public final void cancelAnimation() {
        FaceModel model = this.faceModel;
        if (model != null) {
            // Marking the model dirty makes the next selectFace of the same face refresh fully.
            model.dirty = true;
        }
        if (pendingTask != null) {
            graphicItem.setRenderer(null);
            pendingTask = null;
        }
    }

    @Override
    public final String getPresenterName() {
        return "FaceAdjustPresenter";
    }

    /**
     * Face_Symmetry is enabled only when a current face has a valid head pose; every other item is
     * always enabled. An item counts as changed when any of its values is nonzero.
     */
    public final void updateItemStates(List list) {
        for (FaceAdjustRvItem item : (List<FaceAdjustRvItem>) list) {
            boolean enabled;
            if ("Face_Symmetry".equals(item.mItemId)) {
                FaceEffectParams face = this.currentFace;
                enabled = face != null && face.isHeadPoseValid();
            } else {
                enabled = true;
            }
            item.mEnabled = enabled;
            item.mChanged = !isValueDefault(item.mItemId);
        }
        RecyclerView.Adapter adapter = ((FaceAdjustFragment) (FaceAdjustView) view).faceAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        cancelAnimation();
        super.onDestroy();
    }

    /**
     * The top bar's compare icon (MultiTypeHandler2 kind 20): the original picture shows while it
     * is pressed, as on the other edit pages.
     */
    public final boolean handleTouch(MotionEvent event, View view) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
            setMaskEnabled(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setPressed(false);
            setMaskEnabled(false);
        }
        // Consuming every event keeps the rest of the gesture, including the release, coming to
        // this view.
        return true;
    }
}
