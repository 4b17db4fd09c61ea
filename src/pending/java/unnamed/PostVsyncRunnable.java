/*
 * When run, posts the target listener as a vsync callback on the target's own choreographer.
 */
package unnamed;

public final class PostVsyncRunnable implements Runnable {
    public final VsyncDisplayListener target;

    public PostVsyncRunnable(VsyncDisplayListener target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.choreographer.postVsyncCallback(target);
    }
}
