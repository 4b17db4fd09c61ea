package unnamed;

import android.graphics.Bitmap;

import com.bramerel.baseutils.utils.ImageUtils;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Maps a loaded result on its way to the screen, by kind. Kind 24 (TaskDispatcher2, the remove
 * page's cloud result): the result picture (MultiTaskCallable 13 loaded it from resultUrl) is
 * written as a PNG into the remove page's temp folder, which the page clears when it closes, put
 * on the image item, and its path goes on to be recorded as an undo step; a failed write ends the
 * chain with an error.
 */
public final class IndexedMapper implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedMapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object value) throws Exception {
        if (kind != 24) {
            throw new IllegalArgumentException("IndexedMapper kind " + kind);
        }
        ImageRemovePresenter presenter = (ImageRemovePresenter) first;
        Bitmap result = (Bitmap) value;
        String path = AppFileUtils.getRemoveTempDir(presenter.context) + "ai_remove_" + System.nanoTime() + ".png";
        if (!ImageUtils.saveBitmapToDisk(result, Bitmap.CompressFormat.PNG, path, 100)) {
            throw new IOException("AI remove result not saved: " + second);
        }
        // As RemoveResultMapper: the item takes the picture (path and texture) before the step is recorded.
        TaggedCallback visitor = new TaggedCallback(0, presenter, result, path);
        return Single.create(emitter -> visitor.visit(new SingleEmitterAdapter(emitter))).blockingGet();
    }
}
