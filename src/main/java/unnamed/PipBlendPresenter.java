package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * Edits a picture-in-picture item against prePipItem, a snapshot taken on restore, and replays
 * changes into the "pip" history.
 */
public final class PipBlendPresenter extends AbstractEditPresenter {

    public PipCollection pipItems;
    public EditableSticker prePipItem;
    public EditableSticker currentItem;

    public PipBlendPresenter(OutlineHost a) {
        super(a);
    }

    @Override
    public final void applyMattingResult(int strength) {
        // The slot is reserved before prePipItem itself is added at that index, marked dirty. The
        // strength argument is not read.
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
        // Matting counts as supported only while the current item differs from the snapshot.
        return !(this.prePipItem.isSameAs(this.currentItem));
    }

    @Override
    public final void onApplyResult(Bitmap a, boolean b) {
    }

    @Override
    public final void onCancel(int a) {
        this.applyMattingResult(20);
        this.notifyViewChanged();
    }

    @Override
    public final void onProgressChanged(int a) {
        // If the clone fails, the history replay is skipped silently, but the view is still
        // notified.
        this.currentItem.dirty = true;
        if (!this.isMattingSupported()) {
            this.notifyViewChanged();
        } else {
            int type = ImageLoadUtils.TAG_31;
            try {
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
        // With no editable collection, currentItem and prePipItem stay unset.
        if (collection == null) {
            this.notifyViewChanged();
        } else {
            this.currentItem = collection.getSelected();
            this.currentItem.dirty = false;
            ((PipBlendFragment) this.view).refresh();
            // The snapshot comes back from the saved bundle when one exists; otherwise it is
            // cloned from the current item.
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
        // The key must match the one read in restoreInstanceState.
        a.putSerializable("mPrePipItem", this.prePipItem);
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
