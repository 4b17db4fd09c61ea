package unnamed;

import com.bravonex.pridavio.data.itembean.BottomNavigationItem;

import java.util.ArrayList;

import io.reactivex.disposables.CompositeDisposable;
import java.util.List;

/**
 * Presenter of the picture-in-picture screen (PipFragment). The pictures laid over the image are
 * the edited container's current pip collection (graphicItem.getCurrentEditable(), as the blend,
 * crop and eraser pages read it: the edited photo's, or the background's in a collage); each
 * change is recorded in the "pip" history, whose undo and redo state the screen shows.
 */
public class PipPresenter extends RenderModeBase {
    /**
     * The add entry (type 19) stays enabled while fewer than this many pictures exist.
     */
    public static final int MAX_PIP_COUNT = 10;

    public final ArrayList menuItems = new ArrayList();
    public final BackForwardManager history = BackForwardManager.getInstanceByKey("pip");
    public PipCollection pipList = new PipList();
    /**
     * The same pip list under the name the bottom bar's handler (pipHelper) uses, and the collage
     * background's pips, which the container-size listener (mainContainer) sizes; assigned
     * together with pipList.
     */
    public PipCollection pipHelper = pipList;
    public PipList mainContainer = new PipList();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public boolean isSelectingImage;
    public boolean replacing;

    public PipPresenter(BaseEditFragment view) {
        super(view);
    }

    /**
     * The bottom bar shows the menu entries themselves, as copies, so the adapter's enabled
     * flags never change the presenter's list.
     */
    public static ArrayList toDisplayItems(List list) {
        ArrayList items = new ArrayList(list.size());
        for (Object item : list) {
            items.add(((BottomNavigationItem) item).clone());
        }
        return items;
    }

    @Override
    public void initGraphicItem() {
        super.initGraphicItem();
        this.pipList = this.graphicItem.getCurrentEditable();
        this.pipHelper = this.pipList;
        this.mainContainer = this.graphicItem.getBackground();
    }

    @Override
    public String getPresenterName() {
        return "PipPresenter";
    }

    @Override
    public int getSourceType() {
        return 0;
    }

    @Override
    public boolean isMattingSupported() {
        return false;
    }

    /**
     * Every entry but add needs a selected picture; add needs room for one more.
     */
    public final void updateMenuState() {
        boolean hasSelection = this.pipList.getSelected() != null;
        PipFragment fragment = (PipFragment) this.view;
        List data = fragment.bottomAdapter.getData();
        for (Object item : data) {
            BottomNavigationItem navItem = (BottomNavigationItem) item;
            navItem.mEnable = navItem.mTypeId == 19 ? this.pipList.size() < MAX_PIP_COUNT : hasSelection;
        }
        fragment.bottomAdapter.notifyDataSetChanged();
    }

    /**
     * With pictures but none selected, the last added one becomes the selection.
     */
    public final void updateSelectionState() {
        if (this.pipList.getSelected() == null && !this.pipList.isEmpty()) {
            this.pipList.selectLast();
        }
        ((PipFragment) this.view).updateUndoRedoUi();
    }

    /**
     * Records the pictures as they are now in the "pip" history, under the action type.
     */
    public final void recordAction(int action) {
        this.history.addOperation(0, new ApplyCommand(action, this.graphicItem));
    }

    /**
     * The bottom bar's entries follow the selection again (updateMenuState).
     */
    public final void refreshBottomBar() {
        updateMenuState();
    }

    public final void selectFirst() {
        this.pipList.setSelectedIndex(0);
        updateMenuState();
    }

    @Override
    public void destroy() {
        super.destroy();
        this.disposables.dispose();
    }

    /**
     * The picked picture has been loaded into a sticker (MultiTaskRunnable 11, on the main thread)
     * or failed to load (sticker null). A loaded one replaces the selected picture while replacing,
     * else it is added and selected; the change is recorded and the screen follows. Either way the
     * loading flag drops and the pick ends.
     */
    public static void handleResult(PipPresenter presenter, boolean success, EditableSticker sticker) {
        BaseEditFragment fragment = (BaseEditFragment) presenter.view;
        fragment.setItemVisible(PresenterView2.FLAG_LOADING, false);
        if (success && sticker != null) {
            int index = presenter.pipList.getSelectedIndex();
            if (presenter.replacing && presenter.pipList.removeAt(index) != null) {
                presenter.pipList.addAt(index, sticker);
                presenter.pipList.setSelectedIndex(index);
            } else {
                presenter.pipList.add(sticker);
                presenter.pipList.selectLast();
            }
            presenter.recordAction(presenter.getSourceType());
            presenter.updateSelectionState();
            presenter.updateMenuState();
            fragment.requestRender();
        }
        presenter.replacing = false;
        presenter.isSelectingImage = false;
    }

    /**
     * Removes the picture, records the change and refreshes the menu; a null item is ignored.
     */
    public final void deleteItem(EditableSticker item) {
        if (item == null || !this.pipList.remove(item)) {
            return;
        }
        recordAction(getSourceType());
        updateSelectionState();
        updateMenuState();
        ((BaseEditFragment) this.view).requestRender();
    }
}
