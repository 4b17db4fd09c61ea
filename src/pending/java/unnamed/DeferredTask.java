package unnamed;

public final class DeferredTask implements Runnable {
   public final int mode;
   public final GridImageItem target;

   public DeferredTask(GridImageItem target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void run() {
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
