/*
 * Edit presenter whose behaviour depends on which constructor ran. The CoroutineScope constructor
 * sets kind 0 and the LoadingViewModel one sets kind 1, and each stores its argument as target.
 * Kind 0 changes matting apply and confirm handling around the editing grid item's renderCache
 * job. Kind 1 changes only hasGraphicItem and getPresenterName, and every other case falls through
 * to the superclass.
 */
package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class PresenterBase2 extends AbstractEditPresenter {
    public final int kind;
    public final Object target;

    public PresenterBase2(OutlineHost f, LoadingViewModel adjustViewModel) {
        super(f);
        this.kind = 1;
        // getClass throws NullPointerException on a null argument, so target is never null.
        adjustViewModel.getClass();
        this.target = adjustViewModel;
    }

    public PresenterBase2(OutlineHost f, CoroutineScope coroutineScope) {
        super(f);
        this.kind = 0;
        coroutineScope.getClass();
        this.target = coroutineScope;
    }

    @Override
    public boolean isMattingSupported() {
        return false;
    }

    @Override
    public void applyMattingChanges() {
        switch (this.kind) {
            case 0:
                // In collage mode, kind 0 does nothing here and does not call the superclass.
                if (!this.graphicItem.hasCollageMode()) {
                    if (this.graphicItem.mBoundItems.isEmpty()) {
                        // With no bound items, any pending render job is cancelled before
                        // onApplyResult runs with null and true.
                        GridImageItem editingGridItem = this.graphicItem.getEditingGridItem();
                        if (editingGridItem != null) {
                            Job job = editingGridItem.renderCache;
                            if (job != null) {
                                job.cancel(null);
                            }
                        }
                        onApplyResult(null, true);
                    } else {
                        // With bound items, -1 clears the selected bound index and editing is
                        // re-enabled, then a PresenterRunnable with mode 4 is posted to the main
                        // thread.
                        this.graphicItem.setSelectedBoundIndex(-1);
                        ((BaseEditFragment) this.view).setEditingEnabled(true);
                        setAllItemsFlag(true);
                        runOnMainThread(new PresenterRunnable(4, this));
                    }
                }
                return;
            default:
                super.applyMattingChanges();
                return;
        }
    }

    @Override
    public int getSourceType() {
        return ImageLoadUtils.TAG_44;
    }

    @Override
    public boolean hasGraphicItem() {
        switch (this.kind) {
            case 1:
                // Kind 1 reports a graphic item only for TattooContainerPresenter instances.
                return this instanceof TattooContainerPresenter;
            default:
                return super.hasGraphicItem();
        }
    }

    @Override
    public String getPresenterName() {
        switch (this.kind) {
            case 1:
                return "TattooViewPresenter";
            default:
                return super.getPresenterName();
        }
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 0:
                if (!this.graphicItem.hasCollageMode()) {
                    GridImageItem editingGridItem = this.graphicItem.getEditingGridItem();
                    // For kind 0 this resolves to the superclass answer, since only kind 1
                    // overrides it.
                    if (hasGraphicItem()) {
                        if (editingGridItem != null) {
                            // A new uncompleted CompletableDeferred with no parent replaces the
                            // previous job without cancelling it.
                            editingGridItem.renderCache = CompletableDeferredKt.CompletableDeferred((Job) null);
                        }
                    } else {
                        if (editingGridItem != null) {
                            Job job = editingGridItem.renderCache;
                            if (job != null) {
                                job.cancel(null);
                            }
                        }
                        if (editingGridItem != null) {
                            editingGridItem.renderCache = null;
                        }
                    }
                }
                super.onConfirm();
                return;
            default:
                super.onConfirm();
                return;
        }
    }
}
