/*
 * Runnable that puts a finished bitmap on the presenter's image item and then reports the file
 * path through a result emitter. It does this only if the emitter has not been cancelled. Every
 * branch of the switch on kind runs the same steps, so kind does not change what happens.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapSaveTask implements Runnable {
   public final int kind;
   public final ImageRemovePresenter owner;
   public final ResultEmitter callback;
   public final String path;
   public final Bitmap bitmap;

   @Override
   public final void run() {
      int index = this.kind;
      Bitmap bitmap = this.bitmap;
      String filePath = this.path;
      ResultEmitter task = this.callback;
      ImageRemovePresenter presenter = this.owner;
      switch (index) {
         case 0: {
            // Cancellation is checked first, so a cancelled request leaves imagePath and the
            // texture untouched and delivers nothing.
            if (!task.isCancelled()) {
               presenter.imageItem.imagePath = filePath;
               // The path is stored and the texture loaded before delivery, so whatever receives
               // the path finds the item already updated.
               presenter.imageItem.currentTexture.loadBitmap(bitmap);
               task.deliver(filePath);
            }

            return;
         }
         case 1: {
            if (!task.isCancelled()) {
               presenter.imageItem.imagePath = filePath;
               presenter.imageItem.currentTexture.loadBitmap(bitmap);
               task.deliver(filePath);
            }

            return;
         }
         default: {
            if (!task.isCancelled()) {
               presenter.imageItem.imagePath = filePath;
               presenter.imageItem.currentTexture.loadBitmap(bitmap);
               task.deliver(filePath);
            }

         }
      }
   }

   public BitmapSaveTask(ImageRemovePresenter owner, ResultEmitter callback, String path, Bitmap bitmap, int index) {
      super();
      this.kind = index;
      this.owner = owner;
      this.callback = callback;
      this.path = path;
      this.bitmap = bitmap;
   }
}
