/*
 * Edit presenter for a cutout sticker inside a grid container. The constructor reads the item
 * being edited from the service state's primary container and keeps that item's sticker style as
 * settings and its transform as state. After a capture is saved, it announces that the cutout
 * editor is closing and detaches the fragment's touch listeners. It reports matting as supported
 * and says it has no graphic item of its own.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.event.CutoutEditCloseEvent;

public final class CutoutEditTool extends AbstractEditPresenter {
    public final GridImageItem dataHolder;
    public ColorCloneable settings;
    public TransformState2 state;
    public Bitmap bitmap;

    public CutoutEditTool(CutoutEditFragment fragment) {
        super(fragment);
        new Matrix();
        // Requires the service state's primary object to be a ContainerItem that has an editing
        // grid item; the cast throws otherwise.
        this.dataHolder = ((ContainerItem) ServiceState.getInstance(this.context).primary).getEditingGridItem();
        ColorCloneable clz = this.dataHolder.stickerStyle;
        this.settings = clz;
        this.state = clz.getTransform();

        try {
            this.settings.clone();
        } catch (CloneNotSupportedException e) {
        }
    }

    @Override
    public final void saveCapture(Bitmap bitmap, String s, ContainerItem containerItem) {
        super.saveCapture(bitmap, s, containerItem);
        CutoutEditFragment fragment = (CutoutEditFragment) view;
        fragment.getClass();
        AppEventBus.getInstance().getClass();
        // The close event is posted with true, and only after the base class has saved the
        // capture.
        AppEventBus.post(new CutoutEditCloseEvent(true));
        fragment.touchControlView.setEditPropertyChangeListener(null);
        fragment.touchControlView.setCheckTouchPositionListener(null);
    }

    @Override
    public final boolean isMattingSupported() {
        return true;
    }

    @Override
    public final int getSourceType() {
        return ImageLoadUtils.CODE_3;
    }

    @Override
    public final boolean hasGraphicItem() {
        return false;
    }
}
