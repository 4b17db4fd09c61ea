package unnamed;

import android.graphics.Bitmap;

import com.bramerel.baseutils.utils.ImageUtils;

import io.reactivex.functions.Consumer;

/**
 * The end of the single-picture save (SaveBitmapObserver kind 1): the rendered picture is let go,
 * then kind 0 hands the write's result code to SaveBitmapObserver kind 2 and kind 1 hands the
 * error to its failure path (kind 3).
 */
public final class SaveBitmapHandler implements Consumer<Object> {
    public final SaveImageFragment presenter;
    public final Bitmap bitmap;
    public final int kind;

    public SaveBitmapHandler(SaveImageFragment presenter, Bitmap bitmap, int kind) {
        this.presenter = presenter;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        ImageUtils.recycleBitmap(bitmap);
        new SaveBitmapObserver(presenter, kind == 0 ? 2 : 3).accept(result);
    }
}
