package unnamed;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.downloadItem.PromotionConfigItem;

import java.io.File;

/**
 * Download callback of the home page's promotion resources (kind 1): once they are saved, the
 * presenter applies the promotion from them. Progress and failures change nothing; the next start
 * tries again.
 */
public final class StateUpdateAction implements ItemOperationCallback {
    public final int kind;
    public final HomePresenter presenter;
    public final PromotionConfigItem item;

    public StateUpdateAction(int kind, HomePresenter presenter, PromotionConfigItem item) {
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onItemStateChanged(int newState, BaseItemElement item, String itemId) {
    }

    @Override
    public final void onProgressUpdate(long downloadedBytes, long totalBytes, BaseItemElement item) {
    }

    @Override
    public final void onFileSaved(File outputFile, String downloadUrl, int groupId, BaseItemElement item) {
        this.presenter.loadPromotionConfig(this.item);
    }

    @Override
    public final void onItemFailed(Throwable cause, String errorMessageId, int errorCode, BaseItemElement item) {
        Logger2.log("HomePresenter", "promotion download failed: " + errorMessageId);
    }
}
