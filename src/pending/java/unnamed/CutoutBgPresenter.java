package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the cutout background pages (CutoutBgGroupFragment, CutoutBgFragment2 and the item
 * pages). cutoutConfig is the transform of the edited picture's cutout property
 * (GridImageItem.stickerStyle): its channel values are the background colours and its label the
 * background image. groups are the background groups, items the current group's entries and
 * colorItems the colour page's entries.
 */
public class CutoutBgPresenter extends BasePresenter {
    public final ReactiveHolder holder;
    public TransformState2 cutoutConfig;
    public final ArrayList groups = new ArrayList();
    public final ArrayList items = new ArrayList();
    public final ArrayList colorItems = new ArrayList();
    public Disposable loadJob;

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
    }

    public final void setItems(List list) {
        this.items.clear();
        this.items.addAll(list);
    }

    /**
     * One colour fills the background.
     */
    public final void setCutoutValue(int color) {
        if (this.cutoutConfig == null) {
            return;
        }
        this.cutoutConfig.setLabel("");
        this.cutoutConfig.setChannelValues(new int[]{color});
        requestRender();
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
        this.cutoutConfig.resetColors();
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
