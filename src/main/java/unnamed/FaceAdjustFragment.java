/*
 * Bottom-panel screen for face adjustments, with a tab list, an item list, a top slider, apply and
 * cancel buttons, and a left, both or right side selector. onViewCreated wires the lists and
 * controls, then runs the presenter's setup inline. That setup exits edit when there is no editing
 * grid item, no face model, an empty model or no selected face. The animation-finish event then
 * attaches an outline drawer and, unless the view was restored, animates to the selected face.
 * Side taps feed the slider through applySliderValue, which first resets the slider range from the
 * selected item's feature.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.AnimaFinishEvent;
import com.bravonex.pridavio.data.itembean.UnlockBean;
import com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustGroup;
import com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustRvItem;
import com.bravonex.pridavio.databinding.FragmentFaceAdjustBinding;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.FaceAdjustAdapter;
import com.bravonex.pridavio.ui.adapter.recyclerview.FaceAdjustTabAdapter;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.editcontrol.GrondContralView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import lornenor.pictureeditor.photoeditor.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FaceAdjustFragment extends BaseEditFragment<FragmentFaceAdjustBinding, FaceAdjustView, FaceAdjustPresenter> implements FaceAdjustView, View.OnClickListener {
    public FaceAdjustAdapter faceAdapter;
    public CenterLayoutManager faceLayoutManager;
    public FaceAdjustTabAdapter tabAdapter;
    public CenterLayoutManager tabLayoutManager;
    /**
     * True when the view was rebuilt from saved state; onEvent then hides item 4 instead of
     * animating to the face.
     */
    public boolean restored;
    /**
     * Cancelled in onDestroyView when non-null.
     */
    public AsyncTask2 pendingAnimator;
    public String currentTag = "";
    /**
     * Text colour of the active side tab, read from resources in onViewCreated; the other tabs use
     * -1, which as an ARGB int is opaque white.
     */
    public int selectedColor;
    // 0 = both sides, 1 = left, 2 = right
    public int selectedSide = 0;
    /**
     * Holds the last screen width read from DensityUtils; it starts at 0, so the first
     * configuration change always counts as a change.
     */
    public int orientation;

    @Override
    public final FaceAdjustPresenter createPresenter(BaseMvpFragment view) {
        return new FaceAdjustPresenter(this);
    }

    @Override
    public final FragmentFaceAdjustBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFaceAdjustBinding.inflate(inflater, container, false);
    }

    @Override
    public final boolean onBackPressed() {
        // While the UI is busy the back press is swallowed without cancelling; both paths return
        // true, so back never goes past this fragment.
        if (isUiBusy()) {
            return true;
        }

        hostActivity.clearUnlockView();
        // 33 is the same code the cancel button passes.
        presenter.onCancel(33);
        return true;
    }

    public final boolean canSwipeBack() {
        return false;
    }

    @Override
    public final String getFragmentTag() {
        return "FaceAdjustFragment";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (pendingAnimator != null) {
            pendingAnimator.cancel();
        }
    }

    /**
     * The side tab row adds 48dp on top of the bottom height. Without the row, the base height is
     * used.
     */
    @Override
    public final int getContentHeight() {
        if (binding.layoutSideTab.root.getVisibility() == View.VISIBLE) {
            int height = getBottomHeight();
            return DensityUtils.dpToPx(localeContext, 48.0F) + height;
        }
        return super.getContentHeight();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restored = savedInstanceState != null;
        tabAdapter = new FaceAdjustTabAdapter(localeContext);

        binding.rvTabFaceAdjust.setAdapter(tabAdapter);
        // With no item animator, RecyclerView runs no change animation when the selection is
        // redrawn.
        binding.rvTabFaceAdjust.setItemAnimator(null);
        tabLayoutManager = new CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false);
        binding.rvTabFaceAdjust.setLayoutManager(tabLayoutManager);

        // Both lists use one listener class, told apart by the second argument: 0 for tabs and 1
        // for items.
        tabAdapter.setOnItemClickListener(new FaceAdjustItemClickListener(this, 0));

        faceAdapter = new FaceAdjustAdapter(localeContext);
        binding.rvFaceAdjust.setAdapter(faceAdapter);
        binding.rvFaceAdjust.setItemAnimator(null);
        faceLayoutManager = new CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false);
        binding.rvFaceAdjust.setLayoutManager(faceLayoutManager);

        faceAdapter.setOnItemClickListener(new FaceAdjustItemClickListener(this, 1));

        ViewUtils.setVisible(binding.applyCancelCantainer.groundContral, true);
        selectedColor = getResources().getColor(R.color.normal_gray_20);

        GrondContralView groundContral = binding.applyCancelCantainer.groundContral;
        // The ground control shows a single text tab with no icon or indicator, plus the help
        // icon.
        groundContral.showFirstTabOnly();
        groundContral.hideTabIcon();
        groundContral.hideIndicator();
        groundContral.setHelpIconVisible(true);
        groundContral.setFirstTabText(localeContext.getString(R.string.bottom_navigation_edit_face));
        groundContral.setOnTabSelectedChangeListener(new MultiRoleDelegate(17, this));

        // The presenter's setup runs inline here: it shows item 4, caches the primary
        // ContainerItem and looks up the grid item being edited.
        FaceAdjustPresenter facePresenter = presenter;
        ((BaseEditFragment) facePresenter.view).setItemVisible(4, true);
        // graphicItem is assigned from serviceState.primary before getEditingGridItem is called on
        // it.
        GridImageItem gridItem = (facePresenter.graphicItem = (ContainerItem) facePresenter.serviceState.primary).getEditingGridItem();
        if (gridItem == null) {
            Logger2.log("FaceAdjustPresenter", "editingGridItem == null");
            facePresenter.exitEdit();
        } else {
            // Each missing piece below (grid item, its gridStyle, an empty model, no selected
            // face) logs and exits edit instead of going on.
            FaceModel reshapeProperty = gridItem.gridStyle;
            facePresenter.faceModel = reshapeProperty;
            if (reshapeProperty == null) {
                Logger2.log("FaceAdjustPresenter", "mEffectReshapeProperty == null");
                facePresenter.exitEdit();
            } else {
                reshapeProperty.prepare();
                if (!facePresenter.faceModel.isEmpty()) {
                    FaceModel property = facePresenter.faceModel;
                    if (property.selected != null) {
                        // dirty is cleared before the background work starts.
                        property.dirty = false;
                        PresenterCallable task = new PresenterCallable(14, facePresenter);
                        // The PresenterCallable runs on the IO scheduler and its result reaches
                        // PresenterConsumer on the main thread; errors are only logged, and the
                        // subscription is not stored.
                        Observable source = Observable.fromCallable(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        source.subscribe(new LambdaObserver(new PresenterConsumer(facePresenter, 17), error -> Logger2.error((Throwable) error, "FaceAdjustPresenter"), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
                        // currentFace and the adjust data are set right away, without waiting for
                        // that background result.
                        facePresenter.currentFace = facePresenter.faceModel.selected;
                        facePresenter.loadAdjustData();
                    } else {
                        Logger2.log("FaceAdjustPresenter", "currentFace == null");
                        facePresenter.exitEdit();
                    }
                } else {
                    Logger2.log("FaceAdjustPresenter", "currentFace == null");
                    facePresenter.exitEdit();
                }
            }
        }

        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        binding.layoutSideTab.tvLeft.setOnClickListener(this);
        binding.layoutSideTab.tvBothSide.setOnClickListener(this);
        binding.layoutSideTab.tvRight.setOnClickListener(this);
        // The slider starts at -100..100 with 0 in the centre; refreshSliderState later switches
        // it to 0..100 for non-negative features.
        binding.topContainer.setSeekBarValue(-100, 100, 0);
        binding.topContainer.binding.sbFirst.setZeroProgressInCenter(true);
        binding.topContainer.setControlVisibilities(View.INVISIBLE, View.VISIBLE, View.VISIBLE);
        binding.topContainer.setSeekBarAttachValue(0, 0);
        binding.topContainer.setOnClickAndProgressChangeListener(new MultiTypeHandler2(20, this));
        touchControlView.setItemChangeListener(new EditTouchCallback(2, this));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Width is the value compared; when it changes, ConfigChangeRunnable is queued to run
        // after the next layout.
        int newOrientation = DensityUtils.getScreenWidth(localeContext);
        if (orientation != newOrientation) {
            orientation = newOrientation;
            runAfterLayout(new ConfigChangeRunnable(this, 0));
        }
    }

    @Subscribe
    public void onEvent(AnimaFinishEvent event) {
        // Only events that are not closing ones are handled.
        if (!event.mClose) {
            FaceAdjustPresenter outlinePresenter = presenter;
            // The outline drawer is made once, only when a primary item exists, faceState is still
            // null, and the face model exists and has not been released.
            if ((outlinePresenter.graphicItem = (ContainerItem) outlinePresenter.serviceState.primary) != null && outlinePresenter.faceState == null) {
                FaceModel property = outlinePresenter.faceModel;
                if (property != null && !property.isReleased()) {
                    (outlinePresenter.faceState = new FaceOutlineDrawer(outlinePresenter.context, outlinePresenter.faceModel)).bounds = ((FaceAdjustFragment) outlinePresenter.view).touchControlView.getPreviewRect();
                    FaceOutlineDrawer drawer = (FaceOutlineDrawer) outlinePresenter.faceState;
                    (drawer.containerItem = outlinePresenter.graphicItem).setRenderer(drawer);
                    ListenerRegistry2.getInstance().addListener(outlinePresenter.clickListener);
                }
            }
            // A restored view only hides item 4. A fresh one animates to the selected face unless
            // the item is in collage mode, clearing the bound selection with -1 first.
            if (restored) {
                setItemVisible(4, false);
            } else {
                FaceAdjustPresenter facePresenter = presenter;
                if (!((ContainerItem) facePresenter.serviceState.primary).hasCollageMode()) {
                    FaceModel reshapeProperty = facePresenter.faceModel;
                    if (reshapeProperty != null && reshapeProperty.selected != null) {
                        facePresenter.graphicItem.setSelectedBoundIndex(-1);
                        facePresenter.animateFaceTo(((FaceAdjustFragment) facePresenter.view).touchControlView.getPreviewRect(), facePresenter.faceModel.selected);
                    }
                }
            }
        }
    }

    /**
     * With no adapter or binding this does nothing. The slider is made INVISIBLE, keeping its
     * space, only when the selected item is disabled; with no selection it stays visible. The
     * range is 0..100 for a feature marked nonNegative, and -100..100 with zero centred for
     * anything else, including an unknown item id or no selection.
     */
    public final void refreshSliderState() {
        XBaseAdapter adapter = faceAdapter;
        if (adapter == null || binding == null) {
            return;
        }

        int selectedPos = adapter.getSelectedPosition();
        FaceAdjustRvItem selectedItem = null;
        // Out-of-range positions, such as -1 for no selection, leave selectedItem null.
        if (selectedPos >= 0 && selectedPos < faceAdapter.getData().size()) {
            selectedItem = faceAdapter.getItem(selectedPos);
        }

        FaceFeature feature = null;
        if (selectedItem != null) {
            feature = (FaceFeature) FaceFeatures.featuresByKey.get(selectedItem.mItemId);
        }

        int visibility = View.VISIBLE;
        if (selectedItem != null && !selectedItem.mEnabled) {
            visibility = View.INVISIBLE;
        }
        binding.topContainer.setVisibility(visibility);

        boolean sliderEnabled = false;
        if (feature != null && feature.nonNegative) {
            sliderEnabled = true;
        }

        EditTopView topView = binding.topContainer;
        // Example: a nonNegative feature gives setSeekBarValue(0, 100, 0) with the bar anchored at
        // the left; otherwise it gives (-100, 100, 0) with zero in the centre.
        int progress = sliderEnabled ? 0 : -100;
        topView.setSeekBarValue(progress, 100, 0);
        topView.binding.sbFirst.setZeroProgressInCenter(!sliderEnabled);
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while Animator2 reports a running animation.
        if (Animator2.getInstance().isRunning()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.iv_btn_cancel) {
            hostActivity.clearUnlockView();
            presenter.onCancel(33);
        } else if (id == R.id.iv_btn_apply) {
            // With the unlock view showing, apply waits for a confirm dialog that captures the
            // current items and selected position, and the host plays its bounce animation.
            if (hostActivity.isUnlockShowing()) {
                int selectedIndex = faceAdapter.getSelectedPosition();
                List<FaceAdjustRvItem> items = faceAdapter.getData();
                showConfirmDialog(localeContext.getString(R.string.bottom_navigation_edit_adjust), new ApplyFaceRunnable(this, items, selectedIndex, 2));
                hostActivity.playBounceAnimation();
            } else {
                FaceAdjustPresenter presenter = this.presenter;
                // Otherwise each item whose value differs from its default, across the non-null
                // groups that have item lists, logs one FaceSave event, and then
                // onProgressChanged(33) runs. When groups or currentFace is null, nothing is
                // logged.
                ArrayList<String> changedIds = new ArrayList<>();
                List<FaceAdjustGroup> groups = presenter.groups;
                if (groups != null && presenter.currentFace != null) {
                    for (FaceAdjustGroup group : groups) {
                        if (group == null) {
                            continue;
                        }
                        List<FaceAdjustRvItem> groupItems = group.mItems;
                        if (groupItems == null) {
                            continue;
                        }
                        for (FaceAdjustRvItem item : groupItems) {
                            if (!presenter.isValueDefault(item.mItemId)) {
                                changedIds.add(item.mItemId);
                            }
                        }
                    }
                }
                for (String itemId : changedIds) {
                    Analytics.logEvent(localeContext, "FaceSave", itemId);
                }
                this.presenter.onProgressChanged(33);
            }
        } else if (id == R.id.tv_left) {
            selectSideTab(1);
        } else if (id == R.id.tv_right) {
            selectSideTab(2);
        } else if (id == R.id.tv_both_side) {
            selectSideTab(0);
        }
    }

    public final void selectSideTab(int side) {
        // Tapping the active side again does nothing; otherwise the slider takes the presenter's
        // stored value for that side and the highlight moves.
        if (side == selectedSide) {
            return;
        }

        selectedSide = side;
        applySliderValue(presenter.getAdjustValue(side));
        updateSideTabUi();
    }

    public final void updateSideTabUi() {
        int normalColor = -1;
        binding.layoutSideTab.tvLeft.setTextColor(selectedSide == 1 ? selectedColor : normalColor);
        binding.layoutSideTab.tvBothSide.setTextColor(selectedSide == 0 ? selectedColor : normalColor);
        binding.layoutSideTab.tvRight.setTextColor(selectedSide == 2 ? selectedColor : normalColor);

        // The highlight view is moved by constraining its start and end to the active tab; any
        // side other than 0 or 1 anchors it to the right tab.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.layoutSideTab.viewBg.getLayoutParams();
        if (selectedSide == 1) {
            params.startToStart = R.id.tv_left;
            params.endToEnd = R.id.tv_left;
        } else if (selectedSide == 0) {
            params.startToStart = R.id.tv_both_side;
            params.endToEnd = R.id.tv_both_side;
        } else {
            params.startToStart = R.id.tv_right;
            params.endToEnd = R.id.tv_right;
        }
        binding.layoutSideTab.viewBg.setLayoutParams(params);
    }

    public final void applySliderValue(int value) {
        // The range is reset for the selected item before the progress is set, so the value is
        // applied against the new range.
        refreshSliderState();
        binding.topContainer.setSeekBarProgress(value, 0);
    }

    public final void setSideTabVisible(boolean visible) {
        // Does nothing if the visibility already matches. Showing or hiding the row changes
        // getContentHeight by 48dp, and while the unlock view is up, the unlock bean is applied
        // again. The highlight is refreshed only when the row is shown.
        boolean currentlyVisible = binding.layoutSideTab.root.getVisibility() == View.VISIBLE;
        if (currentlyVisible == visible) {
            return;
        }

        ViewUtils.setVisible(binding.layoutSideTab.root, visible);
        if (hostActivity.isUnlockShowing()) {
            applyItemElement(33, new UnlockBean(2));
        }
        if (visible) {
            updateSideTabUi();
        }
    }
}
