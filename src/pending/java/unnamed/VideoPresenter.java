/*
 * Presenter bound to the host's graphics data. The constructor stores that data and takes the
 * editing grid item's model and its state. destroy also cancels any pending task that is not
 * already cancelled.
 */
package unnamed;

import com.bramerel.process.photographics.data.graphics_item.GraphicsItemData;

import java.util.List;

public final class VideoPresenter extends BasePresenter {

    public final ItemModel itemModel;
    public final TransformState2 itemState;
    public List items;
    public CancellableTask pendingTask;

    public VideoPresenter(BaseView view) {
        super(view);
        this.itemModel = (this.itemData = (GraphicsItemData) this.host.data)
                .getEditingGridItem().model;
        this.itemState = this.itemModel.getItemState();
    }


    @Override
    public final int getLayoutId() {
        return ImageLoadUtils.CODE_2;
    }

    @Override
    public final void destroy() {
        super.destroy();
        CancellableTask pendingTask = this.pendingTask;
        // Tasks that are absent or already cancelled are skipped, so TaskUtils.cancel only
        // receives a live task.
        if (pendingTask != null && !pendingTask.isCancelled()) {
            CancellableTask task = this.pendingTask;
            TaskUtils.cancel(task);
        }
    }
}
