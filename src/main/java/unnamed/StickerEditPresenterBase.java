package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.List;

/**
 * Base of the presenters that edit one bound item of the picture in a page of their own (the time
 * sticker page, StickerEditPresenter). The editor's container (ServiceState.primary) is hidden
 * while the page edits and its bound items are kept as they were, so cancel can put them back;
 * finish closes the page.
 */
public abstract class StickerEditPresenterBase extends BasePresenter {
    /** The editor's container whose bound item is edited. */
    public final ContainerItem graphicItem;
    /** The container's bound items as the page found them. */
    public List originalBoundItems;

    public StickerEditPresenterBase(ViewRef view) {
        super(view);
        this.graphicItem = (ContainerItem) ServiceState.getInstance(this.context).primary;
    }

    /** The edit-code group the page records its apply under. */
    public abstract int getGroupId();

    @Override
    public void onPresenterCreated(Intent intent, Bundle arguments, Bundle savedInstanceState) {
        super.onPresenterCreated(intent, arguments, savedInstanceState);
        if (this.graphicItem != null) {
            this.originalBoundItems = this.graphicItem.copyBoundItems();
            this.graphicItem.mVisible = false;
        }
    }

    /** The selected bound item when it is a text item (a time sticker is one), otherwise null. */
    public final CurvedTextItem getCurrentGraphicItem() {
        StickerItem item = this.graphicItem == null ? null : this.graphicItem.getSelectedBoundItem();
        return item instanceof CurvedTextItem ? (CurvedTextItem) item : null;
    }

    /** Closes the page. */
    public void finish() {
        // A panel on BaseFragment2 (the time page) leaves through closeFragment, so its leave hook runs.
        if (this.view instanceof BaseFragment2) {
            ((BaseFragment2) this.view).closeFragment(this.view.getClass());
            return;
        }
        BaseFragment fragment = (BaseFragment) this.view;
        AppUtils3.popBackStackToFragment(fragment.host, fragment.getClass());
    }
}
