/*
 * Runs the adjust editing panel: a horizontal list of adjustment items, a top bar of up to three
 * seek bars, and bottom apply/cancel buttons with ground tabs. Most of the work is handed to an
 * ImageAdjustPresenter, or to an ImagePipAdjustPresenter in single-page mode. onViewCreated builds
 * the adapter, wires every listener and asks the presenter to build the items. bindAdjustValues
 * then maps the selected item's adjust type to one AdjustResult field and sets up the seek bars
 * for it. The fragment registers on the app event bus in onViewCreated and unregisters in
 * removeFragment; while registered, selection and swap events rebuild the list when the presenter
 * reports it locked.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.SelectedItemChangedEvent;
import com.bravonex.pridavio.data.event.SwapGridItemEvent;
import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.databinding.ActivityEditBinding;
import com.bravonex.pridavio.databinding.FragmentAdjustBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageAdjustAdapter;
import com.bravonex.pridavio.ui.fragment.edit.adjust.FlashFragment;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.editcontrol.GrondContralView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.List;
import kotlin.collections.CollectionsKt;
import org.greenrobot.eventbus.Subscribe;

public class AdjustFragment extends BaseEditFragment<FragmentAdjustBinding, ServiceCallback, ImageAdjustPresenter> implements ServiceCallback, View.OnClickListener, FragmentExitListener {
    /**
     * Read from the Key.Image.Auto.Jump argument. The value 45 lets showFlashIfNeeded open the
     * flash page and stops the help hint from being posted.
     */
    public int autoJumpType;
    /**
     * Cancelled in onDestroyView when it is set, so the task stops with the view.
     */
    public AsyncTask2 asyncTask;
    public ImageAdjustAdapter adapter;
    /** The adjust list under the name ImageEditorHolder reads (= adapter, set with it). */
    public ImageAdjustAdapter colorAdapter;
    /** The host activity and the page's context under the names ImageEditorHolder reads (= host, localeContext; set in onViewCreated). */
    public androidx.appcompat.app.AppCompatActivity activity;
    public android.content.Context context;
    /**
     * Created in onViewCreated with orientation 0 and no reverse layout, and attached to the
     * adjust list.
     */
    public CenterLayoutManager layoutManager;
    /**
     * Set from the page_type argument in createPresenter and forwarded to the flash page. The
     * value 1 selects single-page mode (see isSinglePage).
     */
    public int pageType;

    @Override
    public final boolean onFragmentExit(String str) {
        // Committing a removal after the activity has saved its state would fail, so in that case
        // removal waits until resume; otherwise this fragment is removed at once.
        if (this.host.getSupportFragmentManager().isStateSaved()) {
            runWhenResumed(new TaskDispatchRunnable(1, this));
        } else {
            AppUtils3.removeFragmentByClass(this.host, getClass());
        }
        // After a child page exits, the first two list items are re-flagged from the presenter's
        // first setting: item 0 is marked changed for a non-default HSL, item 1 for a changed
        // curve.
        ImageAdjustPresenter imageAdjustPresenter = (ImageAdjustPresenter) this.presenter;
        AdjustResult firstSetting = imageAdjustPresenter.getFirstSetting();
        if (firstSetting != null) {
            boolean z = !firstSetting.hsl.isDefault();
            boolean f = firstSetting.isCurveChanged();
            AdjustFragment adjustFragment = (AdjustFragment) imageAdjustPresenter.view;
            List data = adjustFragment.adapter.getData();
            // A list with fewer than two items is left alone, so indexes 0 and 1 are never read
            // out of range.
            if (data.size() >= 2) {
                ((AdjustRvItem) data.get(0)).mChanged = z;
                ((AdjustRvItem) data.get(1)).mChanged = f;
                adjustFragment.adapter.notifyItemChanged(0);
                adjustFragment.adapter.notifyItemChanged(1);
            }
        }
        // Refreshes the top controls and the ground type after the flags change. Returning true
        // reports the exit as handled.
        updateTopViewVisibility();
        ((ImageAdjustPresenter) this.presenter).updateGroundType();
        return true;
    }

    @Override
    public final BasePresenter createPresenter(BaseMvpFragment presenterArgs) {
        ServiceCallback serviceCallback = (ServiceCallback) presenterArgs;
        // pageType must be read before the presenter is chosen, because isSinglePage depends on
        // it. With no arguments pageType stays 0, and the multi-page ImageAdjustPresenter is
        // built.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            this.pageType = bundle.getInt("page_type");
        }
        if (isSinglePage()) {
            return new ImagePipAdjustPresenter(this, getViewLifecycleOwner());
        }
        return new ImageAdjustPresenter(this, getViewLifecycleOwner());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the background task so it does not outlive the view it updates.
        AsyncTask2 asyncTask = this.asyncTask;
        if (asyncTask != null) {
            asyncTask.cancel();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores the selected list position; onViewCreated reads it back to restore the selection
        // in the new adapter.
        bundle.putInt("position", this.adapter.getSelectedPosition());
    }

    @Override
    public final int getContentHeight() {
        // The result is the base margin plus the base padding, plus 48 dp when the second seek bar
        // is visible (0 is View.VISIBLE). Example: margin 100, padding 20 and 48 dp at 3x density
        // (144 px) gives 264 px; with the bar hidden it gives 120.
        int visibility = ((FragmentAdjustBinding) this.binding).topContainer.binding.sbSecond.getVisibility();
        int i = this.topMarginBase;
        int i2 = this.topPaddingBase;
        if (visibility == 0) {
            return DensityUtils.dpToPx(this.localeContext, 48.0f) + (i + i2);
        }
        return i + i2;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Copies the host and its context into the public fields that other classes read.
        this.activity = this.host;
        this.context = this.localeContext;
        BaseBundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.autoJumpType = bundle2.getInt("Key.Image.Auto.Jump");
        }
        AppEventBus.register(this);
        // -1 means no restored selection. On recreation the position saved by onSaveInstanceState
        // is used instead.
        int i = -1;
        if (bundle != null) {
            i = bundle.getInt("position");
        }
        // The adapter starts with the restored selection, and one instance is shared by both
        // adapter fields.
        ImageAdjustAdapter imageAdjustAdapter = new ImageAdjustAdapter(this.localeContext, i);
        this.adapter = imageAdjustAdapter;
        this.colorAdapter = imageAdjustAdapter;
        ((FragmentAdjustBinding) this.binding).rvAdjust.setAdapter(imageAdjustAdapter);
        ((FragmentAdjustBinding) this.binding).rvAdjust.setItemAnimator(null);
        this.layoutManager = new CenterLayoutManager(this.localeContext, 0, false);
        ((FragmentAdjustBinding) this.binding).rvAdjust.setLayoutManager(this.layoutManager);
        this.adapter.setOnItemClickListener(new AdjustCallback(this));
        ViewUtils.setVisible(((FragmentAdjustBinding) this.binding).applyCancelCantainer.groundContral, true);
        // With no valid item, or in single-page mode, the tab bar is cut down to one tab labelled
        // with the adjust title. That tab has no indicator and no icon and does not respond to
        // touch.
        if (!((ImageAdjustPresenter) this.presenter).hasValidItem() || isSinglePage()) {
            GrondContralView grondContralView = ((FragmentAdjustBinding) this.binding).applyCancelCantainer.groundContral;
            grondContralView.showFirstTabOnly();
            grondContralView.disableTabInteraction();
            grondContralView.hideIndicator();
            grondContralView.hideTabIcon();
            grondContralView.setFirstTabText(this.localeContext.getString(R.string.bottom_navigation_edit_adjust));
        }
        updateResetButton(((ImageAdjustPresenter) this.presenter).hasChanges());
        // In the top control visibilities, 0 shows and 8 hides. The third control shows only when
        // the presenter has changes. The second shows when there is no valid item or the restored
        // position is past 1. Example: restored position 3, a valid item and no changes gives (0,
        // 0, 8).
        int i2 = 8;
        int i3 = ((ImageAdjustPresenter) this.presenter).hasChanges() ? 0 : 8;
        EditTopView editTopView = ((FragmentAdjustBinding) this.binding).topContainer;
        if (!((ImageAdjustPresenter) this.presenter).hasValidItem() || i > 1) {
            i2 = 0;
        }
        editTopView.setControlVisibilities(0, i2, i3);
        editTopView.resetSeekBarGradient();
        editTopView.binding.sbFirst.setProgressBackgroundColorRes(R.color.translucent_white);
        ((ImageAdjustPresenter) this.presenter).updateGroundType();
        // Single-page mode uses touch type 3, binds the presenter's sticker as the selected item
        // when there is one, and turns off container handling and swapping.
        if (isSinglePage()) {
            this.touchControlView.setTouchType(3);
            EditableSticker editableSticker = ((ImagePipAdjustPresenter) this.presenter).mContainerItem;
            if (editableSticker != null) {
                this.touchControlView.setSelectedBoundItem(editableSticker);
            }
            this.touchControlView.setCanHandleContainer(false);
            this.touchControlView.setSwapEnable(false);
        }
        ((FragmentAdjustBinding) this.binding).topContainer.setOnClickAndProgressChangeListener(new ImageEditorHolder(3, this));
        ((FragmentAdjustBinding) this.binding).topContainer.setUpActionListener(new StorageConfigManager(this));
        ((FragmentAdjustBinding) this.binding).applyCancelCantainer.groundContral.setOnTabSelectedChangeListener(new AdjustCallback(this));
        ((FragmentAdjustBinding) this.binding).applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        ((FragmentAdjustBinding) this.binding).applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        ((ImageAdjustPresenter) this.presenter).buildItems();
        // The help hint is posted only outside single-page mode, with a valid item, while the
        // HasShowedAdjustHelp preference is false, and when the page was not auto-jumped with type
        // 45. Posting to the main handler runs it on a later pass of the message loop.
        if (!isSinglePage() && ((ImageAdjustPresenter) this.presenter).hasValidItem() && !Preferences.getBoolean("HasShowedAdjustHelp", false) && this.autoJumpType != 45) {
            this.mainHandler.post(new TaskRunner2(2, this));
        }
        // Results sent under the FlashFragment key reach this listener only while the view
        // lifecycle is active; the listener is removed with the view.
        this.host.getSupportFragmentManager().setFragmentResultListener("FlashFragment", getViewLifecycleOwner(), new AdjustCallback(this));
    }

    @Override
    public final boolean isSwipeEnabled() {
        // Swiping is allowed everywhere except in single-page mode.
        return true ^ isSinglePage();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A restored instance first brings itself back to the top of the fragment stack; after
        // that the flash page may open automatically.
        if (bundle != null) {
            AppUtils3.restoreTopFragment(this.host, this);
        }
        showFlashIfNeeded();
    }

    @Override
    public final void removeFragment(Class cls) {
        // Restores the mask, clears the unlock prompt and its remove listener, and resets the
        // collage selection. The event bus is unregistered before the base removal, so no event
        // arrives after that point.
        this.presenter.setMaskEnabled(true);
        hideUnlockView();
        this.hostActivity.clearUnlockView();
        ((ActivityEditBinding) this.hostActivity.binding).unlockRemove.setOnClickListener(null);
        this.presenter.resetCollageSelection();
        AppEventBus.unregister(this);
        super.removeFragment(cls);
    }

    public final void showFlashIfNeeded() {
        String name;
        ContainerItem containerItem;
        // The flash page opens automatically only when all of these hold: none is already attached
        // under its class name, the auto-jump type is 45, the fragment was not restored, and the
        // presenter's first param exists with an empty title.
        if (((FlashFragment) this.host.getSupportFragmentManager().findFragmentByTag(FlashFragment.class.getName())) == null && this.autoJumpType == 45 && !this.isRestored) {
            StringPair firstParam = ((ImageAdjustPresenter) this.presenter).getFirstParam();
            if (firstParam != null && TextUtils.isEmpty(firstParam.title)) {
                AbstractEditPresenter abstractEditPresenter = (ImageAdjustPresenter) this.presenter;
                boolean isSinglePage = isSinglePage();
                String str = "";
                // The name comes from the edited item. In single-page mode it is the selected
                // sticker's name; otherwise it is the image path of the grid item being edited.
                // When there is no container it stays empty.
                if (!(abstractEditPresenter.graphicItem == null || (containerItem = abstractEditPresenter.graphicItem) == null)) {
                    if (isSinglePage) {
                        EditableSticker selected = containerItem.getCurrentEditable().getSelected();
                        if (selected != null) {
                            str = selected.name;
                        }
                        name = str;
                    } else {
                        GridImageItem editingGridItem = containerItem.getEditingGridItem();
                        if (editingGridItem != null) {
                            name = editingGridItem.imagePath;
                        } else {
                            name = str;
                        }
                    }
                    str = name;
                }
                // An empty name, whether from no selection or no grid item, keeps the flash page
                // closed.
                if (!TextUtils.isEmpty(str)) {
                    openFlashFragment(true);
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Taps are ignored while the animator reports that it is busy.
        if (!Animator2.getInstance().isBusy()) {
            int id = view.getId();
            if (id == R.id.iv_btn_cancel) {
                // Cancel is passed to the presenter with mode 2, the same mode onBackPressed uses.
                this.presenter.onCancel(2);
            } else if (id == R.id.iv_btn_apply) {
                // While the unlock prompt is showing, apply does not save. It opens a confirmation
                // dialog whose confirm runs ClickDispatcher4 with action 0 on the root view, and
                // the unlock view bounces. Otherwise progress is committed with mode 2 and a Save
                // event is logged.
                if (this.hostActivity.isUnlockShowing()) {
                    showConfirmDialog(this.localeContext.getString(R.string.bottom_navigation_edit_adjust), () -> new ClickDispatcher4(0, this).onClick(getView()));
                    this.hostActivity.playBounceAnimation();
                    return;
                }
                ((ImageAdjustPresenter) this.presenter).onProgressChanged(2);
                Analytics.logEvent(this.localeContext, "AdjustClick", "Save");
            }
        }
    }

    @Subscribe
    public void onEvent(SelectedItemChangedEvent selectedItemChangedEvent) {
        // When the presenter is locked outside single-page mode, the list is rebuilt on event type
        // 3 with a different item, or on type 0 or 5. Otherwise, when everything is locked, it is
        // rebuilt on type 4 with a different item, or on type 0 or 5. Each rebuild refreshes the
        // adjust list, rebuilds the items and updates the reset button.
        if (((ImageAdjustPresenter) this.presenter).isLocked() && !isSinglePage()) {
            if ((selectedItemChangedEvent.getType() == 3 && !selectedItemChangedEvent.isSelectSameItem()) || selectedItemChangedEvent.getType() == 0 || selectedItemChangedEvent.getType() == 5) {
                ((ImageAdjustPresenter) this.presenter).refreshAdjustList();
                ((ImageAdjustPresenter) this.presenter).buildItems();
                updateResetButton(((ImageAdjustPresenter) this.presenter).hasChanges());
            }
        } else if (((ImageAdjustPresenter) this.presenter).isAllLocked() && ((selectedItemChangedEvent.getType() == 4 && !selectedItemChangedEvent.isSelectSameItem()) || selectedItemChangedEvent.getType() == 0 || selectedItemChangedEvent.getType() == 5)) {
            ((ImageAdjustPresenter) this.presenter).refreshAdjustList();
            ((ImageAdjustPresenter) this.presenter).buildItems();
            updateResetButton(((ImageAdjustPresenter) this.presenter).hasChanges());
        }
        // Logged for every event, whether or not a rebuild took place.
        Logger2.log("AdjustFragment", " onSelectedEditItem");
    }

    public final void updateResetButton(boolean z) {
        // Nothing is done once the binding is null, so the method can be called when there is no
        // view.
        if (this.binding != null) {
            ((FragmentAdjustBinding) this.binding).topContainer.setResetBtnEnable(z);
        }
    }

    @Override
    public final String getFragmentTag() {
        return "AdjustFragment";
    }

    public final boolean isSinglePage() {
        return this.pageType == 1;
    }

    /**
     * The method stops at the first item whose adjust type matches; if none matches, the list is
     * left untouched.
     */
    public final void setItemChanged(int i, boolean z) {
        List data = this.adapter.getData();
        // Type 13 is shown by the combined item of type 17
        if (i == 13) {
            i = 17;
        }
        int i2 = 0;
        while (true) {
            if (i2 >= data.size()) {
                break;
            }
            AdjustRvItem adjustRvItem = (AdjustRvItem) data.get(i2);
            if (adjustRvItem.mAdjustType == i) {
                // Only a real change to the flag redraws the item and updates the ground type.
                // Example: setItemChanged(13, true) sets the type-17 item, and a second identical
                // call does nothing.
                if (adjustRvItem.mChanged != z) {
                    adjustRvItem.mChanged = z;
                    this.adapter.notifyItemChanged(i2);
                    ((ImageAdjustPresenter) this.presenter).updateGroundType();
                }
                break;
            } else {
                i2++;
            }
        }
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentAdjustBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Enables the first item of type 19 and redraws it; if no such item exists, nothing happens.
     */
    public final void enableHelpItem() {
        List data = this.adapter.getData();
        int i = 0;
        while (true) {
            if (i >= data.size()) {
                break;
            } else if (((AdjustRvItem) data.get(i)).mAdjustType == 19) {
                ((AdjustRvItem) data.get(i)).mEnable = true;
                this.adapter.notifyItemChanged(i);
                break;
            } else {
                i++;
            }
        }
    }

    public final void openFlashFragment(boolean z) {
        // The flash page receives the presenter's current ground type, this page's type, and
        // whether it was opened automatically.
        ImageAdjustPresenter imageAdjustPresenter = (ImageAdjustPresenter) this.presenter;
        imageAdjustPresenter.getClass();
        Bundle bundle = new Bundle();
        bundle.putInt("Key.Ground.Type", imageAdjustPresenter.groundType);
        bundle.putInt("page_type", this.pageType);
        bundle.putBoolean("ARGUMENTS_IMAGE_AUTO_OPEN", z);
        this.openFragment(FlashFragment.class, bundle);
    }

    public final void setProgressCanUse(boolean z) {
        Logger2.log("TAG", "canUse=" + z);
        // When the binding or top container is missing, the call is recorded as a non-fatal
        // exception and nothing else is done. Otherwise the flag is applied to all three seek
        // bars.
        if (this.binding == null || ((FragmentAdjustBinding) this.binding).topContainer == null) {
            Analytics.recordException(new Exception("progressBarCanUse mViewBinding.topContainer = null"), null, "");
            return;
        }
        EditTopView editTopView = ((FragmentAdjustBinding) this.binding).topContainer;
        editTopView.binding.sbFirst.setCanUse(z);
        editTopView.binding.sbSecond.setCanUse(z);
        editTopView.binding.sbThird.setCanUse(z);
    }

    public final void bindAdjustValues(AdjustResult adjustResult, boolean z) {
        // Nothing happens if the adapter, the binding or the result is null.
        if (!(this.adapter == null || this.binding == null || adjustResult == null)) {
            int selectedPosition = this.adapter.getSelectedPosition();
            // With no selection, meaning a negative position, the first seek bar is hidden and
            // nothing is bound.
            if (selectedPosition < 0) {
                ((FragmentAdjustBinding) this.binding).topContainer.setSeekBarVisibility(8, 0);
                return;
            }
            // The attach value stays Integer.MIN_VALUE for ranges whose minimum is 0 or more. A
            // range with a negative minimum, such as [-50, 50], attaches at 0.
            int i = Integer.MIN_VALUE;
            ((FragmentAdjustBinding) this.binding).topContainer.setSeekBarVisibility(0, 0);
            AdjustRvItem adjustRvItem = (AdjustRvItem) this.adapter.getItem(selectedPosition);
            if (adjustRvItem != null) {
                // The item's progress type gives a [min, max] range for the first bar, and the
                // second bar is hidden by default. The ground tabs are shown again here; types 4
                // and 6 may hide them.
                int[] progressRange = NetworkUtils.getProgressRange(adjustRvItem.mProgressType);
                ((FragmentAdjustBinding) this.binding).topContainer.setSeekBarVisibility(8, 1);
                EditTopView editTopView = ((FragmentAdjustBinding) this.binding).topContainer;
                editTopView.setSeekBarValue(progressRange[0], progressRange[1], 0);
                editTopView.binding.sbFirst.setZeroProgressInCenter(adjustRvItem.mZeroProgress);
                ViewUtils.setVisible(((FragmentAdjustBinding) this.binding).applyCancelCantainer.groundContral, true);
                if (progressRange[0] < 0) {
                    i = 0;
                }
                ((FragmentAdjustBinding) this.binding).topContainer.setSeekBarAttachValue(i, 3);
                AdjustResult groundSetting = null;
                // Most cases reset the gradient and load one AdjustResult field into the first
                // bar. Types 9, 12, 15, 16, 18 and any other unlisted type get the range only and
                // no progress.
                switch (adjustRvItem.mAdjustType) {
                    case 0:
                        EditTopView editTopView2 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView2.resetSeekBarGradient();
                        editTopView2.setSeekBarProgress(adjustResult.exposure, 0);
                        break;
                    case 1:
                        EditTopView editTopView3 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView3.resetSeekBarGradient();
                        editTopView3.setSeekBarProgress(adjustResult.contrast, 0);
                        break;
                    case 2:
                        EditTopView editTopView4 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView4.resetSeekBarGradient();
                        editTopView4.setSeekBarProgress(adjustResult.shadows, 0);
                        break;
                    case 3:
                        EditTopView editTopView5 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView5.resetSeekBarGradient();
                        editTopView5.setSeekBarProgress(adjustResult.grain, 0);
                        break;
                    case 4:
                        // Types 4 and 6 read from the ground property of the first adjust item
                        // instead of adjustResult. An empty item list gives null, and the bar is
                        // then left unset.
                        FilterProperty filterProperty2 = (FilterProperty) CollectionsKt.getOrNull(this.presenter.getAdjustItems(), 0);
                        if (filterProperty2 != null) {
                            groundSetting = filterProperty2.groundProperty;
                        }
                        if (groundSetting != null) {
                            EditTopView editTopView6 = ((FragmentAdjustBinding) this.binding).topContainer;
                            editTopView6.resetSeekBarGradient();
                            editTopView6.setSeekBarProgress(groundSetting.convex, 0);
                        }
                        // For these types the ground tabs stay visible only when there is no valid
                        // item or in single-page mode; otherwise they are hidden.
                        if (!((ImageAdjustPresenter) this.presenter).hasValidItem() || isSinglePage()) {
                            this.binding.applyCancelCantainer.groundContral.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            this.binding.applyCancelCantainer.groundContral.setVisibility(View.GONE);
                            break;
                        }
                    case 5:
                        EditTopView editTopView7 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView7.resetSeekBarGradient();
                        editTopView7.setSeekBarProgress(adjustResult.ambiance, 0);
                        break;
                    case 6:
                        FilterProperty filterProperty3 = (FilterProperty) CollectionsKt.getOrNull(this.presenter.getAdjustItems(), 0);
                        if (filterProperty3 != null) {
                            groundSetting = filterProperty3.groundProperty;
                        }
                        if (groundSetting != null) {
                            EditTopView editTopView8 = ((FragmentAdjustBinding) this.binding).topContainer;
                            editTopView8.resetSeekBarGradient();
                            editTopView8.setSeekBarProgress(groundSetting.vignette, 0);
                        }
                        if (!((ImageAdjustPresenter) this.presenter).hasValidItem() || isSinglePage()) {
                            this.binding.applyCancelCantainer.groundContral.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            this.binding.applyCancelCantainer.groundContral.setVisibility(View.GONE);
                            break;
                        }
                    case 7:
                        EditTopView editTopView9 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView9.resetSeekBarGradient();
                        editTopView9.setSeekBarProgress(adjustResult.fade, 0);
                        break;
                    case 8:
                        EditTopView editTopView10 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView10.resetSeekBarGradient();
                        editTopView10.setSeekBarProgress(adjustResult.sharpen, 0);
                        break;
                    case 10:
                        EditTopView editTopView11 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView11.resetSeekBarGradient();
                        editTopView11.setSeekBarProgress(adjustResult.vibrance, 0);
                        break;
                    case 11:
                        EditTopView editTopView12 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView12.resetSeekBarGradient();
                        editTopView12.setSeekBarProgress(adjustResult.saturation, 0);
                        break;
                    case 13:
                        EditTopView editTopView13 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView13.resetSeekBarGradient();
                        editTopView13.setSeekBarProgress(adjustResult.temperature, 0);
                        break;
                    case 14:
                        EditTopView editTopView14 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView14.resetSeekBarGradient();
                        editTopView14.setSeekBarProgress(adjustResult.highlights, 0);
                        break;
                    case 17:
                        // Two bars: green-to-magenta tint and blue-to-yellow temperature
                        EditTopView editTopView15 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView15.setSeekBarGradient(new int[]{-6759127, -1, -1286489}, new float[]{0.0f, 0.5f, 1.0f}, 0);
                        editTopView15.setSeekBarProgress(adjustResult.tint, 0);
                        // Shows the second bar, gives it its own gradient and a fixed range of -50
                        // to 50, and loads temperature into it.
                        editTopView15.setSeekBarVisibility(0, 1);
                        editTopView15.setSeekBarGradient(new int[]{-11689745, -1, -3790}, new float[]{0.0f, 0.5f, 1.0f}, 1);
                        editTopView15.setSeekBarValue(-50, 50, 1);
                        editTopView15.setSeekBarProgress(adjustResult.temperature, 1);
                        break;
                    case 19:
                        // When z is true and the strength is negative, the presenter is asked to
                        // set it to 60 before the bar is filled. Flash below uses the same rule
                        // with 70.
                        if (adjustResult.autoStrength < 0 && z) {
                            this.presenter.setAdjustValue(19, 60);
                        }
                        EditTopView editTopView16 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView16.resetSeekBarGradient();
                        editTopView16.setSeekBarProgress(adjustResult.autoStrength, 0);
                        break;
                    case 20:
                        if (adjustResult.flash < 0 && z) {
                            this.presenter.setAdjustValue(20, 70);
                        }
                        EditTopView editTopView17 = ((FragmentAdjustBinding) this.binding).topContainer;
                        editTopView17.resetSeekBarGradient();
                        editTopView17.setSeekBarProgress(adjustResult.flash, 0);
                        break;
                }
                ((ImageAdjustPresenter) this.presenter).updateGroundType();
                boolean hasChanges = ((ImageAdjustPresenter) this.presenter).hasChanges();
                updateResetButton(hasChanges);
                EditTopView editTopView18 = ((FragmentAdjustBinding) this.binding).topContainer;
                editTopView18.binding.ivTopviewRight.setVisibility(hasChanges ? View.VISIBLE : View.GONE);
            }
        }
    }

    public final void updateTopViewVisibility() {
        AdjustRvItem adjustRvItem;
        // For selected types 4 and 6, only the reset button is refreshed. Any other selection, or
        // no selection, also recomputes the control visibilities by the onViewCreated rule, using
        // the current position; for example, position 0 with a valid item hides the second
        // control.
        int selectedPosition = this.adapter.getSelectedPosition();
        if (selectedPosition >= 0) {
            adjustRvItem = (AdjustRvItem) this.adapter.getItem(selectedPosition);
        } else {
            adjustRvItem = null;
        }
        if (adjustRvItem != null && (adjustRvItem.mAdjustType == 6 || adjustRvItem.mAdjustType == 4)) {
            updateResetButton(((ImageAdjustPresenter) this.presenter).hasChanges());
            return;
        }
        updateResetButton(((ImageAdjustPresenter) this.presenter).hasChanges());
        int i = 8;
        int i2 = ((ImageAdjustPresenter) this.presenter).hasChanges() ? 0 : 8;
        EditTopView editTopView = ((FragmentAdjustBinding) this.binding).topContainer;
        if (!((ImageAdjustPresenter) this.presenter).hasValidItem() || selectedPosition > 1) {
            i = 0;
        }
        editTopView.setControlVisibilities(0, i, i2);
    }

    @Override
    public final boolean onBackPressed() {
        // Back acts like cancel with mode 2 and is always consumed.
        this.presenter.onCancel(2);
        return true;
    }

    @Subscribe
    public void onEvent(SwapGridItemEvent swapGridItemEvent) {
        // After a grid swap, the list is rebuilt only when the presenter is locked outside
        // single-page mode.
        if (((ImageAdjustPresenter) this.presenter).isLocked() && !isSinglePage()) {
            ((ImageAdjustPresenter) this.presenter).refreshAdjustList();
            ((ImageAdjustPresenter) this.presenter).buildItems();
        }
    }
}
