/*
 * Deferred task that applies a frame range to a PlayerController's renderer, or queues a fresh
 * copy of itself on the controller's pendingUpdates while no composition is loaded.
 */
package unnamed;

public final class PendingProgressUpdate implements DeferredTask2 {

    public final PlayerController target;
    public final int minFrame;
    public final int maxFrame;

    public PendingProgressUpdate(PlayerController target, int minFrame, int maxFrame) {
        this.target = target;
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
    }

    @Override
    public final void run() {
        PlayerController controller = this.target;
        int min = this.minFrame;
        int max = this.maxFrame;
        if (controller.composition == null) {
            // not loaded yet, retry once the composition is available
            controller.pendingUpdates.add(new PendingProgressUpdate(controller, min, max));
        } else {
            // Adding 0.99 covers the whole last frame: min 10 and max 20 give a range of 10 to
            // 20.99.
            controller.renderer.setFrameRange(min, max + 0.99F);
        }

    }
}
