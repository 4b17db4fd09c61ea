// Stand-in for ExoPlayer internals that DispatchHolder case 5 names (the asynchronous codec adapter's thread suppliers); nothing in the app creates that case.
package unnamed;

import android.os.HandlerThread;

public class ThreadSupplier {
    public final int trackType;
    /** 0: the callback thread, 2: the queueing thread. */
    public final int kind;

    public ThreadSupplier(int trackType, int kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    /** A new, not yet started thread named after its role and track type. */
    public HandlerThread get() {
        String role = kind == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:";
        return new HandlerThread(role + trackType);
    }
}
