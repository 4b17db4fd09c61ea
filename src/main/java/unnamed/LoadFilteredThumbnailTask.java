/*
 * Renders a filtered thumbnail off the main thread and shows it in an ImageView. doInBackground
 * holds the given lock while it checks the source bitmap, loads it into the pipeline, applies the
 * filter and reads the result back from the pipeline's PixelBuffer. The lock is released on every
 * exit path, including when an exception is rethrown. onPostExecute then removes the task from the
 * pending list and caches the result as a BitmapDrawable under cacheKey. It sets the bitmap on the
 * view only while the view's tag still points at this task, so a view that was reassigned to
 * another task never shows this result.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.bramerel.baseutils.cache.ImageCache;
import com.bramerel.baseutils.utils.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;

public final class LoadFilteredThumbnailTask extends BackgroundTask {
    /**
     * A weak reference, so a pending task does not keep a discarded view alive; once it is
     * cleared, the result is dropped in onPostExecute.
     */
    public final WeakReference viewRef;
    public final Bitmap source;
    public final FilterProperty filter;
    /**
     * Held across the whole of doInBackground, so pipeline input, filter and readback run as one
     * step for every holder of this lock.
     */
    public final Lock lock;
    public final String cacheKey;
    public final MultiRoleHolder pipeline;
    /**
     * The list this task removes itself from when it finishes, whether or not it produced a
     * bitmap.
     */
    public final List pendingTasks;

    public LoadFilteredThumbnailTask(Bitmap source, FilterProperty filter, Lock lock, MultiRoleHolder pipeline, String key, ImageView view, ArrayList pendingTasks) {
        viewRef = new WeakReference<>(view);
        this.source = source;
        this.filter = filter;
        this.lock = lock;
        this.cacheKey = key;
        this.pipeline = pipeline;
        this.pendingTasks = pendingTasks;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        Void[] params = (Void[]) args;
        Bitmap source = this.source;
        Lock lock = this.lock;

        lock.lock();
        Bitmap bitmap;
        // The labeled block funnels each normal exit to the single unlock below; the catch blocks
        // unlock before rethrowing so an exception never leaves the lock held.
        l1: {
            try {
                boolean isValid = ImageUtils.isBitmapValid(source);
                bitmap = null;
                // An invalid or recycled source yields a null result, which onPostExecute ignores.
                if (!isValid) {
                    Logger2.log("LoadFilteredThumbnailTask", "Bitmap is recycled:" + cacheKey);
                    break l1;
                }
            } catch (Throwable error) {
                lock.unlock();
                throw error;
            }

            MultiRoleHolder pipeline = this.pipeline;
            // With no pipeline, bitmap stays null and nothing is shown.
            if (pipeline != null) {
                try {
                    pipeline.updateInputBitmap(source);
                    pipeline.applyFilter(filter);
                    try {
                        // An error while reading the rendered bitmap is caught here, so bitmap
                        // stays null and the task finishes without rethrowing.
                        bitmap = ((PixelBuffer) pipeline.secondary).getBitmap();
                    } catch (Throwable error) {
                        Log.getStackTraceString(error);
                    }
                    break l1;
                } catch (Throwable error) {
                    lock.unlock();
                    throw error;
                }
            }
        }

        lock.unlock();
        return bitmap;
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        pendingTasks.remove(this);
        // A cancelled task or a null result neither caches nor displays anything.
        if (futureTask.isCancelled() || bitmap == null) {
            return;
        }

        ImageView view = (ImageView) viewRef.get();
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        // Caching needs the view's Resources to build the drawable; without a context the cache is
        // skipped but the view may still be updated.
        if (context != null) {
            Resources resources = context.getResources();
            ImageCache cache = ImageCache.getInstance();
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            cache.put(cacheKey, drawable);
        }

        Object tag = view.getTag();
        // The tag check keeps a recycled view from showing a thumbnail that was requested for an
        // earlier item.
        if (tag instanceof LoadFilteredThumbnailTask) {
            LoadFilteredThumbnailTask task = (LoadFilteredThumbnailTask) tag;
            if (task == this) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
