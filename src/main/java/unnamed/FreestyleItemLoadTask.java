package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GridImageLoadTask's counterpart for free-style pictures (Solver.replaceFreestyleItems): loads each
 * EditableSticker's file at its preview size into its texture on the graphics thread; a sticker
 * made to replace another (replaced) keeps the matrix it took over. The stickers that failed go
 * to the Solver's callback.
 */
public final class FreestyleItemLoadTask extends BackgroundTask {
    public final Solver owner;
    public final List items;
    public final boolean useCache;

    public FreestyleItemLoadTask(Solver owner, List items, boolean useCache) {
        super();
        this.owner = owner;
        this.items = items;
        this.useCache = useCache;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ArrayList failed = new ArrayList<>();
        if (this.futureTask.isCancelled()) {
            return failed;
        }
        for (EditableSticker item : (List<EditableSticker>) this.items) {
            Bitmap bitmap = MediaMetadataUtils.loadScaledBitmap(this.owner.context, item.name, item.mPreviewPortWidth, item.mPreviewPortHeight, this.useCache).bitmap;
            if (!ImageUtils.isBitmapValid(bitmap)) {
                Logger2.warn("GridItemImageLoader", "bitmap is invalid key=" + item.name);
                failed.add(item);
                continue;
            }
            float[] kept = item.replaced ? item.getMatrix2().clone() : null;
            item.setBitmap(bitmap, true);
            if (kept != null) {
                System.arraycopy(kept, 0, item.getMatrix2(), 0, kept.length);
            }
        }
        GLES20.glFinish();
        return failed;
    }

    @Override
    public final void onPostExecute(Object result) {
        LoadCallback callback = this.owner.callback;
        if (callback != null) {
            callback.onLoaded((List) result);
        }
    }
}
