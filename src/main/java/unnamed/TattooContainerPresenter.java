/*
 * Presenter for a container editing screen that works on the shapeConfig list of the editing grid
 * item. It reports matting support when that list is non-empty, saves the edit-panel flag into a
 * Bundle and, on restore, shows the panel and publishes the current text sticker to
 * viewModel.pending. A static map shared by every instance is emptied on a fresh start, and
 * addToHistory gathers the group ids of the text stickers.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import androidx.lifecycle.LifecycleOwner;

public final class TattooContainerPresenter extends PresenterBase2 {

    public final LoadingViewModel viewModel;

    /**
     * Static, so every presenter instance sees the same map; restoreInstanceState clears it when
     * no saved state is given.
     */
    public static final LinkedHashMap sharedCache = new LinkedHashMap<>();

    /** Kotlin callers reach the shared cache through Companion, as on a Kotlin class. */
    public static final class Companion {
        public static final LinkedHashMap sharedCache = TattooContainerPresenter.sharedCache;
    }


    public TattooContainerPresenter(OutlineHost outlineHost, LoadingViewModel loadingViewModel, LifecycleOwner dataSourceProvider) {
        super(outlineHost, loadingViewModel);
        this.viewModel = loadingViewModel;
    }

    @Override
    public final boolean isMattingSupported() {

        ContainerItem item = this.graphicItem;
        if (item != null) {
            GridImageItem currentItem = item.getEditingGridItem();
            if (currentItem != null) {
                ReadOnlyItemList itemList = currentItem.shapeConfig;
                if (itemList != null) {
                    return !itemList.isEmpty();
                }
            }
        }
        return false;
    }


    @Override
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        // This key must match the one read back in restoreInstanceState.
        if (bundle != null) bundle.putBoolean(
                "TattooContainerPresenter.mShowEditLiveData",
                (Boolean) viewModel.mShowEditLiveData.getValue());
    }

    @Override
    public final void restoreInstanceState(Intent intent, Bundle bundle, Bundle bundle2) {

        super.restoreInstanceState(intent, bundle, bundle2);

        // A null second bundle means no saved state, so the shared map starts empty for this
        // session.
        if (bundle2 == null) {
            sharedCache.clear();
        }
        boolean showEdit =
                bundle != null ? bundle.getBoolean("Key.Tattoo.Show.Edit", false) : false;
        Boolean saveShow = bundle2 != null
                ? Boolean.valueOf(bundle2.getBoolean("TattooContainerPresenter.mShowEditLiveData"))
                : null;

        // The panel is shown when the saved flag is true or the first bundle asks for it under
        // Key.Tattoo.Show.Edit.
        if (java.util.Objects.equals(saveShow, Boolean.TRUE) || showEdit) {

            viewModel.mShowEditLiveData.setValue(
                    Boolean.TRUE);

            StickerItem stickerItem = null;

            GridImageItem currentItem = this.graphicItem.getEditingGridItem();
            if (currentItem != null) {

                ReadOnlyItemList itemList = currentItem.shapeConfig;
                if (itemList != null) {
                    stickerItem = itemList.getCurrentItem();
                }
            }

            // Observers of pending get the current sticker only when it is a TextSticker and null
            // otherwise.
            TextSticker textSticker = (stickerItem instanceof TextSticker) ? (TextSticker) stickerItem : null;
            viewModel.pending.setValue(textSticker);

        }
    }

    @Override
    public final void notifyViewChanged() {
        ((BaseEditFragment) ((OutlineHost) this.view)).refreshView();
        super.notifyViewChanged();
    }

    @Override
    public final void addToHistory(int n2) {
        super.addToHistory(n2);
        // A set, so text stickers sharing a group id add that id once.
        HashSet<String> hashSet = new HashSet<String>();

        GridImageItem currentItem = this.graphicItem.getEditingGridItem();
        if (currentItem != null) {
            ReadOnlyItemList readOnlyItemList = currentItem.shapeConfig;
            if (readOnlyItemList != null) {
                for (StickerItem stickerItem : (ArrayList<StickerItem>) readOnlyItemList.items) {
                    if (!(stickerItem instanceof TextSticker)) continue;
                    String string = ((TextSticker) stickerItem).mGroupId;
                    string.getClass();
                    hashSet.add(string);
                }
                Iterator iterator = hashSet.iterator();
                while (iterator.hasNext()) {
                    String string = (String) iterator.next();
                    ArrayList arrayList = Analytics.resumedPages;
                    TextUtils.isEmpty(string);
                }
            }
        }
    }
}
