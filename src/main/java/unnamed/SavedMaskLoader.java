package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;

/**
 * Reads a mask the image cutout presenter saved before: kind 0 the AI mask, kind 1 the precise
 * mask.
 */
public final class SavedMaskLoader implements Callable<Bitmap> {
    public final ImageCutoutPresenter presenter;
    public final int kind;

    public SavedMaskLoader(ImageCutoutPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Bitmap call() {
        String path = this.kind == 0 ? this.presenter.aiMaskPath : this.presenter.preciseMaskPath;
        return BitmapFactory.decodeFile(path);
    }
}
