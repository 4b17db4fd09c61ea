package unnamed;

import android.graphics.Bitmap;

import com.bramerel.baseutils.utils.ImageUtils;

import io.reactivex.functions.Consumer;

/**
 * Results of the image cutout presenter's mask tasks, by kind: 0 a saved precise mask read back,
 * 1 its failure; 2 a sample mask's failure; 3 the AI mask written, 4 the precise mask written (a
 * failed write forgets the path); 5 a saved AI mask read back, 6 its failure.
 */
public final class CutoutResultConsumer implements Consumer {
    public final ImageCutoutPresenter presenter;
    public final int kind;

    public CutoutResultConsumer(ImageCutoutPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ImageCutoutPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0:
                if (ImageUtils.isBitmapValid((Bitmap) value)) {
                    presenter.applyPreciseMask((Bitmap) value);
                }
                return;
            case 3:
                if (!(Boolean) value) {
                    presenter.aiMaskPath = null;
                }
                return;
            case 4:
                if (!(Boolean) value) {
                    presenter.preciseMaskPath = null;
                }
                return;
            case 5:
                ((PresenterView2) presenter.view).showLoading(false);
                if (ImageUtils.isBitmapValid((Bitmap) value)) {
                    presenter.setMaskBitmap((Bitmap) value);
                }
                return;
            default:
                // 1, 2 and 6: the load failed; the page stops waiting for it.
                Logger2.error((Throwable) value, "ImageCutoutPresenter");
                ((PresenterView2) presenter.view).showLoading(false);
        }
    }
}
