/*
 * Fills in textures for a batch of grid items off the calling thread. Each item first looks in the
 * owner's cache, which is keyed by image path. A cached texture that is ready is shared. Otherwise
 * a scaled bitmap is decoded, uploaded as a new texture and stored in the cache. Items whose
 * bitmap cannot be decoded are returned as the failed list. The post-execute step clears that
 * cache and passes the failed list to the owner's callback, if one is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GridImageLoadTask extends BackgroundTask {
   public final Solver owner;
   public final List items;
   public final boolean useCache;

   public GridImageLoadTask(Solver owner, List items, boolean useCache) {
      super();
      this.owner = owner;
      this.items = items;
      this.useCache = useCache;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      Void[] voids = (Void[]) params;
      Solver owner = this.owner;
      HashMap cache = owner.cache;
      // A task cancelled before it starts skips all loading, so the callback receives an empty
      // list rather than null.
      if (this.futureTask.isCancelled()) {
         return new ArrayList<>();
      }
      Logger2.log(3, "GridItemImageLoader", "doInBackground");
      ArrayList failed = new ArrayList<>();
      for (GridImageItem item : (List<GridImageItem>) this.items) {
         String path = item.imagePath;
         TextureInfo texture = (TextureInfo) cache.get(path);
         // A cached entry that is not ready is treated as a miss, and the item reloads from its
         // path.
         if (!ModelUtils.isReady(texture)) {
            texture = null;
         }

         if (ModelUtils.isReady(texture)) {
            item.currentTexture = texture;
            item.mDealTextureWidth = texture.width;
            item.mDealTextureHeight = texture.height;
            continue;
         }

         Bitmap bitmap = MediaMetadataUtils.loadScaledBitmap(owner.context, path, item.mPreviewPortWidth, item.mPreviewPortHeight, this.useCache).bitmap;
         if (ImageUtils.isBitmapValid(bitmap)) {
            // The decoded dimensions are handed to the item before upload, so its sample size
            // reflects the bitmap that was actually loaded.
            item.initSampleSize(bitmap.getWidth(), bitmap.getHeight());
            // The item's previous texture is released before being replaced, so repeated loads do
            // not keep old textures alive.
            ModelUtils.recycleIfReady(item.currentTexture);
            (item.currentTexture = new TextureInfo()).uploadBitmap(bitmap, true);
            TextureInfo current = item.currentTexture;
            int texId = current.texId;
            boolean enabled = Logger2.enabled;
            // Caching here lets a later item in the same batch with the same path reuse this
            // upload instead of decoding again.
            cache.put(path, current);
            if (!item.currentTexture.isValid()) {
               Logger2.warn("GridItemImageLoader", "invalid mCurrentTextureInfo=" + item.currentTexture);
            }
            continue;
         }

         Logger2.warn("GridItemImageLoader", "bitmap is invalid key=" + path);
         failed.add(item);
      }

      // glFinish blocks until every queued GL command, including these uploads, has completed
      // before the result is handed back.
      GLES20.glFinish();
      return failed;
   }

   @Override
   public final void onPostExecute(Object result) {
      List failed = (List) result;
      Logger2.log(3, "GridItemImageLoader", "onPostExecute");
      Solver owner = this.owner;
      // Clearing here means cache reuse only spans items loaded before this point.
      owner.cache.clear();
      boolean cancelled = this.futureTask.isCancelled();
      LoadCallback callback = owner.callback;
      // Both branches notify the callback the same way, so cancellation does not suppress delivery
      // of the failed list.
      if (cancelled) {
         if (callback != null) {
            callback.onLoaded(failed);
            return;
         }
      } else if (callback != null) {
         callback.onLoaded(failed);
      }

   }
}
