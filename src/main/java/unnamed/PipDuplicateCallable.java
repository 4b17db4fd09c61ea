package unnamed;

import android.graphics.Bitmap;
import com.bramerel.baseutils.utils.ImageUtils;

import java.util.concurrent.Callable;

/**
 * The pip page's "Duplicate" (TaskDispatcher 14, type id 23), run on the io thread: a copy of the
 * selected picture with its own id and its own copy of the bitmap, shifted a little so both show,
 * as ContainerItem.addBoundItem places a copied sticker.
 */
public final class PipDuplicateCallable implements Callable<EditableSticker> {
    public final EditableSticker source;

    public PipDuplicateCallable(EditableSticker source) {
        this.source = source;
    }

    @Override
    public EditableSticker call() {
        EditableSticker copy = source.clone();
        Bitmap bitmap = source.bitmap;
        // clone() leaves the bitmap shared; the copy gets its own so releasing one keeps the other.
        if (ImageUtils.isBitmapValid(bitmap)) {
            copy.bitmap = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        }
        copy.randomTranslate();
        copy.limitTranslate();
        copy.mBoundId = System.nanoTime();
        copy.lastUpdateTime = System.nanoTime();
        return copy;
    }
}
