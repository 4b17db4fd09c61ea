/*
 * Runs a two-level body adjustment editor: a horizontal list of groups and, once a group is
 * opened, a horizontal list of its items, with a top seek bar from -100 to 100 and a touch
 * preview. The fragment only wires views and animations. BodyAdjustPresenter holds the adjustment
 * state and does the rendering and saving, and many of its calls reach back into this fragment.
 * Apply, cancel and back branch on whether the item list is visible: at item level they return to
 * the group list, and at group level they finish the whole edit with code 39. The isAnimating flag
 * is raised when a list switch starts, and while it is set, clicks, cancel and further switches
 * are ignored.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Action;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.itembean.BodyAdjustRvGroup;
import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;
import com.bravonex.pridavio.databinding.FragmentBodyAdjustBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.BodyAdjustGroupAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.BodyAdjustItemAdapter;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;
import com.bravonex.pridavio.widget.editcontrol.GrondContralView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BodyAdjustFragment
        extends BaseEditFragment<FragmentBodyAdjustBinding, OutlineHost, BodyAdjustPresenter>
        implements BodyAdjustView, View.OnClickListener {

    /**
     * Horizontal layout manager of the item list, created in onViewCreated and held as a field,
     * unlike the group list's manager.
     */
    public CenterLayoutManager itemLayoutManager;

    public BodyAdjustGroupAdapter groupAdapter;

    public BodyAdjustItemAdapter itemAdapter;

    /**
     * The showing half of the latest list switch; the switch's end listener is attached to it, and
     * onDestroyView cancels it.
     */
    public AnimatorSet groupAnimatorSet;

    /**
     * Raised at the start of showGroupList and showItemList; while true, onClick, cancelAdjust and
     * both switch methods return early.
     */
    public boolean isAnimating;
    /** Set while a body is picked without touching the item list and top bar (BodyAdjustTouchHandler). */
    public boolean ignoreSelection;

    /**
     * Holds the last screen width from DensityUtils, not an orientation constant; it starts at 0,
     * so the first configuration change with a nonzero width always triggers a relayout.
     */
    public int lastOrientation;

    /**
     * Set by showItemList to the opened group; while it is empty, getSelectedItem returns null.
     */
    public String currentGroupKey;

    /**
     * Loading dialog consulted by checkAndReloadGroups through isShowing and isStillLoading.
     */
    public LoadingFragment networkState;

    public String previousGroupKey = "";

    /**
     * The mask picture shown by the compare toggle; while empty the toggle shows the unadjusted
     * picture (BodyAdjustPresenter.onContrastChanged).
     */
    public String maskPath;

    /** The preview's size and image rect, as BodyAdjustPresenter reads them. */
    public final TouchControlView getEditorState() {
        return touchControlView;
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment ov) {
        // The presenter is tied to the view lifecycle owner, so it follows the fragment's view
        // rather than the fragment itself.
        return new BodyAdjustPresenter(this, getViewLifecycleOwner());
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentBodyAdjustBinding.inflate(inflater, parent, false);
    }

    @Override
    public final String getFragmentTag() {
        return "BodyAdjustFragment";
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment recreated from saved state builds no view; returning null means onViewCreated
        // never runs, so no adapters or listeners are set up for it.
        if (savedInstanceState != null) {
            AppUtils3.popBackStackToFragment(host, BodyAdjustFragment.class);
            return null;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        Logger2.log("BodyAdjustFragment", " onDestroyView " + groupAnimatorSet);
        // Listeners are removed before cancel because cancel also delivers end callbacks, which
        // would otherwise act on a view being destroyed.
        if (groupAnimatorSet != null) {
            groupAnimatorSet.removeAllListeners();
            groupAnimatorSet.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Undo and redo history can change while the fragment is paused, so their enabled state is
        // refreshed here.
        updateUndoRedo();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Item animators are turned off on both lists so selection changes redraw at once instead
        // of running change animations.
        groupAdapter = new BodyAdjustGroupAdapter(localeContext);
        binding.rvAdjustGroup.setAdapter(groupAdapter);
        binding.rvAdjustGroup.setItemAnimator(null);
        binding.rvAdjustGroup.setLayoutManager(new CenterLayoutManager(localeContext, LinearLayoutManager.HORIZONTAL, false));

        // Both lists share one click listener class; 0 marks the group list and 1 marks the item
        // list.
        groupAdapter.setOnItemClickListener(new BodyAdjustItemClickListener(this, 0));

        itemAdapter = new BodyAdjustItemAdapter(localeContext);
        binding.rvAdjustItem.setAdapter(itemAdapter);
        binding.rvAdjustItem.setItemAnimator(null);
        itemLayoutManager = new CenterLayoutManager(localeContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rvAdjustItem.setLayoutManager(itemLayoutManager);
        itemAdapter.setOnItemClickListener(new BodyAdjustItemClickListener(this, 1));

        // The bottom bar shows a single tab with no icon, indicator or help icon, titled with the
        // body adjust name until showItemList retitles it with the group name.
        ViewUtils.setVisible(binding.applyCancelCantainer.groundContral, true);
        GrondContralView groundContral = binding.applyCancelCantainer.groundContral;
        groundContral.showFirstTabOnly();
        groundContral.hideTabIcon();
        groundContral.hideIndicator();
        groundContral.setHelpIconVisible(false);
        groundContral.setFirstTabText(localeContext.getString(R.string.bottom_item_node_body_adjust));
        groundContral.setOnTabSelectedChangeListener(new TaskDispatcher2(4, this));

        // Loading starts here: the presenter's callable runs on the io scheduler and its result is
        // delivered to BodyAdjustCallback on the main thread, while errors are only logged.
        BodyAdjustPresenter bodyPresenter = presenter;
        PresenterSourceTask loadSource = new PresenterSourceTask(1, bodyPresenter);
        Observable loadTask = Observable.fromCallable(loadSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        BodyAdjustCallback onResult = new BodyAdjustCallback(bodyPresenter, 1);
        Consumer<Throwable> onError = e -> Logger2.error(e, "BodyAdjustFragment");
        Action onComplete = Functions.EMPTY_ACTION;
        loadTask.subscribe(new LambdaObserver(onResult, onError, onComplete, Functions.emptyConsumer()));

        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        binding.imgUndo.setOnClickListener(this);
        binding.imgRedo.setOnClickListener(this);

        binding.topContainer.setOnSeekBarUpDownListener(new MultiTypeHandler2(5, this));
        EditTopView topContainer = binding.topContainer;
        // The seek bar is symmetric around zero, starts at 0 and draws its progress from the
        // center, so negative and positive adjustments extend in opposite directions.
        topContainer.setSeekBarValue(-100, 100, 0);
        topContainer.binding.sbFirst.setZeroProgressInCenter(true);
        topContainer.setControlVisibilities(View.GONE, View.INVISIBLE, View.VISIBLE);
        topContainer.setSeekBarAttachValue(0, 0);
        topContainer.setOnClickAndProgressChangeListener(new MultiRoleDelegate(3, this));

        // Touch edits on the preview go to BodyAdjustTouchHandler until onRemoveFragment clears
        // the listener.
        touchControlView.setTouchType(1);
        touchControlView.setEditPropertyChangeListener(new BodyAdjustTouchHandler(this));
    }

    @Override
    public final void onRemoveFragment(Class componentDefinition) {
        super.onRemoveFragment(componentDefinition);
        // Clearing the listener stops preview touches from reaching this fragment once removal has
        // begun.
        touchControlView.setEditPropertyChangeListener(null);
    }

    /**
     * Returns null before any group is opened or when the selection is out of range; for example,
     * showItemList sets position -1 when no item is valid, and that yields null.
     */
    public final BodyAdjustRvItem getSelectedItem() {
        if (binding == null || itemAdapter == null || TextUtils.isEmpty(currentGroupKey)) {
            return null;
        }
        int selected = itemAdapter.getSelectedPosition();
        if (selected >= 0 && selected < itemAdapter.getData().size()) {
            return itemAdapter.getItem(selected);
        }
        return null;
    }

    @Override
    public final void onClick(View v) {
        // Every button is ignored while ProManager reports pro or while a list switch is
        // animating.
        boolean isPro = ProManager.getInstance().isPro();
        if (isPro || isAnimating) {
            return;
        }

        int id = v.getId();
        if (id == R.id.iv_btn_cancel) {
            cancelAdjust();
            return;
        }

        if (id == R.id.iv_btn_apply) {
            // While the unlock view is showing, apply does not save; it opens a confirm dialog
            // that carries the current items and selected position, and plays a bounce animation.
            if (hostActivity.isUnlockShowing()) {
                int currentPos = itemAdapter.getSelectedPosition();
                List<BodyAdjustRvItem> items = itemAdapter.getData();
                showConfirmDialog(localeContext.getString(R.string.bottom_navigation_edit_adjust),
                        new ApplySelectionAction(this, items, currentPos, 1));
                hostActivity.playBounceAnimation();
                return;
            }

            // Item level: apply either drops an empty change or saves the current item's
            // adjustment.
            if (binding.rvAdjustItem.getVisibility() == View.VISIBLE) {
                BodyAdjustPresenter bodyPresenter = presenter;
                ExtendableMarker presenterView = (ExtendableMarker) bodyPresenter.view;
                if (!bodyPresenter.edited) {
                    CropParams adjustState = bodyPresenter.adjustState;
                    // The state counts as unchanged when it is missing, or when the absolute
                    // offset is below 0.005 and there are no detail entries; an offset of 0.003
                    // with null detail is unchanged, while 0.01 is not.
                    boolean unchanged = adjustState == null
                            || (Math.abs(adjustState.offset) < 0.005F
                            && (adjustState.detail == null || adjustState.detail.isEmpty()));
                    // Nothing was adjusted: go back to the group list without saving
                    if (unchanged) {
                        // Clearing the renderer's first slot and the item id, then rendering and
                        // resetting, drops the pending edit before the view returns to the groups.
                        bodyPresenter.renderer.first = null;
                        CropParams itemState = bodyPresenter.adjustState;
                        if (itemState != null) {
                            itemState.itemId = "";
                        }
                        bodyPresenter.updateRender();
                        if (bodyPresenter.adjustState != null) {
                            bodyPresenter.adjustState.reset();
                        }
                        ((BodyAdjustFragment) presenterView).showGroupList();
                        ((BaseEditFragment) presenterView).requestRender();
                        return;
                    }
                }
                // The analytics material name carries the opened group's key.
                Analytics.setMaterialName("BodyAdjust_" + ((BodyAdjustFragment) presenterView).currentGroupKey);
                CropParams currentState = bodyPresenter.adjustState;
                // The item id is recorded in usedItemIds so the group-level apply can report it
                // later; it is read before the next lines clear it.
                if (currentState != null && !TextUtils.isEmpty(currentState.itemId)) {
                    bodyPresenter.usedItemIds.add(bodyPresenter.adjustState.itemId);
                }
                // The same cleanup as the unchanged case follows, after which item 4 is shown and
                // saving is handed to a presenter background task.
                bodyPresenter.renderer.first = null;
                CropParams itemState = bodyPresenter.adjustState;
                if (itemState != null) {
                    itemState.itemId = "";
                }
                ((BaseEditFragment) presenterView).setItemVisible(4, true);
                bodyPresenter.submitBackgroundTask(new PresenterRunnable(7, bodyPresenter));
            } else {
                BodyAdjustPresenter bodyPresenter = presenter;
                // Group level: ids are gathered into a LinkedHashSet, which drops duplicates and
                // keeps insertion order. The set takes item-level applies first, then every item
                // whose value AdjustCompareUtils finds different from currentValues. One BodySave
                // event is logged per id, and presenter.onProgressChanged(39) then finishes the
                // edit.
                Set<String> usedIds = new LinkedHashSet<>(bodyPresenter.usedItemIds);
                List<BodyAdjustRvGroup> groups = bodyPresenter.groupList;
                if (groups != null) {
                    for (BodyAdjustRvGroup group : groups) {
                        if (group == null || group.mItems == null) {
                            continue;
                        }
                        for (BodyAdjustRvItem item : group.mItems) {
                            if (AdjustCompareUtils.compare(item, bodyPresenter.currentValues) != 0) {
                                usedIds.add(item.mItemId);
                            }
                        }
                    }
                }
                for (String itemId : new ArrayList<>(usedIds)) {
                    Analytics.logEvent(localeContext, "BodySave", itemId);
                }
                presenter.onProgressChanged(39);
            }
            return;
        }

        if (id == R.id.imgUndo) {
            // Undo runs only when history allows it, but the click is logged either way.
            BackForwardManager backForwardManager = presenter.adjustGroup;
            if (backForwardManager.canUndo()) {
                backForwardManager.undo();
            }
            Analytics.logEvent(localeContext, "PhotoClick", "Undo");
            return;
        }

        if (id == R.id.imgRedo) {
            BackForwardManager backForwardManager = presenter.adjustGroup;
            if (backForwardManager.canRedo()) {
                backForwardManager.redo();
            }
            Analytics.logEvent(localeContext, "PhotoClick", "Redo");
            return;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Screen width is the change signal: a rotation swaps width and height, so the new width
        // differs and PostLayoutAction 0 runs after the next layout pass.
        int newOrientation = DensityUtils.getScreenWidth(localeContext);
        if (lastOrientation != newOrientation) {
            lastOrientation = newOrientation;
            runAfterLayout(new PostLayoutAction(this, 0));
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back is always consumed. While the editor is busy it does nothing else; otherwise it acts
        // like the cancel button.
        if (isUiBusy()) {
            return true;
        }
        cancelAdjust();
        return true;
    }

    public final void cancelAdjust() {
        if (isAnimating) {
            return;
        }
        hideUnlockView();

        // Item level: the pending edit is discarded and the view returns to the groups; at group
        // level the presenter cancels the whole edit.
        if (binding.rvAdjustItem.getVisibility() == View.VISIBLE) {
            BodyAdjustPresenter bodyPresenter = presenter;
            ExtendableMarker presenterView = (ExtendableMarker) bodyPresenter.view;
            bodyPresenter.renderer.first = null;
            CropParams itemState = bodyPresenter.adjustState;
            if (itemState != null) {
                itemState.itemId = "";
            }
            CropParams adjustState = bodyPresenter.adjustState;
            // Swap the current image size with the one saved in the state and refit the preview
            if (adjustState != null && GlUtils.isValid(adjustState.savedSize)) {
                // The current image size is the one a height change last set (MultiRoleDelegate).
                ImageSize currentSize = new ImageSize(bodyPresenter.adjustState.imageWidth, bodyPresenter.adjustState.imageHeight);
                ImageSize savedSize = bodyPresenter.adjustState.savedSize;
                bodyPresenter.adjustState.savedSize = currentSize;
                int width = savedSize.width;
                int height = savedSize.height;
                bodyPresenter.graphicItem.updateContainerSize(width, height);
                bodyPresenter.adjustState.imageWidth = width;
                bodyPresenter.adjustState.imageHeight = height;
                BaseEditFragment fragment = (BodyAdjustFragment) presenterView;
                Rect previewRect = AudioUtils.centerCropRect(fragment.touchControlView.getContainerSize(), width * 1.0F / height);
                fragment.touchControlView.setPreViewRect(previewRect);
            }
            ((BodyAdjustFragment) presenterView).showGroupList();
            bodyPresenter.updateRender();
            if (bodyPresenter.adjustState != null) {
                bodyPresenter.adjustState.reset();
            }
            ((BaseEditFragment) presenterView).requestRender();
        } else {
            presenter.onCancel(39);
        }
    }

    public final void showGroupList() {
        if (isAnimating || isDetached() || itemAdapter == null || binding == null) {
            return;
        }
        isAnimating = true;

        // Both movements use half the group list's height, using integer division, so a height of
        // 101 gives an offset of 50.
        int translationY = binding.rvAdjustGroup.getHeight();

        // The item list drops and fades out over 150 ms. The group list rises and fades in over
        // 150 ms, starting 100 ms after, so the two overlap for 50 ms and the whole switch takes
        // 250 ms.
        ObjectAnimator animatorRvItemY = ObjectAnimator.ofFloat(binding.rvAdjustItem, "translationY",
                new float[] { 0, translationY / 2 });
        ObjectAnimator animatorRvItemAlpha = ObjectAnimator.ofFloat(binding.rvAdjustItem, "alpha",
                new float[] { 1f, 0 });
        AnimatorSet hideItemsAnimatorSet = new AnimatorSet();
        hideItemsAnimatorSet.setDuration(150);
        hideItemsAnimatorSet.playTogether(animatorRvItemY, animatorRvItemAlpha);

        ObjectAnimator animatorRvGroupY = ObjectAnimator.ofFloat(binding.rvAdjustGroup, "translationY",
                new float[] { translationY / 2, 0f });
        ObjectAnimator animatorRvGroupAlpha = ObjectAnimator.ofFloat(binding.rvAdjustGroup, "alpha",
                new float[] { 0, 1f });
        groupAnimatorSet = new AnimatorSet();
        groupAnimatorSet.setDuration(150);
        groupAnimatorSet.playTogether(animatorRvGroupY, animatorRvGroupAlpha);

        AnimatorSet containerAnimatorSet = new AnimatorSet();
        isAnimating = true;
        containerAnimatorSet.play(hideItemsAnimatorSet);
        containerAnimatorSet.play(groupAnimatorSet).after(100);
        containerAnimatorSet.start();

        // The end listener sits on the showing half, which finishes last, at 250 ms.
        groupAnimatorSet.addListener(new FragmentAnimationListener(0, this));
    }

    /**
     * When nativeLoaded is true, this blocks on both model checks and posts PostLayoutAction 1
     * only if both are ready and the loading dialog is showing. When it is false and the dialog is
     * still loading, it posts PostLayoutAction 2 and, unless the fragment is being removed, shows
     * the open-network toast.
     */
    public final void checkAndReloadGroups(boolean nativeLoaded) {
        if (nativeLoaded) {
            boolean firstReady = (Boolean) ModelUtils.faceModels(localeContext).blockingGet();
            boolean secondReady = (Boolean) ModelUtils.ckptModels(localeContext).blockingGet();
            boolean faceMatteReady = firstReady && secondReady;
            if (faceMatteReady && networkState != null && networkState.isShowing()) {
                mainHandler.post(new PostLayoutAction(this, 1));
            }
        } else if (networkState != null && networkState.isStillLoading()) {
            mainHandler.post(new PostLayoutAction(this, 2));
            if (!isRemoving()) {
                CommonUtils.showCenterToast(0, getString(R.string.open_network));
            }
        }
    }

    public final void updateUndoRedo() {
        // Skipped while the fragment is being removed or has no view, since the buttons belong to
        // the binding.
        if (isRemoving() || binding == null) {
            return;
        }
        binding.imgUndo.setEnabled(presenter.adjustGroup.canUndo());
        binding.imgRedo.setEnabled(presenter.adjustGroup.canRedo());
    }

    public final void setTopProgress(int progress) {
        // Sets the first seek bar's progress; callers pass values in the -100 to 100 range set in
        // onViewCreated.
        binding.topContainer.setSeekBarProgress(progress, 0);
    }

    public final void showItemList(String groupKey, List<BodyAdjustRvItem> items) {
        // The switch is refused while another one runs or when the view is gone, and only a log
        // line records it.
        if (isAnimating || isDetached() || itemAdapter == null || binding == null) {
            Logger2.log("BodyAdjustFragment", "showItemRecyclerView " + " isDetached() " + isDetached() + " isRemoving() " + isRemoving());
            return;
        }
        isAnimating = true;
        // Only the Body_Figure group has its items' changed flags refreshed by the presenter, and
        // this happens before the adapter receives them.
        if (TextUtils.equals(groupKey, "Body_Figure")) {
            presenter.updateChangedFlags(items);
        }
        itemAdapter.setNewData(items);

        int currentGroupHeight = binding.rvAdjustGroup.getHeight();

        // This mirrors showGroupList: the groups drop by half their height and fade out, and the
        // items rise and fade in 100 ms later.
        ObjectAnimator animatorRvGroupY = ObjectAnimator.ofFloat(binding.rvAdjustGroup, "translationY", new float[]{0, currentGroupHeight / 2});
        ObjectAnimator animatorRvGroupAlpha = ObjectAnimator.ofFloat(binding.rvAdjustGroup, "alpha", new float[]{1f, 0});
        AnimatorSet hideAnimatorSet = new AnimatorSet();
        hideAnimatorSet.setDuration(150);
        hideAnimatorSet.playTogether(animatorRvGroupY, animatorRvGroupAlpha);

        ObjectAnimator animatorRvItemY = ObjectAnimator.ofFloat(binding.rvAdjustItem, "translationY", new float[]{currentGroupHeight / 2, 0f});
        ObjectAnimator animatorRvItemAlpha = ObjectAnimator.ofFloat(binding.rvAdjustItem, "alpha", new float[]{0, 1f});
        groupAnimatorSet = new AnimatorSet();
        groupAnimatorSet.setDuration(150);
        groupAnimatorSet.playTogether(animatorRvItemY, animatorRvItemAlpha);
        AnimatorSet set = new AnimatorSet();
        set.play(hideAnimatorSet);
        set.play(groupAnimatorSet).after(100);
        set.start();

        BodyAdjustPresenter presenter = this.presenter;
        new Rect(((BodyAdjustFragment) (ExtendableMarker) presenter.view).touchControlView.getPreviewRect());
        // Opening a group clears the presenter's edited flag, so an apply with no real change goes
        // back without saving; a background storage task starts as well.
        presenter.edited = false;
        presenter.submitBackgroundTask(new StorageConfigManager(presenter));

        currentGroupKey = groupKey;
        // The help icon is hidden only for Body_Figure, and the tab is retitled with the localized
        // group key.
        boolean isBody = TextUtils.equals(groupKey, "Body_Figure");
        String groupNameDisplay = StringUtils.localize(localeContext, groupKey);
        GrondContralView groundContral = binding.applyCancelCantainer.groundContral;
        groundContral.setHelpIconVisible(!isBody);
        groundContral.setFirstTabText(groupNameDisplay);

        // At item level, redo is removed from the layout and undo is only hidden, so undo still
        // takes up its space.
        ViewUtils.setVisibility(View.GONE, binding.imgRedo);
        ViewUtils.setVisibility(View.INVISIBLE, binding.imgUndo);

        // Select the first item that holds a valid adjustment
        List<BodyAdjustRvItem> data = itemAdapter.getData();
        // The first valid item is selected; for items [invalid, valid, valid] that is position 1.
        // If none is valid, the selection becomes -1, the list scrolls to the start and the seek
        // bar is hidden.
        int targetPosition = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).mValid) {
                targetPosition = i;
                break;
            }
        }
        if (targetPosition == -1) {
            itemAdapter.setSelectedPosition(-1);
            binding.rvAdjustItem.scrollToPosition(0);
            binding.topContainer.setSeekBarVisibility(View.INVISIBLE, 0);
        } else {
            itemAdapter.setSelectedPosition(targetPosition);
            binding.rvAdjustItem.scrollToPosition(targetPosition);
            binding.topContainer.setSeekBarVisibility(View.VISIBLE, 0);
            BodyAdjustRvItem item = itemAdapter.getItem(targetPosition);
            // The presenter loads the chosen item without the selection side effect that the false
            // flag turns off, and the seek bar is reset to 0.
            presenter.selectItem(item, false);
            setTopProgress(0);
        }

        // A visible item list is what makes apply, cancel and back take their item-level branches.
        binding.rvAdjustItem.setVisibility(View.VISIBLE);
        groupAnimatorSet.addListener(new BodyAdjustAnimatorListener(this));
    }
}
