// Stand-in for Glide RequestManager internals that TouchDispatcher case 6 names; nothing in the app creates that case.
package unnamed;

/**
 * The image loads of a list: its request tracker, whose paused loads resume on resumeRequests.
 */
public class ImageLoadManager {
    public final LoadTracker tracker = new LoadTracker();

    public synchronized void resumeRequests() {
        tracker.resumeRequests();
    }
}
