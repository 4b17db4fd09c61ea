/*
 * Loads a texture for each sticker in a background task and reports the items whose image could
 * not be loaded. For each item it reuses a ready texture cached under the item's name. Otherwise
 * it loads a bitmap, installs it on the item, restores the item's crop transform and caches the
 * new texture. It waits on glFinish before returning the failures, and onPostExecute clears the
 * owner's cache and hands that list to the callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.bramerel.baseutils.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class GridImageLoadTask2 extends BackgroundTask {
   public final Solver owner;
   public final List items;

   public GridImageLoadTask2(Solver owner, List items) {
      super();
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object doInBackground(Object[] args) {
      Void[] params = (Void[])args;
      Solver owner = this.owner;
      HashMap textureCache = owner.cache;
      // Cancellation is checked once, before the loop. A cancelled task returns an empty failure
      // list, but a loop already started still processes every item.
      if(this.futureTask.isCancelled()) {
         return new ArrayList();
      } else {
         Logger2.log(3, "GridItemImageLoader", "doInBackground");
         ArrayList failedItems = new ArrayList();
         Iterator itemIter = this.items.iterator();

         while(itemIter.hasNext()) {
            EditableSticker item = (EditableSticker)itemIter.next();
            String key = item.name;
            TextureInfo loadedTexture = (TextureInfo)textureCache.get(key);
            // A cached texture that is not ready is treated as a miss, so the item is loaded
            // again.
            if(!ModelUtils.isReady(loadedTexture)) {
               loadedTexture = null;
            }

            Context context = owner.context;
            if(ModelUtils.isReady(loadedTexture)) {
               item.setTexture(loadedTexture);
            } else {
               // The request is a square of the smaller container side. For example, an 800×600
               // container asks for 600×600.
               int targetSize = Math.min(item.mDealContainerWidth, item.mDealContainerHeight);
               Object loadResult = MediaMetadataUtils.loadScaledBitmap(context, key, targetSize, targetSize, false).bitmap;
               Bitmap bitmap = (Bitmap)loadResult;
               if(ImageUtils.isBitmapValid(bitmap)) {
                  item.initSampleSize(bitmap.getWidth(), bitmap.getHeight());
                  // The item's old texture is recycled before the new bitmap replaces it.
                  ModelUtils.recycleIfReady(item.dealTexture);
                  item.setBitmap(bitmap, true);
                  CropLayoutHelper.getInstance(context).restoreTransform(item);
                  // Later items with the same name reuse this texture in the same run. An invalid
                  // texture is still cached and only logged.
                  textureCache.put(key, item.dealTexture);
                  if(!item.dealTexture.isValid()) {
                     Logger2.warn("GridItemImageLoader", "mCurrentTextureInfo=" + item.dealTexture);
                  }
               } else {
                  Logger2.warn("GridItemImageLoader", "bitmap is involid key=" + key);
                  failedItems.add(item);
               }
            }
         }

         // Blocks until the GL commands issued so far have finished, before the results leave this
         // method.
         GLES20.glFinish();
         return failedItems;
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      List failedItems = (List)result;
      Logger2.log(3, "GridItemImageLoader", "onPostExecute");
      Solver owner = this.owner;
      // The shared cache is emptied after each run, so its entries do not outlive a run.
      owner.cache.clear();
      // Both branches send the same list to the callback, so cancellation does not change what is
      // reported.
      if(this.futureTask.isCancelled()) {
         LoadCallback callback = owner.callback;
         if(callback != null) {
            callback.onLoaded(failedItems);
         }
      } else {
         LoadCallback callback = owner.callback;
         if(callback != null) {
            callback.onLoaded(failedItems);
         }
      }

   }
}
