package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.cutout.CutoutBgGroup;
import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.LambdaObserver;
import lornenor.pictureeditor.photoeditor.R;

/**
 * Presenter of the cutout background pages (CutoutBgGroupFragment, CutoutBgFragment2 and the item
 * pages). cutoutConfig is the transform of the edited picture's cutout property
 * (GridImageItem.stickerStyle): its channel values are the background colours and its label the
 * background image. groups are the background groups, items the current group's entries and
 * colorItems the colour page's entries.
 */
public class CutoutBgPresenter extends BasePresenter implements ItemOperationCallback {
    /**
     * The background kind (TransformState2 type index) the cutout filter fills with the colours.
     */
    public static final int BG_COLORS = 2;
    /**
     * The background kind the cutout filter fills with the picture at the label's path.
     */
    public static final int BG_IMAGE = 4;
    public final ReactiveHolder holder;
    public TransformState2 cutoutConfig;
    public final ArrayList groups = new ArrayList();
    public final ArrayList items = new ArrayList();
    public final ArrayList colorItems = new ArrayList();
    public Disposable loadJob;
    /** The colour page's load of its entries (EditPresenterConsumer kind 0); the newest load only. */
    public LambdaObserver colorLoadJob;
    /**
     * The background being edited (around cutoutConfig; the delete button selects its kind), and
     * its snapshot from before a colour picker opened.
     */
    public CutoutBgState repository;
    public CutoutBgState cutoutState;

    public CutoutBgPresenter(ViewRef view) {
        this(view, null);
    }

    public CutoutBgPresenter(ViewRef view, ReactiveHolder holder) {
        super(view);
        this.holder = holder;
        ContainerItem container = (ContainerItem) ServiceState.getInstance(this.context).primary;
        GridImageItem item = container == null ? null : container.getEditingGridItem();
        if (item != null) {
            this.cutoutConfig = item.stickerStyle.getTransform();
        }
        this.repository = new CutoutBgState(this.cutoutConfig);
    }

    /**
     * The two built-in pages: plain colours ("basic") and gradients ("gradient").
     */
    public static ArrayList builtInGroups() {
        ArrayList list = new ArrayList();
        for (String id : new String[]{"basic", "gradient"}) {
            CutoutBgGroup group = new CutoutBgGroup();
            group.mGroupId = id;
            group.mNameId = id;
            group.mItems = new ArrayList();
            list.add(group);
        }
        return list;
    }

    /**
     * The pattern groups of the local list (local_background_pattern).
     */
    public final ArrayList loadPatternGroups() throws IOException {
        String json = IoUtils.readString(this.context.getResources().openRawResource(R.raw.local_background_pattern));
        ArrayList list = new Gson().fromJson(json, new TypeToken<ArrayList<CutoutBgGroup>>() {
        }.getType());
        return list == null ? new ArrayList() : list;
    }

    /**
     * The groups become the tabs of the group page, and go to the shared view model (holder),
     * where each pattern page picks its own group's entries.
     */
    public final void onGroupsLoaded(Object list) {
        this.groups.clear();
        this.groups.addAll((List) list);
        if (this.view instanceof CutoutBgGroupFragment) {
            ((CutoutBgGroupFragment) this.view).updateGroups(this.groups, true);
        }
        if (this.holder != null) {
            this.holder.state.setValue(new ArrayList(this.groups));
        }
    }

    /** The current group's entries; a pattern page (CutoutBgFragment) lists them. */
    public final void setItems(List list) {
        this.items.clear();
        this.items.addAll(list);
        if (this.view instanceof CutoutBgFragment && ((CutoutBgFragment) this.view).adapter != null) {
            ((CutoutBgFragment) this.view).adapter.setNewData(new ArrayList(this.items));
        }
    }

    /**
     * A pattern entry becomes the background picture (its file in the background store); one not
     * downloaded yet is downloaded first (this presenter hears the result) and applied when the
     * pattern page still has it selected. A null entry is ignored.
     */
    public final void applyBackground(PatternBgRvItem item) {
        if (item == null) {
            return;
        }
        if (!item.isLoadStateSuccess()) {
            DownloadManager2.getInstance(this.context).download(true, item, this, 0);
            return;
        }
        updateBackground(item.getSourcePath(this.context, item.mUrl));
    }

    /** The cutout property was replaced (UpdateCutoutPropertyEvent): cutoutConfig follows the edited picture's. */
    public final void reloadConfig() {
        ContainerItem container = (ContainerItem) ServiceState.getInstance(this.context).primary;
        GridImageItem item = container == null ? null : container.getEditingGridItem();
        if (item != null) {
            this.cutoutConfig = item.stickerStyle.getTransform();
            this.repository.config = this.cutoutConfig;
        }
    }

    @Override
    public final void onItemStateChanged(int newState, BaseItemElement element, String url) {
        onDownloadEnded(1, url, false);
    }

    @Override
    public final void onProgressUpdate(long downloadedBytes, long totalBytes, BaseItemElement element) {
    }

    @Override
    public final void onFileSaved(java.io.File outputFile, String url, int type, BaseItemElement element) {
        onDownloadEnded(0, url, true);
    }

    @Override
    public final void onItemFailed(Throwable cause, String url, int type, BaseItemElement element) {
        onDownloadEnded(2, url, false);
    }

    /** Marks the entry's load state (0 saved, 1 changed, 2 failed); the pattern page redraws it and applies a saved, still selected one. */
    private void onDownloadEnded(int state, String url, boolean saved) {
        DownloadManager2.updateState(state, this.items, url);
        if (this.view instanceof CutoutBgFragment && ((CutoutBgFragment) this.view).adapter != null) {
            ((CutoutBgFragment) this.view).updateSelection(url, saved);
        }
    }

    /**
     * One colour fills the background.
     */
    public final void setCutoutValue(int color) {
        if (this.cutoutConfig == null) {
            return;
        }
        this.cutoutConfig.setLabel("");
        this.cutoutConfig.setTypeIndex(BG_COLORS);
        this.cutoutConfig.setChannelValues(new int[]{color});
        requestRender();
    }

    /** The colour list's and the colour pickers' name for setCutoutValue: one colour fills the background. */
    public final void applyColor(int color) {
        setCutoutValue(color);
    }

    /**
     * A picture (its path) fills the background; an empty path clears it.
     */
    public final void updateBackground(String path) {
        if (this.cutoutConfig == null) {
            return;
        }
        boolean hasPath = path != null && !path.isEmpty();
        this.cutoutConfig.setLabel(hasPath ? path : "");
        this.cutoutConfig.setTypeIndex(hasPath ? BG_IMAGE : 0);
        requestRender();
    }

    /**
     * The gallery item's picture fills the background: a path applies that picture, null applies
     * again the one already chosen (the config's label).
     */
    public final void applyImageBg(String path) {
        if (this.cutoutConfig == null) {
            return;
        }
        updateBackground(path != null ? path : this.cutoutConfig.getLabel());
    }

    public final void resetColor() {
        if (this.cutoutConfig == null) {
            return;
        }
        this.cutoutConfig.resetColors();
        requestRender();
    }

    /**
     * Back to the cutout without a background.
     */
    public final void applyDefaultCutout() {
        if (this.cutoutConfig == null) {
            return;
        }
        this.cutoutConfig.setLabel("");
        this.cutoutConfig.setTypeIndex(0);
        this.cutoutConfig.resetColors();
        requestRender();
    }

    /**
     * Several colours fill the background as a gradient.
     */
    public final void applyGradient(int[] colors) {
        if (this.cutoutConfig == null) {
            return;
        }
        this.cutoutConfig.setLabel("");
        this.cutoutConfig.setTypeIndex(BG_COLORS);
        this.cutoutConfig.setChannelValues(colors);
        requestRender();
    }

    public final void requestRender() {
        if (this.view instanceof BaseFragment2) {
            ((BaseFragment2) this.view).requestRender();
        } else if (this.view instanceof BaseEditFragment) {
            ((BaseEditFragment) this.view).requestRender();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (this.loadJob != null && !this.loadJob.isDisposed()) {
            this.loadJob.dispose();
        }
    }
}
