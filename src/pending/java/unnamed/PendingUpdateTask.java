/*
 * Applies one deferred update to a player controller. Actions 0 and 1 map the stored fraction onto
 * the composition's start-to-end range and then either set the volume on the controller's stream
 * or seek. Any other action sets progress directly.
 */
package unnamed;

public final class PendingUpdateTask implements DeferredTask2 {
   public final PlayerController target;
   public final float value;
   public final int action;

   public PendingUpdateTask(PlayerController target, float value, int action) {
      this.action = action;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      int action = this.action;
      float value = this.value;
      PlayerController target = this.target;
      switch (action) {
         case 0: {
            LottieComposition composition = target.composition;
            // The queued copy keeps the same value and action, so running it later repeats this
            // exact update.
            if (composition == null) {
               // No composition yet: queue the update until one is set
               target.pendingUpdates.add(new PendingUpdateTask(target, value, 0));
            } else {
               VolumeController volumeController = target.volumeController;
               float volume = MathUtil2.lerp(composition.startValue, composition.endValue, value);
               volumeController.setVolume(volumeController.streamIndex, volume);
            }
            break;
         }
         case 1: {
            LottieComposition composition = target.composition;
            if (composition == null) {
               target.pendingUpdates.add(new PendingUpdateTask(target, value, 1));
            } else {
               // The int cast truncates toward zero, so an interpolated 59.9 seeks to 59.
               int seekTime = (int)MathUtil2.lerp(composition.startValue, composition.endValue, value);
               target.seekTo(seekTime);
            }
            break;
         }
         default:
            // Unlike actions 0 and 1, this path does not wait for a composition.
            target.setProgress(value);
            break;
      }
   }
}
