package unnamed;

import android.graphics.Bitmap;

import com.bramerel.baseutils.utils.ImageUtils;

import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * The remove tool's last step after a local repair (flag 1) or a recovery (flag 0), in
 * ImageRemoveHandler mode 1: the result picture is written as a PNG into the remove page's temp
 * folder (as IndexedMapper does for a cloud result), then handed to the presenter's image item
 * through TaggedCallback.visit (cached, and loaded into the item's texture on the GL thread), and
 * its path goes on to be recorded as an undo step. A failed write ends the chain with an error.
 */
public final class RemoveResultMapper implements Function<Object, SingleSource<Object>> {
    public final ImageRemovePresenter presenter;
    /** The picture the step started from (the pair's first bitmap). */
    public final Bitmap source;
    /** 1: local repair, 0: recovery; it names the file. */
    public final int flag;

    public RemoveResultMapper(ImageRemovePresenter presenter, Bitmap source, int flag) {
        this.presenter = presenter;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public SingleSource<Object> apply(Object value) throws Exception {
        Bitmap result = (Bitmap) value;
        String path = AppFileUtils.getRemoveTempDir(presenter.context) + (flag == 0 ? "recovery_" : "remove_") + System.nanoTime() + ".png";
        if (!ImageUtils.saveBitmapToDisk(result, Bitmap.CompressFormat.PNG, path, 100)) {
            throw new IOException("remove result not saved: " + path);
        }
        TaggedCallback visitor = new TaggedCallback(0, presenter, result, path);
        return Single.create(emitter -> visitor.visit(new SingleEmitterAdapter(emitter)));
    }
}
