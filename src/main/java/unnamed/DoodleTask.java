/*
 * Runs one of three background jobs for a DoodleImagePresenter, chosen by taskType, and returns
 * the result from call. Type 0 loads the bundled doodle pack list and type 1 the bundled color
 * list. Any other type saves the presenter's cached bitmap and returns the file path.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.DoodlePaintBean;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DoodleTask implements Callable {
    public final int taskType;
    public final DoodleImagePresenter host;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.taskType;
        DoodleImagePresenter doodleImagePresenter = this.host;
        switch (i) {
            case 0:
                ContextWrapper contextWrapper = doodleImagePresenter.context;
                List list;
                try {
                    String json = IoUtils.readString(contextWrapper.getResources().openRawResource(R.raw.local_doodle_packs));
                    ConfigProvider.getInstance().getClass();
                    list = ConfigProvider.parseList(DoodlePaintBean.class, json);
                    CanvasUtils.prepareList(contextWrapper, list);
                } catch (Exception e) {
                    // A read, parse or prepare failure yields an empty list, so type 0 never
                    // returns null.
                    list = new ArrayList<>();
                }
                return list;
            case 1:
                return SerializationHelper.readRawList(doodleImagePresenter.context, R.raw.local_doodle_color);
            default:
                String folder = AppFileUtils.getCacheFolder(doodleImagePresenter.context);
                // The path is the cache folder, then "_doodle_", then the current time in
                // milliseconds, so saves made in different milliseconds get distinct names.
                String str = folder + "_doodle_" + System.currentTimeMillis();
                Bitmap bitmap = doodleImagePresenter.cachedBitmap.bitmap;
                int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
                // The memory-cache key appends the larger side to the path. A 1080 by 1920 bitmap
                // is cached under the path followed by "1920", while the file is written at the
                // plain path.
                ImageCache.getInstance().put(str + max, new BitmapDrawable(bitmap));
                // The file is written as PNG at quality 100 before the path is returned.
                ImageUtils.saveBitmapToDisk(bitmap, Bitmap.CompressFormat.PNG, str, 100);
                return str;
        }
    }

    public DoodleTask(DoodleImagePresenter doodleImagePresenter, int i) {
        this.taskType = i;
        this.host = doodleImagePresenter;
    }
}
