/*
 * Drives an editing panel for overlay items: it puts the shared touchControlView into item-editing
 * mode, fills a horizontal bottom menu through the presenter, and wires the apply, cancel, undo
 * and redo buttons. Event-bus handlers pass deletion and image-picker results to the PipPresenter,
 * which owns the item list, menu entries and undo history that this view reads back. onViewCreated
 * must run first, since it creates bottomAdapter and registers for events last. Both exit paths
 * restore the touch view to container handling with no guide and touch type 0.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bravonex.pridavio.data.event.DeletePipEvent;
import com.bravonex.pridavio.data.event.ImageExitEvent;
import com.bravonex.pridavio.data.event.ImageSelectedEvent;
import com.bravonex.pridavio.data.itembean.BottomNavigationItem;
import com.bravonex.pridavio.databinding.FragmentPipBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.ImageEditBottomRvAdapter;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PipFragment extends BaseEditFragment<FragmentPipBinding, PipView, PipPresenter> implements PipView, FragmentExitListener {
    /**
     * Created in onViewCreated, so it stays null until the view exists.
     */
    public ImageEditBottomRvAdapter bottomAdapter;
    /**
     * Horizontal layout manager for the bottom menu, assigned in onViewCreated.
     */
    public LinearLayoutManager layoutManager;
    public final LinkedHashSet trackedItems = new LinkedHashSet();

    @Override
    public final int getBottomHeight() {
        // Reads the bottom-panel dimension in pixels and truncates it to int, dropping any
        // fraction.
        return (int) this.localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight);
    }

    /**
     * Switches touchControlView from container handling to item editing, with the guide shown and
     * swapping allowed. It then binds the presenter's currently selected item again so its
     * controls reappear; with no selection nothing is bound.
     */
    public final void applyEditorSettings() {
        this.touchControlView.setCanHandleContainer(false);
        this.touchControlView.setShowGuide(true);
        this.touchControlView.setTouchType(3);
        this.touchControlView.setSwapEnable(true);
        this.touchControlView.setItemChangeListener(new EditTouchCallback(6, this));
        EditableSticker editableSticker = this.presenter.pipList.getSelected();
        if (editableSticker != null) {
            this.touchControlView.setSelectedBoundItem(editableSticker);
        }
    }

    /**
     * Uses the default thread mode, so it runs on the posting thread; whatever getSelected returns
     * is passed to deleteItem.
     */
    @Subscribe
    public void onDeleteEvent(DeletePipEvent deletePipEvent) {
        PipPresenter pipPresenter = (PipPresenter) this.presenter;
        pipPresenter.deleteItem(pipPresenter.pipList.getSelected());
    }

    /**
     * Runs on the main thread and only clears the presenter's isSelectingImage flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageExitEvent imageExitEvent) {
        ((PipPresenter) this.presenter).isSelectingImage = false;
    }

    /**
     * Handles only picker results whose mSelectEventType is 3 and ignores all others. The URI is
     * turned into a file path, setItemVisible is called with 4, and the loading work goes to the
     * GraphicsContextManager executor instead of running here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectedEvent imageSelectedEvent) {
        if (imageSelectedEvent.mSelectEventType != 3) {
            return;
        }
        PipPresenter pipPresenter = (PipPresenter) this.presenter;
        String filePath = MediaMetadataUtils.uriToFilePath(imageSelectedEvent.uri);
        PipView pipView = (PipView) pipPresenter.view;
        ((BaseEditFragment) pipView).setItemVisible(4, true);
        GraphicsContextManager.getInstance(pipPresenter.context).execute(new MultiTaskRunnable(11, pipPresenter, filePath, false));
    }

    /**
     * Sets the undo and redo buttons' enabled state from the presenter's history. With no binding,
     * because the view is not created yet or is already destroyed, it records an exception through
     * Analytics and returns instead of dereferencing null.
     */
    public final void updateUndoRedoUi() {
        HasRootView var = this.binding;
        if (var == null) {
            Analytics.recordException(new Exception("updateOpUI  mViewBinding.imgUndo"), null, "");
            return;
        }
        ((FragmentPipBinding) var).imgUndo.setEnabled(((PipPresenter) this.presenter).history.canUndo());
        ((FragmentPipBinding) this.binding).imgRedo.setEnabled(((PipPresenter) this.presenter).history.canRedo());
    }

    /**
     * Leaves edit mode and removes this fragment. If the FragmentManager has already saved state,
     * a fragment transaction would be rejected now, so a PipActionRunnable is queued with
     * runWhenResumed; otherwise AppUtils3 removes the fragment at once. The reset steps below run
     * in both cases: the graphic item's matrix and properties are reset, the touch view returns to
     * its defaults, the undo/redo buttons refresh and resetEditor runs. Always returns true.
     */
    @Override
    public final boolean onFragmentExit(String str) {
        this.hostActivity.setEditMode(false);
        if (this.host.getSupportFragmentManager().isStateSaved()) {
            runWhenResumed(new PipActionRunnable(this, 2));
        } else {
            AppUtils3.removeFragmentInstance(this.host, this);
        }
        this.presenter.graphicItem.resetMatrixAndProperty();
        this.touchControlView.setCanHandleContainer(true);
        this.touchControlView.setShowGuide(false);
        this.touchControlView.setTouchType(0);
        updateUndoRedoUi();
        resetEditor();
        return true;
    }

    /**
     * Defers its work to a PipActionRunnable that runs on resume, and always returns false.
     */
    public final boolean handleDismiss() {
        runWhenResumed(new PipActionRunnable(this, 1));
        return false;
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment baseMvpFragment) {
        return new PipPresenter(this);
    }

    @Override
    public final String getFragmentTag() {
        return "PipFragment";
    }

    /**
     * Restores the touch view defaults, unregisters from the default EventBus and removes the
     * fragment of class cls if it is added. Unlike onFragmentExit, it leaves the presenter's
     * graphic item and the undo UI untouched.
     */
    public final void onExitFragment(Class cls) {
        this.touchControlView.setCanHandleContainer(true);
        this.touchControlView.setShowGuide(false);
        this.touchControlView.setTouchType(0);
        EventBus.getDefault().unregister(this);
        AppUtils3.removeFragmentIfAdded(this.host, cls);
    }

    /**
     * The setup order matters. Editor settings come first, then the bottom adapter and top
     * seek-bar panel, then the menu data. The presenter's menu and selection updates run only
     * after setNewData, followed by the button listeners. Event registration comes last, so no
     * handler runs before the adapter and presenter state exist.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        applyEditorSettings();
        this.bottomAdapter = new ImageEditBottomRvAdapter(this.localeContext, null);
        this.bottomAdapter.updateItemWidth();
        ((FragmentPipBinding) this.binding).recyclerBottomBar.setItemAnimator(null);
        // Item animations are switched off above so menu refreshes do not animate; the layout
        // manager is kept in a field.
        this.binding.recyclerBottomBar.setLayoutManager(this.layoutManager = new LinearLayoutManager(this.localeContext, LinearLayoutManager.HORIZONTAL, false));
        ((FragmentPipBinding) this.binding).recyclerBottomBar.setAdapter(this.bottomAdapter);
        this.bottomAdapter.setOnItemClickListener(new TaskDispatcher(14, this));
        // The value that DensityUtils returns for 10 dp is used for both the top and the bottom
        // margin of menu items.
        int k = DensityUtils.dpToPx(this.localeContext, 10.0f);
        ImageEditBottomRvAdapter imageEditBottomRvAdapter = this.bottomAdapter;
        imageEditBottomRvAdapter.topMargin = k;
        imageEditBottomRvAdapter.bottomMargin = k;
        this.binding.topContainer.setSeekBarAttachValue(100, 0);
        this.binding.topContainer.setSeekBarValue(0, 100, 0);
        this.binding.topContainer.setControlVisibilities(8, 4, 4);
        ((FragmentPipBinding) this.binding).topContainer.setOnClickAndProgressChangeListener(new ProgressChangeListener(this, 2));
        PipPresenter pipPresenter = (PipPresenter) this.presenter;
        ArrayList list = pipPresenter.menuItems;
        // Clearing first keeps menuItems to exactly the thirteen entries below, even when the view
        // is created again for the same presenter.
        list.clear();
        ArrayList arrayList = new ArrayList();
        arrayList.add(new BottomNavigationItem(R.string.bottom_navigation_edit_add, R.drawable.icon_bottom_menu_add, 19));
        arrayList.add(new BottomNavigationItem(R.string.bottom_navigation_edit_blend, R.drawable.icon_bottom_menu_blend, 20));
        arrayList.add(new BottomNavigationItem(R.string.bottom_navigation_edit_cutout, R.drawable.icon_bottom_menu_cutout, 17));
        BottomNavigationItem bottomNavigationItem = new BottomNavigationItem(R.string.bottom_navigation_edit_eraser, R.drawable.icon_eraser_brush, 21);
        // Only the eraser entry is flagged with mShowPro.
        bottomNavigationItem.mShowPro = true;
        arrayList.add(bottomNavigationItem);
        arrayList.add(new BottomNavigationItem(R.string.bottom_navigation_edit_filter, R.drawable.icon_bottom_menu_filter, 13));
        arrayList.add(new BottomNavigationItem(R.string.bottom_navigation_edit_adjust, R.drawable.icon_bottom_menu_adjust, 2));
        arrayList.add(new BottomNavigationItem(R.string.bottom_navigation_edit_outline, R.drawable.icon_bottom_menu_outline, 18));
        arrayList.add(new BottomNavigationItem(R.string.bottom_navigation_edit_crop, R.drawable.icon_bottom_menu_crop, 14));
        arrayList.add(new BottomNavigationItem(R.string.bottom_navigation_edit_mirror, R.drawable.icon_bottom_menu_mirror, 15));
        arrayList.add(new BottomNavigationItem(R.string.flip, R.drawable.icon_bottom_menu_flip_v, 16));
        arrayList.add(new BottomNavigationItem(R.string.bottom_navigation_edit_replace, R.drawable.icon_bottom_menu_replace, 22));
        arrayList.add(new BottomNavigationItem(R.string.bottom_navigation_edit_duplicate, R.drawable.icon_bottom_menu_duplicate, 23));
        arrayList.add(new BottomNavigationItem(R.string.delete, R.drawable.icon_delete, 24));
        list.addAll(arrayList);
        PipView pipView = (PipView) pipPresenter.view;
        // menuItems keeps the source entries; toDisplayItems builds the separate list that the
        // adapter shows.
        ArrayList arrayList2 = PipPresenter.toDisplayItems(list);
        PipFragment pipFragment = (PipFragment) pipView;
        // The selection is reset to -1 before the new data arrives, so no stale highlight carries
        // over.
        pipFragment.bottomAdapter.setSelectedPosition(-1);
        pipFragment.bottomAdapter.setNewData(arrayList2);
        pipPresenter.updateMenuState();
        pipPresenter.updateSelectionState();
        ((FragmentPipBinding) this.binding).layoutApplyCancel.ivBtnApply.setOnClickListener(new PipClickListener(this, 0));
        ((FragmentPipBinding) this.binding).layoutApplyCancel.ivBtnCancel.setOnClickListener(new PipClickListener(this, 1));
        ((FragmentPipBinding) this.binding).imgRedo.setOnClickListener(new PipClickListener(this, 2));
        ((FragmentPipBinding) this.binding).imgUndo.setOnClickListener(new PipClickListener(this, 3));
        // Sets the initial undo/redo state once the buttons have their listeners; PipClickListener
        // modes 0 to 3 cover apply, cancel, redo and undo.
        updateUndoRedoUi();
        // Registered only after all of the setup above, so the handlers can rely on the adapter
        // and presenter state.
        AppEventBus.register(this);
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentPipBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final boolean onBackPressed() {
        // Routes back to presenter.onCancel with 12 and reports the press as consumed.
        this.presenter.onCancel(12);
        return true;
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // A non-null bundle means this fragment is being recreated from saved state; in that case
        // it removes itself instead of rebuilding its editing session.
        if (bundle != null) {
            AppUtils3.removeFragmentInstance(this.host, this);
        }
    }
}
