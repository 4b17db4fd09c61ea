package unnamed;

import android.graphics.Bitmap;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.concurrent.Callable;

/**
 * Background job of the blur eraser (kind 10): the brushed mask is stored as a PNG under the
 * presenter's cache key (the image key, "aiMask" and the ground type), so the mask of each ground
 * type can be had again; the answer is whether the file was written (as MultiTaskCallable's kind
 * 10 answers).
 */
public final class BitmapTask implements Callable<Boolean> {
    public final int kind;
    public final BlurEffectPresenter presenter;
    public final Bitmap bitmap;

    public BitmapTask(int kind, BlurEffectPresenter presenter, Bitmap bitmap) {
        this.kind = kind;
        this.presenter = presenter;
        this.bitmap = bitmap;
    }

    @Override
    public Boolean call() {
        return ImageUtils.saveBitmapToDisk(this.bitmap, Bitmap.CompressFormat.PNG, this.presenter.maskCacheKey, 95);
    }
}
