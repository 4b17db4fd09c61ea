package unnamed;

public final class DeferredTask implements Runnable {
   public final int mode;
   public final GridImageItem target;

   /** Kind 18: an ads event for the SDK's deferred store (ads never fill, so it is never written). */
   public Object store;
   public Object event;

   public DeferredTask(int mode, Object store, Object event) {
      this.mode = mode;
      this.target = null;
      this.store = store;
      this.event = event;
   }

   public DeferredTask(GridImageItem target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void run() {
      if (this.target == null) {
         // Kind 18 (an ads event): nothing to write.
         return;
      }
      int mode = this.mode;
      GridImageItem target = this.target;
      // Modes 0 and 1 both recycle only the previous texture; any other mode calls
      // releaseTextures.
      switch(mode) {
      case 0:
         ModelUtils.recycleIfReady(target.previousTexture);
         return;
      case 1:
         ModelUtils.recycleIfReady(target.previousTexture);
         return;
      default:
         target.releaseTextures();
      }
   }
}
