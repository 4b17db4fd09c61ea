package unnamed;

import android.graphics.Bitmap;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.concurrent.Callable;

/**
 * Writes a mask of the image cutout presenter as PNG: kind 0 to the AI mask's path, kind 1 to the
 * precise mask's; gives whether the write succeeded.
 */
public final class MaskSaveTask implements Callable<Boolean> {
    public final ImageCutoutPresenter presenter;
    public final Bitmap bitmap;
    public final int kind;

    public MaskSaveTask(ImageCutoutPresenter presenter, Bitmap bitmap, int kind) {
        this.presenter = presenter;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        String path = this.kind == 0 ? this.presenter.aiMaskPath : this.presenter.preciseMaskPath;
        return ImageUtils.saveBitmapToDisk(this.bitmap, Bitmap.CompressFormat.PNG, path, 100);
    }
}
