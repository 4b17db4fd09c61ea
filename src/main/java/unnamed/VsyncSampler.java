/*
 * Singleton that samples display frame times on its own HandlerThread. The constructor starts the
 * thread and sends message 1, which obtains that thread's Choreographer. Messages 2 and 3 add and
 * remove a subscriber, and the frame callback is registered only while the count is above zero.
 * The callback reposts itself every 500 ms and stores the latest frame time in a volatile field
 * that other threads can read.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;

public final class VsyncSampler implements Choreographer.FrameCallback, Handler.Callback {

    public static final VsyncSampler instance;
    public Choreographer choreographer;
    public int sampledVsyncTimeSubscribeCount;
    /**
     * Reset to this same value when the last subscriber leaves, so it marks that no current sample
     * exists.
     */
    public volatile long sampledVsyncTimeNs = -9223372036854775807L;
    public final Handler handler;

    static {
        instance = new VsyncSampler();
    }

    public VsyncSampler() {
        HandlerThread choreographerThread = new HandlerThread("ExoPlayer:FrameReleaseChoreographer");
        choreographerThread.start();
        Looper looper = choreographerThread.getLooper();
        String deviceInfo = ConstantsHelper.DEBUGGABLE;
        Handler handler = new Handler(looper, this);
        this.handler = handler;
        // Choreographer.getInstance() returns the calling thread's choreographer, so it is fetched
        // in handleMessage on the sampler thread rather than here.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.sampledVsyncTimeNs = frameTimeNanos;
        Choreographer current = this.choreographer;
        current.getClass();
        // Reposting with a 500 ms delay keeps sampling going at a low rate until message 3 removes
        // the callback.
        current.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 1) {
            try {
                this.choreographer = Choreographer.getInstance();
            } catch (RuntimeException e) {
                AppUtils6.logInfoWithThrowable("Vsync sampling disabled due to platform error", e);
            }
            return true;
        } else if (what == 2) {
            Choreographer current = this.choreographer;
            // Only the first subscriber posts the callback; later ones just raise the count.
            if (current != null && ++this.sampledVsyncTimeSubscribeCount == 1) {
                current.postFrameCallback(this);
            }
            return true;
        } else if (what == 3) {
            Choreographer current = this.choreographer;
            // The last unsubscribe removes the callback and resets the sample to the no-sample
            // value.
            if (current != null && --this.sampledVsyncTimeSubscribeCount == 0) {
                current.removeFrameCallback(this);
                this.sampledVsyncTimeNs = -9223372036854775807L;
            }
            return true;
        }

        // Any other message code is left unhandled.
        return false;
    }
}
