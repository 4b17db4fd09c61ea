package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * The pip cutout presenter's base: a cutout presenter (BaseCutoutPresenter) with the render-mode
 * steps of RenderModeBase (the pip presenters' base): it keeps the container's render mode across
 * recreation and the capture, and is the host's callback while it is open.
 */
public abstract class RenderModeCutoutPresenter extends BaseCutoutPresenter {
    public int renderMode;
    public RenderModeCutoutPresenter(BaseEditFragment baseEditFragment) {
        super(baseEditFragment);
        ((OutlineHost) this.view).setCallback(this);
    }

    @Override
    public void saveState( Bundle bundle) {
        super.saveState(bundle);
        // Saved under "oldRenderMode" so restoreState can bring renderMode back after recreation.
        bundle.putInt("oldRenderMode", this.renderMode);
    }

    public void onViewReady() {
    }

    @Override
    public void saveCapture( Bitmap bitmap, String string,  ContainerItem containerItem) {
        // The replay into the "pip" history happens only when bitmap, string and containerItem are
        // all non-null. Hiding progress and reapplying renderMode happen in every case.
        if (bitmap != null && string != null && containerItem != null) {
            ApplyCommand replayer = new ApplyCommand(this.getSourceType(), containerItem);
            BackForwardManager.getInstanceByKey("pip").replay(replayer);
        }
        ((PresenterView2) this.view).showLoading(false);
        this.graphicItem.mIndexCounter = this.renderMode;
        this.notifyViewChanged();
    }

    @Override
    public void restoreInstanceState( Intent intent,  Bundle bundle,  Bundle bundle2) {
        super.restoreInstanceState(intent, bundle, bundle2);
        this.onViewReady();
    }

    @Override
    public void restoreState( Bundle bundle) {
        // A null bundle leaves renderMode unchanged.
        if (bundle != null) {
            this.renderMode = bundle.getInt("oldRenderMode");
            return;
        }
    }

    @Override
    public void notifyViewChanged() {
        ((OutlineHost) this.view).setCallback(this.mChildPresenter);
        super.notifyViewChanged();
    }

    /**
     * The AI switch of the pip cutout page (BooleanListener): the pip presenter's onAiStateChanged.
     */
    public void onValueChanged(boolean aiChecked) {
        onAiStateChanged(aiChecked);
    }
}
