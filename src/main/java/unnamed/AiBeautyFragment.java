/*
 * Runs the AI retouch tool screen: a horizontal list of retouch items, a slider or two-way toggle
 * for the selected item, and a face-outline overlay and one-shot animation on the preview. The
 * fragment draws and takes input, and it hands the work to an AiBeautyPresenter built in
 * createPresenter from the activity-shared RecommendState and the view's lifecycle owner. Items
 * load in a coroutine started in onViewCreated, and face data is wired up only when an
 * AnimaFinishEvent arrives. Item clicks go through onItemClicked, which either selects at once or
 * starts a coroutine that calls back into selectItem, refreshItem or onTeethRepairReady. Every
 * selection path ends in bindItemControls and updateTopContainer, which push the face's levels
 * into the controls and the changed marks.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.Subscribe;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.AnimaFinishEvent;
import com.bravonex.pridavio.data.itembean.AiBeautyRvItem;
import com.bravonex.pridavio.databinding.FragmentAibeautyBinding;
import com.bravonex.pridavio.ui.activity.ImageEditActivity;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageAibeautyAdapter;
import com.bravonex.pridavio.widget.editcontrol.EditTopView;
import com.bravonex.pridavio.widget.editcontrol.GrondContralView;
import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * The presenter reaches back into this class's public fields and methods, so the view and
 * presenter share state both ways. Position 0 of the list is treated as the auto retouch toggle,
 * not as a selectable item.
 */
public class AiBeautyFragment extends BaseEditFragment<FragmentAibeautyBinding, ExtendableMarker, AiBeautyPresenter> implements AiBeautyView, View.OnClickListener {
    public ImageAibeautyAdapter adapter;
    public CenterLayoutManager layoutManager;
    /**
     * Holds the last orientation seen, so onConfigurationChanged redoes layout only when it really
     * changes.
     */
    public int orientation;
    public ProgressDialogFragment aiProgressFragment;
    public LottieAnimationView lottieView;
    /**
     * Owns the inflated Lottie overlay and its holder. onDestroyView hides and detaches it.
     */
    public CropOverlayManager lottieHelper;
    /**
     * True when the view was recreated from saved state. AnimaFinishEvent then skips the
     * first-time face framing.
     */
    public boolean isRestored;
    public RecommendState aiBeautyViewModel;

    @NonNull
    @Override
    public final PresenterView createPresenter(BaseMvpFragment presenter) {
        // getViewLifecycleOwner ties every coroutine the presenter starts to the fragment's view,
        // not the fragment. This only works after the view exists, so aiBeautyViewModel must
        // already be set.
        return new AiBeautyPresenter(this, getViewLifecycleOwner(), aiBeautyViewModel);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before cancelAnimation because cancelling an Animator fires its
        // cancel and end callbacks. Those callbacks must not run against a view that is being torn
        // down.
        if (lottieView != null) {
            lottieView.removeAllAnimatorListeners();
            lottieView.cancelAnimation();
        }
        binding.remindCompaire.dismissHint();
        binding.remindAutoAiBeauty.dismissHint();
        // The overlay's item view is hidden before detach, so no visible leftover stays in the
        // root layout.
        if (lottieHelper != null) {
            XBaseViewHolder holder = lottieHelper.holder;
            if (holder != null && holder.itemView.getVisibility() != View.GONE) {
                lottieHelper.holder.itemView.setVisibility(View.GONE);
            }
            lottieHelper.detach();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A visible animation is stopped and hidden on pause rather than resumed later.
        // setItemVisible(INVISIBLE, false) puts the item state back to match.
        if (lottieView != null&&(lottieView.getVisibility()==View.VISIBLE)) {
            lottieView.pauseAnimation();
            lottieView.setVisibility(View.GONE);
            setItemVisible(View.INVISIBLE, false);
        }
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        ImageEditActivity activity = imageEditActivity;
        // The model comes from the activity's store and factory under the default key, so it is
        // shared with the activity instead of being scoped to this fragment. It is assigned before
        // super.onViewCreated, and createPresenter hands this field to the presenter.
        aiBeautyViewModel = new ViewModelProvider(activity).get(RecommendState.class);
        super.onViewCreated(view, savedInstanceState);
        // Read before the face event arrives. onEvent uses it to choose whether to move the
        // preview onto the face.
        isRestored = savedInstanceState != null;
        adapter = new ImageAibeautyAdapter(localeContext);
        binding.rvAibeauty.setAdapter(adapter);
        // A null item animator makes notifyItemChanged redraw rows in place, without the default
        // change fade. Changed marks flip often.
        binding.rvAibeauty.setItemAnimator(null);
        binding.rvAibeauty.setLayoutManager(layoutManager = new CenterLayoutManager(localeContext, RecyclerView.HORIZONTAL, false));
        adapter.setOnItemClickListener(new DoodleItemClickHandler(this));  
        ViewUtils.setVisible(binding.applyCancelCantainer.groundContral, true);
        //更新UI
        GrondContralView groundContral = binding.applyCancelCantainer.groundContral;
        groundContral.showFirstTabOnly();
        groundContral.hideTabIcon();
        groundContral.hideIndicator();
        groundContral.setFirstTabText(localeContext.getString(R.string.bottom_navigation_edit_ai_retouch));
        
        AiBeautyPresenter aiBeautyPresenter = (AiBeautyPresenter) presenter;
        // Item loading runs on the presenter owner's lifecycle scope, so it is cancelled when the
        // view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(aiBeautyPresenter.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ToolTaskContinuationKt.loadAiBeautyItems(aiBeautyPresenter, continuation));

        binding.applyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        binding.applyCancelCantainer.ivBtnApply.setOnClickListener(this);
        binding.rvAibeauty.setOnTouchListener(new ExpandTouchAction(0, this));
        EditTopView topContainer = binding.topContainer;
        // Starts with all three top controls set to 4 (View.INVISIBLE's value). bindItemControls
        // sets them again once an item is chosen.
        topContainer.setControlVisibilities(4, 4, 4);
        topContainer.setOnClickAndProgressChangeListener(new MultiTypeHolder2(3, this));
        touchControlView.setItemChangeListener(new EditTouchCallback(0, this));
        binding.tidyControl.tvLeft.setOnClickListener(new ControlClickListener(this,0));
        binding.tidyControl.tvRight.setOnClickListener(new ControlClickListener(this,1));
    }

    public final void showAutoBeautyRemind() {
        // Guards against a null binding because onConfigurationChanged can call this, and it
        // proceeds only while the auto hint is on screen. The list and hint views go to
        // runInSequence together with a callback bound to this fragment.
        if (binding != null && binding.remindAutoAiBeauty.isHintShowing()) {
            FragmentAibeautyBinding viewBinding = (FragmentAibeautyBinding) binding;
            runInSequence(CollectionsKt.listOf(new View[]{viewBinding.rvAibeauty, viewBinding.remindAutoAiBeauty}), new Callback2(this, 1));
        }
    }

    @Override
    public final void onClick(View view) {
        // The shared fast-click check drops rapid repeat taps before any branch runs.
        if (Animator2.getInstance().isFastClick()) return;
        int id = view.getId();
        if (id == R.id.iv_btn_cancel) {
            // While the UI is busy, cancel is ignored. The animation is torn down before
            // onCancel(30), so no listener fires after the tool closes.
            if (isUiBusy()) return;
            if (lottieView != null) {
                lottieView.setVisibility(View.GONE);
                setItemVisible(View.INVISIBLE, false);
                lottieView.removeAllAnimatorListeners();
            }
            hideUnlockView();

            ((AiBeautyPresenter) presenter).onCancel(30);
        } else if (id == R.id.iv_btn_apply) {
            // If the unlock panel is showing, applying is held back. A confirm dialog opens and
            // the host's bounce animation plays instead of saving.
            if (hostActivity.isUnlockShowing()) {
                showConfirmDialog(localeContext.getString(R.string.bottom_navigation_edit_adjust), new ControlClickListener(this,2));
                hostActivity.playBounceAnimation();
            } else {
                if (isUiBusy()) return;
                if (lottieView != null) {
                    lottieView.setVisibility(View.GONE);
                    setItemVisible(View.INVISIBLE, false);
                    lottieView.removeAllAnimatorListeners();
                }
                // The save goes through onProgressChanged(30), the same code that onCancel(30)
                // uses on the cancel path.
                presenter.onProgressChanged(30);

                String eventName = "Retouch";

                // The saved item's type picks the analytics label. Unmatched types, such as the
                // auto item, keep the default "Retouch". For example, type 7 logs RetouchSave with
                // "DoubleChin".
                int selectedPosition = adapter.getSelectedPosition();
                AiBeautyRvItem      item = (AiBeautyRvItem) adapter.getItem(selectedPosition);
                if (item != null) {
                    switch (item.mAiBeautyType) {
                        case 1:
                            eventName = "Acne";
                            break;
                        case 2:
                            eventName = "Smooth";
                            break;
                        case 3:
                            eventName = "Wrinkles";
                            break;
                        case 4:
                            eventName = "DarkCircles";
                            break;
                        case 5:
                            eventName = "Teeth_whiten";
                            break;
                        case 6:
                            eventName = "Brightness";
                            break;
                        case 7:
                            eventName = "DoubleChin";
                            break;
                        case 8:
                            eventName = "TeethTidy";
                            break;
                    }

                    if (!TextUtils.isEmpty(eventName))
                        Analytics.logEvent(localeContext, "RetouchSave", eventName);
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is compared with the stored value. Only a real rotation reruns layout
        // through Callback2(this, 0). The auto hint is still placed again on every change.
        int newOrientation = DensityUtils.getOrientation(localeContext);
        if (orientation != newOrientation) {
            orientation = newOrientation;
            runAfterLayout(new Callback2(this, 0));
        }
        showAutoBeautyRemind();
    }

    @Subscribe    public void onEvent(AnimaFinishEvent event) {
        // A close event (mClose true) does nothing. Otherwise the presenter's graphic item, grid
        // item and face state are read in turn. Any missing link is logged and sent to
        // handleMissingData.
        if (!event.mClose) {
            //加载数据
            AiBeautyPresenter presenter = (AiBeautyPresenter) this.presenter;
            GridImageItem gridItem = (presenter.graphicItem = (ContainerItem) presenter.serviceState.primary).getEditingGridItem();
            if (gridItem == null) {
                Logger2.log("AiBeautyPresenter", "editingGridItem == null");
                presenter.handleMissingData();
            } else {
                TaskGroup property = gridItem.frameConfig;
                presenter.state = property;
                if (property == null) {
                    Logger2.log("AiBeautyPresenter", "mAiBeautyProperty == null");
                    presenter.handleMissingData();
                } else {
                    // Marks the face state as past its intro animation before faces are checked.
                    property.animationFinished = true;
                    ArrayList faces = property.tasks;
                    if (faces != null && !faces.isEmpty()) {
                        TaskGroup currentProperty = presenter.state;
                        if (currentProperty.last != null) {
                            if (presenter.graphicItem != null && presenter.faceCache == null) {
                                ArrayList faceList = currentProperty.tasks;
                                // faceList is the same non-empty list checked above, so this
                                // branch runs only when two or more faces are found. Together with
                                // the faceCache check, at most one outline drawer is ever built.
                                if (faceList == null || faceList.size() != 1) {
                                    ContextWrapper context = presenter.context;
                                    TaskGroup drawnProperty = presenter.state;
                                    FaceOutlineDrawer drawer = new FaceOutlineDrawer();
                                    drawer.matrix = new Matrix();
                                    // The drawer's zoom is held between 1.1x and 2.2x. It has a 15
                                    // dp corner radius and draws 3 dp outlines in two colors,
                                    // white for faces and a second color for the selected one.
                                    drawer.minScale = 1.1F;
                                    drawer.maxScale = 2.2F;
                                    drawer.property = drawnProperty;
                                    // Flag 1 is Paint.ANTI_ALIAS_FLAG, so outline edges are
                                    // smoothed.
                                    Paint paint = new Paint(1);
                                    drawer.outlinePaint = paint;
                                    paint.setColor(-1);
                                    Paint.Style style = Paint.Style.STROKE;
                                    paint.setStyle(style);
                                    paint.setStrokeWidth(DensityUtils.dpToPx(context, 3.0F));
                                    Paint selectedPaint = new Paint(1);
                                    drawer.selectedPaint = selectedPaint;
                                    selectedPaint.setColor(-269473);
                                    selectedPaint.setStyle(style);
                                    selectedPaint.setStrokeWidth(DensityUtils.dpToPx(context, 3.0F));
                                    drawer.radius = DensityUtils.dpToPx(context, 15.0F);
                                    presenter.faceCache = drawer;
                                    // The drawer is bounded by the current preview rect. It
                                    // becomes the item's renderer, and the presenter's unlock
                                    // listener is registered once along with it.
                                    drawer.bounds = ((AiBeautyFragment) presenter.view).touchControlView.getPreviewRect();
                                    FaceOutlineDrawer faceDrawer = drawer;
                                    (faceDrawer.containerItem = presenter.graphicItem).setRenderer(faceDrawer);
                                    ListenerRegistry2.getInstance().addListener(presenter.unlockListener);
                                }
                            }
                        } else {
                            Logger2.log("AiBeautyPresenter", "mCurrentFaceProperty == null");
                            presenter.handleMissingData();
                        }
                    } else {
                        Logger2.log("AiBeautyPresenter", "mCurrentFaceProperty == null");
                        presenter.handleMissingData();
                    }
                }
            }
            // This runs only on first creation, not after a restore. Outside collage mode (as in the
            // face tool), the grid selection is cleared and the preview animates to the current face.
            if (!isRestored) {
                //初始化部分数据
                AiBeautyPresenter restorePresenter = (AiBeautyPresenter) this.presenter;
                if (!((ContainerItem) restorePresenter.serviceState.primary).hasCollageMode()) {
                    TaskGroup property = restorePresenter.state;
                    if (property != null && property.last != null) {
                        restorePresenter.graphicItem.setSelectedIndex(-1);
                        restorePresenter.moveFaceToRect(((AiBeautyFragment) restorePresenter.view).touchControlView.getPreviewRect(), restorePresenter.state.last, true);
                    }
                }
            }
        }
    }

    public final void bindItemControls(AiBeautyRvItem item) {
        // The first tab's label always shows the selected item's name.
        String name = localeContext.getString(item.mNameId);
        binding.applyCancelCantainer.groundContral.setFirstTabText(name);

        // Only type 5 shows all three tabs and gets a tab listener. Every other type shows one tab
        // and clears the listener, so no earlier type-5 listener stays active.
        if (item.mAiBeautyType == 5) {
            GrondContralView groundContral = binding.applyCancelCantainer.groundContral;
            groundContral.setTabsVisibility(true, true, true);
            groundContral.setOnTabSelectedChangeListener(new TypedHolder2(2, this, item));
        } else {
            GrondContralView groundContral = binding.applyCancelCantainer.groundContral;
            groundContral.setTabsVisibility(true, false, false);
            groundContral.setOnTabSelectedChangeListener(null);
        }
        // Type 8 uses the left/right tidy toggle in place of the slider, so the toggle is shown
        // and the top controls are set again to match.
        if (item.mAiBeautyType == 8) {
            binding.tidyControl.root.setVisibility(View.VISIBLE);
            binding.topContainer.setControlVisibilities(4, 4, 0);
        } else {
            binding.tidyControl.root.setVisibility(View.GONE);
            binding.topContainer.setControlVisibilities(4, 0, 0);
        }
    }

    @Override
    public final String getFragmentTag() {
        return "AiBeautyFragment";
    }

    public final void dismissAutoRemind() {
        // Only a hint that is showing counts as closed. The flag is written to both the field and
        // savedState of the activity-shared model, so it outlives this fragment's view.
        if (binding.remindAutoAiBeauty.isHintShowing()) {
            binding.remindAutoAiBeauty.dismissHint();
            RecommendState viewModel = aiBeautyViewModel;
            viewModel.remindClosed = true;
            viewModel.savedState.put(Boolean.TRUE, "mRemindAutoAiBeautyClosed");
        }
    }

     //更新Item的显示状态
    public final void updateChangedItems(HashMap<Integer, Boolean> changedMap) {
        // An empty map returns early and skips the presenter's unlock check.
        if (changedMap.isEmpty()) return;
        int i = 0;
        AtomicBoolean changed = new AtomicBoolean(false);
        // i counts along with the iterator, so it stays equal to each item's adapter position for
        // notifyItemChanged.
        for (Iterator<AiBeautyRvItem> it = adapter.getData().iterator(); it.hasNext(); i++) {
            AiBeautyRvItem item = it.next();
            Boolean isChanged = changedMap.get(item.mAiBeautyType);
            // Types missing from the map and values that already match are skipped. For example,
            // {2: true} with a type-2 item at index 3 that is unmarked sets the mark and redraws
            // only row 3.
            if (isChanged != null && item.mChanged != isChanged) {
                item.mChanged = isChanged;
                adapter.notifyItemChanged(i);
                changed.set(true);
            }
        }
        // The unlock state depends on which items are changed, so it is checked again only if at
        // least one mark flipped.
        if (changed.get()) {
            ((AiBeautyPresenter) presenter).updateUnlockState();
        }
    }

    @Override
    public final HasRootView createBinding(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FragmentAibeautyBinding.inflate(inflater, parent, false);
    }

     //点击了美容
    public final void onItemClicked(int position) {
        // Any click closes the auto hint and centers the tapped row, before the item is handled.
        AiBeautyRvItem item = adapter.getData().get(position);
        dismissAutoRemind();
        layoutManager.smoothScrollToPositionInCenter(binding.rvAibeauty, position);
        // Position 0 is the auto toggle. Its mark flips, and applyPreset gets the new state and
        // whether the user is pro. A missing face state returns with the mark already flipped.
        if (position == 0) {
            boolean mChanged = item.mChanged;
            item.mChanged = !mChanged;
            FaceLandmarkInfo presenterData = ((AiBeautyPresenter) presenter).faceProperty;
            if (presenterData == null) return;
            BillingHelper flags = BillingHelper.getInstance(((AiBeautyPresenter) presenter).context);
            presenterData.applyPreset(!mChanged,  flags.isPro());
            // Turning auto off only resets the marks and redraws. Turning it on renders in a
            // coroutine, variant 1 when the face shape model is active and 0 otherwise.
            if (mChanged) {
                ((AiBeautyFragment) ((AiBeautyPresenter) presenter).view).refreshItemStates(false);
                ((BaseEditFragment) ((AiBeautyPresenter) presenter).view).requestRender();
            } else {
                LifecycleOwner scope = presenter.lifecycleOwner;
                if (ModelUtils.isActive(presenterData.faceShape)) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RenderSuspendLambda(1, presenter, presenterData).invoke(c));
                } else {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RenderSuspendLambda(0, presenter, presenterData).invoke(c));
                }
            }
        } else if (adapter.getSelectedPosition() != position) {
            LifecycleOwner scope = presenter.lifecycleOwner;
            int type = item.mAiBeautyType;

            // Types 7 and 8 need model or teeth data first, so their coroutines select the row
            // later through refreshItem or onTeethRepairReady. Every other type is selected at
            // once.
            if (type == 7) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new LoadProductCoroutine().loadItem(item, presenter, position, c));
            } else if (type == 8) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new TeethRepairCoroutine().loadTeeth(item, presenter, position, c));
            } else {
                ((AiBeautyFragment) ((AiBeautyPresenter) presenter).view).selectItem(position);
            }

            // The click is logged with the tapped type's label, "Retouch" for unmatched types,
            // even while a coroutine is still pending.
            String eventName = "Retouch";
            switch (item.mAiBeautyType) {
                case 1:
                    eventName = "Acne";
                    break;
                case 2:
                    eventName = "Smooth";
                    break;
                case 3:
                    eventName = "Wrinkles";
                    break;
                case 4:
                    eventName = "DarkCircles";
                    break;
                case 5:
                    eventName = "Teeth_whiten";
                    break;
                case 6:
                    eventName = "Brightness";
                    break;
                case 7:
                    eventName = "DoubleChin";
                    break;
                case 8:
                    eventName = "TeethTidy";
                    break;
            }
            Analytics.logEvent(localeContext, "RetouchClick", eventName);
        }
    }

    //重置美容的选中状态
    public final void refreshItemStates(boolean reloadAutoOffData) {
        // Returns while the fragment is being removed, after its state is saved, or before the
        // list and binding exist, because it touches the adapter and views.
        if (isRemoving() || isStateSaved() || adapter == null || adapter.getData() == null || binding == null)
            return;
        List<AiBeautyRvItem> data = adapter.getData();
        // The auto item's mark is set from the argument. The loop below sets marks only for types
        // 1 to 8.
        data.get(0).mChanged = reloadAutoOffData;

        // The list needs at least two items. With nothing or only the auto item selected, position
        // 1 becomes the selection so the slider has a target.
        if (adapter.getSelectedPosition() <= 0) {
            adapter.setSelectedPosition(1);
            bindItemControls(data.get(1));
        }

        ((AiBeautyPresenter) presenter).updateUnlockState();

        AiBeautyPresenter presenter = (AiBeautyPresenter) this.presenter;

        Iterator<AiBeautyRvItem> it = data.iterator();
        // Each type's mark is taken from its own face level, and only a level above zero counts as
        // changed. For example, a type-3 row is marked only while contrastLevel > 0.
        while (it.hasNext()) {
            AiBeautyRvItem next = it.next();
              switch (next.mAiBeautyType) {
                  case 1: {
                   
                      next.mChanged = presenter.faceProperty.smoothLevel > 0;
                      break;

                  }
                  case 2: {
                   
                      next.mChanged = presenter.faceProperty.brightLevel > 0;
                      break;

                  }
                  case 3: {
                   
                      next.mChanged = presenter.faceProperty.contrastLevel > 0;
                      break;

                  }
                  case 4: {
                      next.mChanged = presenter.faceProperty.saturationLevel > 0;
                      break;

                  }
                  case 5: {
                      next.mChanged = presenter.faceProperty.warmthLevel > 0;
                      break;

                  }
                  case 6: {
                      next.mChanged = presenter.faceProperty.tintLevel > 0;
                      break;

                  }
                  case 7: {
                      next.mChanged = presenter.faceProperty.shadowLevel > 0;
                      break;

                  }
                  case 8: {
                      next.mChanged = presenter.faceProperty.highlightLevel > 0;
                      break;

                  }

            }
        }

        // All rows are redrawn at once because any mark may have changed. The slider is then
        // synced to the selection.
        adapter.notifyDataSetChanged();
        updateTopContainer((FaceLandmarkInfo) ((AiBeautyPresenter) this.presenter).faceProperty);
    }

  
    /** The teeth of the current face are found: the teeth-tidy item becomes the selection. */
    public final void onTeethRepairReady(int position) {
        selectItem(position);
    }

    /** A model item's row is ready: it is redrawn and selected. */
    public final void refreshItem(int position) {
        adapter.notifyItemChanged(position);
        selectItem(position);
    }

    public final void selectItem(int pos) {
        // An out-of-range position gives a null item and changes nothing.
        AiBeautyRvItem item = (AiBeautyRvItem) adapter.getItem(pos);
        if (item == null) return;
        adapter.setSelectedPosition(pos);
        bindItemControls(item);
        updateTopContainer((FaceLandmarkInfo) ((AiBeautyPresenter) this.presenter).faceProperty);
    }

    public final void updateTopContainer(FaceLandmarkInfo faceProperty) {
        // Returns when the face state is not ready yet. It also returns when the auto item or
        // nothing is selected, since position 0 has no slider.
        if (adapter == null || binding == null || faceProperty == null) return;
        int selectedPosition = adapter.getSelectedPosition();
        if (selectedPosition <= 0) return;
        AiBeautyRvItem item = (AiBeautyRvItem) adapter.getItem(selectedPosition);
        if (item == null) return;
        // A new RecyclerView.State is passed because this call needs one and no current layout
        // state is at hand here.
        layoutManager.smoothScrollToPosition(binding.rvAibeauty, new RecyclerView.State(), selectedPosition);
        // Only the selected type goes into the map, so updateChangedItems touches at most that one
        // item. For example, with brightLevel 35 and type 2 selected, progress becomes 35 and the
        // map is {2: true}.
        HashMap<Integer, Boolean> changedMap = new HashMap<>();
        switch (item.mAiBeautyType) {
            case 1: {
                binding.topContainer.setSeekBarProgress(faceProperty.smoothLevel, 0);
                changedMap.put(1, faceProperty.smoothLevel != 0);
                break;
            }
            case 2: {
                binding.topContainer.setSeekBarProgress(faceProperty.brightLevel, 0);
                changedMap.put(2, faceProperty.brightLevel != 0);
                break;
            }
            case 3: {
                binding.topContainer.setSeekBarProgress(faceProperty.contrastLevel, 0);
                changedMap.put(3, faceProperty.contrastLevel != 0);
                break;
            }
            case 4: {
                binding.topContainer.setSeekBarProgress(faceProperty.saturationLevel, 0);
                changedMap.put(4, faceProperty.saturationLevel != 0);
                break;
            }
            case 5: {
                binding.topContainer.setSeekBarProgress(faceProperty.warmthLevel, 0);
                changedMap.put(5, faceProperty.warmthLevel != 0);
                break;
            }
            case 6: {
                binding.topContainer.setSeekBarProgress(faceProperty.tintLevel, 0);
                changedMap.put(6, faceProperty.tintLevel != 0);
                break;
            }
            case 7: {
                binding.topContainer.setSeekBarProgress(faceProperty.shadowLevel, 0);
                changedMap.put(7, faceProperty.shadowLevel != 0);
                break;
            }
            case 8: {
                // Type 8 has no slider. Its level drives the left/right toggle instead.
                updateTidyControl(faceProperty.highlightLevel != 0);
                changedMap.put(8, faceProperty.highlightLevel != 0);
                break;
            }
        }
        // Only the selected type's mark is synced here. The other rows keep what refreshItemStates
        // last set.
        updateChangedItems(changedMap);
    }

    public final void updateLoadingState(boolean z) {
          // Low-end devices show a dialog fragment for loading, with the host's loading indicator
          // kept off. Other devices use only the host's indicator.
          boolean              lowEnd   = AppUtils.isLowEndDevice(localeContext);
        setItemVisible(View.INVISIBLE, z);
        // Loading stays shown while the UI is busy even if z is false, so a busy state is never
        // left without an indicator.
        if (isUiBusy() || z) {
            if (lowEnd) {
                hostActivity.setLoadingState(false);
                toggleProgress(z);
            } else hostActivity.setLoadingState(z);
        } else {
            if (lowEnd) {
                toggleProgress(false);
                hostActivity.setLoadingState(false);
            } else hostActivity.setLoadingState(false);
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Back is always consumed. While busy it does nothing more, and otherwise it follows the
        // same teardown and onCancel(30) as the cancel button.
        if (isUiBusy() || isUiBusy()) {
            return true;
        }
        if (lottieView != null) {
            lottieView.setVisibility(View.GONE);
            setItemVisible(View.INVISIBLE, false);
            lottieView.removeAllAnimatorListeners();
        }
        hideUnlockView();
        ((AiBeautyPresenter) presenter).onCancel(30);

        return true;
    }

    public final void showFaceAnimation(float[] rect) {
        try {
            // The overlay is built only on the first call. Later calls only move, resize and
            // replay the animation.
            if (lottieView == null) {
                CropOverlayManager crop = new CropOverlayManager(new DoodleItemClickHandler(this));
                CropOverlayManager overlay = crop;
                //创建
                ConstraintLayout rootLayout = (ConstraintLayout) this.controlRootView;
                // The Lottie layout is inflated into the control root only when the manager has
                // neither holder nor container yet.
                if (overlay.holder == null && overlay.container == null) {
                    View inflate = LayoutInflater.from(rootLayout.getContext()).inflate(R.layout.layout_lottie_normal, rootLayout, false);
                    overlay.attach(-1, inflate, rootLayout);
                }
                lottieHelper = overlay;
                lottieView.setVisibility(View.VISIBLE);
                lottieView.setAnimation("anim_json/aibeauty_pretreat_finish.json");
                lottieView.getDuration();
                lottieView.setRepeatCount(0);
                // Plays once, at 1.2x speed, with a listener bound to this fragment.
                lottieView.setSpeed(1.2f);
                lottieView.addAnimatorListener(new TargetAnimatorListener(1, this));
            }
            // rect[0] and rect[2] bound the horizontal extent, and rect[1] and rect[3] bound the
            // vertical one, despite the local names.
            float top = rect[0];
            float left = rect[2];
            float center = (rect[1] + rect[3]) / 2.0f;

            //矩形框的短边
            int width = (int) (0.9f * Math.min(Math.abs(left - top), Math.abs(rect[3] - rect[1])));
            ViewGroup.LayoutParams layoutParams = lottieView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            LottieAnimationView lottieView = this.lottieView;
            lottieView.setTranslationX((top + left) / 2.0f - (width / 2));
            lottieView.setTranslationY(center - (width / 2));
            lottieView.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
            lottieView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            setItemVisible(View.INVISIBLE, false);
        }
    }

    //在小配置显示progress
    public final void toggleProgress(boolean show) {
        // Returns when the fragment is detached or has no view, because a dialog fragment must not
        // be shown then.
        if (!isAdded() || binding == null) return;
        if (show) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("showBack", false);
            // The dialog opens with no back button, -1 for the cancel delay and no progress text.
            bundle.putLong("showCancelDelayTime", -1L);

            bundle.putBoolean("showAiProgressText", false);
            aiProgressFragment = (ProgressDialogFragment) showDialogFragment(ProgressDialogFragment.class, bundle);
        } else if (aiProgressFragment != null) {
            AppUtils3.removeFragmentIfAdded(host, ProgressDialogFragment.class);
        }
    }

    public final void updateTidyControl(boolean toChanged) {
        if (adapter == null) return;
        AiBeautyRvItem item = (AiBeautyRvItem) adapter.getItem(adapter.getSelectedPosition());
        // The toggle can show the right side only while a type-8 item is selected. Every other
        // case forces it to the left side.
        if (item == null || item.mAiBeautyType != 8)
            toChanged = false;
        // The toggle's current constraints are cloned and edited, so only the highlight's
        // horizontal anchors change.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.tidyControl.root);
        if (toChanged) {
            binding.tidyControl.tvLeft.setTextColor(localeContext.getColor(R.color.white));
            binding.tidyControl.tvRight.setTextColor(localeContext.getColor(R.color.black));
            // Anchors 6 and 7 are ConstraintSet.START and END, so view_bg stretches exactly under
            // the chosen label, and the label colors swap to match.
            constraintSet.connect(R.id.view_bg, 6, R.id.tv_right, 6);
            constraintSet.connect(R.id.view_bg, 7, R.id.tv_right, 7);
        } else {
            binding.tidyControl.tvLeft.setTextColor(localeContext.getColor(R.color.black));
            binding.tidyControl.tvRight.setTextColor(localeContext.getColor(R.color.white));
            constraintSet.connect(R.id.view_bg, 6, R.id.tv_left, 6);
            constraintSet.connect(R.id.view_bg, 7, R.id.tv_left, 7);
        }
        constraintSet.applyTo(binding.tidyControl.root);
    }

    // The presenter's names for this screen's parts: the preview container is the touch view, the
    // changed marks, the teeth toggle, the face frame animation and the slider sync are the
    // methods above; compare is the edit control's original-picture button.
    public boolean skipListUpdate;

    public final com.bravonex.pridavio.widget.editcontrol.TouchControlView getMPreviewContainer() {
        return touchControlView;
    }

    public final void updateChangedState(HashMap<Integer, Boolean> changedMap) {
        updateChangedItems(changedMap);
    }

    public final void setTeethSelected(boolean selected) {
        updateTidyControl(selected);
    }

    public final void setFaceRect(float[] rect) {
        showFaceAnimation(rect);
    }

    public final void onFaceChanged(FaceLandmarkInfo face) {
        updateTopContainer(face);
    }

    public final void showCompare(boolean show) {
        // The original-picture button is looked up in the control root each time. Nothing happens
        // when the root or the button is missing.
        View original = controlRootView != null ? controlRootView.findViewById(R.id.iv_original) : null;
        if (original != null) {
            original.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
