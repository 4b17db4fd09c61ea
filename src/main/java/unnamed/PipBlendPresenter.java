/*
 * Drives the blend step for the selected pip item. restoreInstanceState must run first. It takes
 * the editable collection, marks the selected item clean, keeps a snapshot in prePipItem (from
 * saved state if present), and loads the blend list on an IO thread. Each progress change marks
 * the current item dirty. When the item no longer matches the snapshot, it also replays an
 * ApplyCommand with a clone of graphicItem into the "pip" history. Cancel puts the snapshot back
 * into the selected slot.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.PipBlendBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PipBlendPresenter extends AbstractEditPresenter {

    public PipCollection pipItems;
    public EditableSticker prePipItem;
    public EditableSticker currentItem;

    public PipBlendPresenter(OutlineHost a) {
        super(a);
    }

    @Override
    public final void applyMattingResult(int strength) {
        // Puts the snapshot back at the selected index, marked dirty. Removing then adding at the
        // same index keeps the item's position, and the strength argument is not read.
        int a = this.pipItems.getSelectedIndex();
        this.pipItems.removeAt(a);
        EditableSticker b = this.prePipItem;
        b.dirty = true;
        this.pipItems.addAt(a, b);
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.TAG_31;
    }

    @Override
    public final boolean hasGraphicItem() {
        return false;
    }

    @Override
    public final boolean isMattingSupported() {
        // True once the current item differs from the snapshot according to isSameAs.
        return !(this.prePipItem.isSameAs(this.currentItem));
    }

    @Override
    public final void onApplyResult(Bitmap a, boolean b) {
    }

    @Override
    public final void onCancel(int a) {
        // Cancelling restores the snapshot, then refreshes the view.
        this.applyMattingResult(20);
        this.notifyViewChanged();
    }

    @Override
    public final void onProgressChanged(int a) {
        this.currentItem.dirty = true;
        if (!this.isMattingSupported()) {
            this.notifyViewChanged();
        } else {
            int type = ImageLoadUtils.TAG_31;
            try {
                // If cloning fails, no history entry is added, but the view still refreshes.
                ContainerItem data = this.graphicItem.clone();
                ApplyCommand command = new ApplyCommand(type, data);
                BackForwardManager.getInstanceByKey("pip").replay(command);
            } catch (CloneNotSupportedException ignored) {

            }
            this.notifyViewChanged();
        }
    }


    @Override
    public final void restoreInstanceState(Intent a, Bundle b, Bundle savedInstanceState) {
        super.restoreInstanceState(a, b, savedInstanceState);
        PipCollection collection = this.graphicItem.getCurrentEditable();
        this.pipItems = collection;
        // With no editable collection, only the view refreshes; pipItems stays null and the other
        // fields stay unset.
        if (collection == null) {
            this.notifyViewChanged();
        } else {
            this.currentItem = collection.getSelected();
            this.currentItem.dirty = false;
            ((PipBlendFragment) this.view).refresh();
            // The blend modes are read off the main thread; DispatchingListener fills the list
            // and selects the picture's mode.
            ((PresenterView2) this.view).showLoading(true);
            Single.fromCallable(this::loadBlends).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DispatchingListener(20, this));
            // A saved snapshot is preferred, so cancelling after the screen is recreated restores
            // the state from before editing rather than the state at recreation.
            if (savedInstanceState != null) {
                this.prePipItem = (EditableSticker) savedInstanceState.getSerializable("mPrePipItem");
            } else {
                this.prePipItem = this.currentItem.clone();
            }
        }
    }

    @Override
    public final void saveState(Bundle a) {
        super.saveState(a);
        a.putSerializable("mPrePipItem", this.prePipItem);
    }

    /**
     * The blend modes of raw/local_pip_blend, with the first and last flagged (their rounded
     * corners) and each item's padding: 16dp before the first, 9dp after the last, 1dp between.
     */
    public final List<PipBlendBean> loadBlends() {
        String json = IoUtils.readString(this.context.getResources().openRawResource(lornenor.pictureeditor.photoeditor.R.raw.local_pip_blend));
        List<PipBlendBean> blends = new Gson().fromJson(json, new TypeToken<List<PipBlendBean>>() {}.getType());
        // E.g. at density 2 with three modes: first [32,0,2,0], middle [0,0,2,0], last [0,0,18,0].
        // A single mode is both first and last, giving [32,0,18,0].
        for (int i = 0; i < blends.size(); i++) {
            PipBlendBean blend = blends.get(i);
            blend.mIsFirstItem = i == 0;
            blend.mIsLastItem = i == blends.size() - 1;
            int start = blend.mIsFirstItem ? DensityUtils.dpToPx(this.context, 16.0f) : 0;
            int end = DensityUtils.dpToPx(this.context, blend.mIsLastItem ? 9.0f : 1.0f);
            blend.mPadding = new int[]{start, 0, end, 0};
        }
        return blends;
    }

    /** The blend picture failed to load (DispatchingListener's error case): the user is told so. */
    public final void handleLoadError() {
        CommonUtils.showCenterToast(0, this.context.getString(lornenor.pictureeditor.photoeditor.R.string.load_file_error));
    }

    @Override
    public final String getTag() {
        return "PipBlendPresenter";
    }
}
