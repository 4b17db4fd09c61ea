package unnamed;

import android.graphics.Bitmap;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Results of the AI cutout presenter's background tasks, by kind: 0 the AI mask was written (a
 * failed write forgets its path); 1 a new mask, 2 its failure; 3 a saved mask read back, 4 its
 * failure (a new mask is made instead); 5 the local cutout shapes for the shape list.
 */
public final class CutoutPresenterCallback implements Consumer {
    public final AiCutoutPresenter presenter;
    public final int kind;

    public CutoutPresenterCallback(AiCutoutPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        AiCutoutPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0:
                if (!(Boolean) value) {
                    presenter.aiMaskPath = null;
                }
                return;
            case 1:
                presenter.isCreatingMask = false;
                presenter.onCreateMaskSuccess((Bitmap) value);
                return;
            case 2:
                presenter.isCreatingMask = false;
                Logger2.error((Throwable) value, "PipCutoutPresenter");
                ((PresenterView2) presenter.view).showLoading(false);
                return;
            case 3:
                ((PresenterView2) presenter.view).showLoading(false);
                if (ImageUtils.isBitmapValid((Bitmap) value)) {
                    presenter.onCreateMaskSuccess((Bitmap) value);
                }
                return;
            case 4:
                Logger2.error((Throwable) value, "PipCutoutPresenter");
                presenter.createMaskBitmap(presenter.isSelectedAi);
                return;
            default:
                ((CutoutFragment) presenter.view).setShapeList((List) value);
        }
    }
}
