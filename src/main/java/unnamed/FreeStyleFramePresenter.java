package unnamed;

import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import io.reactivex.disposables.Disposable;

/**
 * Frame presenter that keeps a clone of the container item alongside the live one.
 */
public final class FreeStyleFramePresenter extends AbstractEditPresenter {
    public int selectedIndex;
    public Disposable frameListener;
    public Disposable loadDisposable;

    public final ContainerItem graphicsItem;

    public FreeStyleFramePresenter(FrameView frameView) {
        super(frameView);
        this.graphicsItem = (ContainerItem) this.serviceState.primary;

        try {
            // The clone is made only in collage mode. Otherwise mSecondaryContainerItem keeps
            // whatever value it already had.
            if (graphicsItem.hasCollageMode()) {
                this.mSecondaryContainerItem = graphicsItem.clone();
            }
        } catch (CloneNotSupportedException e) {
            // If cloning fails, both references point to the same live item.
            this.mSecondaryContainerItem = graphicsItem;
        }
    }

    public final void onRestoreState(Bundle outState) {
    }

    /** The frame panel's apply: the edit is kept (= onProgressChanged). */
    public final void onApply(int type) {
        onProgressChanged(type);
    }

    /**
     * The panel closes (removeFragment): with refresh, the editor shows the frame as it now
     * stands.
     */
    public final void onClose(boolean refresh) {
        if (refresh) {
            notifyViewChanged();
        }
    }

    /** The panel leaves: the frame load and its listener are disposed. */
    public final void release() {
        if (this.loadDisposable != null && !this.loadDisposable.isDisposed()) {
            this.loadDisposable.dispose();
        }
        if (this.frameListener != null && !this.frameListener.isDisposed()) {
            this.frameListener.dispose();
        }
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.FREE_STYLE_FRAME;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Clears the AppUtils4 cached fields when this presenter is destroyed.
        AppUtils4.cachedMemoryMb = 0;
        AppUtils4.cachedState = 0;
        AppUtils4.cachedLanguage = "";
    }

    @Override
    public final void onNoItemSelected() {
        ContainerItem graphicItem = this.graphicsItem;
        ContainerItem freeStyleFrame = this.mSecondaryContainerItem;
        // Copies state between the live item and the second item with flag 27, then redraws.
        MediaMetadataUtils.copyItemState(graphicItem, freeStyleFrame, 27);
        graphicItem.frameBorderColor = freeStyleFrame.frameBorderColor;
        graphicItem.frameBorder = freeStyleFrame.frameBorder;
        graphicItem.frameBorderCorner = freeStyleFrame.frameBorderCorner;
        ((BaseEditFragment) this.view).requestRender();
    }

    @Override
    public final boolean isMattingSupported() {
        return true;
    }

    @Override
    public final String getPresenterName() {
        return "FreeStyleFramePresenter";
    }
}
