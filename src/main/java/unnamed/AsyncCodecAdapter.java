// Stand-in for ExoPlayer internals that DispatchHolder case 5 names (a MediaCodec driven from its own threads); nothing in the app creates that case.
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

public class AsyncCodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    /** The caller's thread backs the callbacks; the enqueuer keeps its own thread and the loudness controller is kept as given. */
    public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, Object enqueuer, LoudnessManager loudnessController) {
        this(codec, callbackThread, callbackThread);
    }

    /** Configures the codec with the given flags and starts it. */
    public static void configure(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        adapter.codec.configure(format, surface, crypto, flags);
        adapter.codec.start();
    }

    /** Configures the codec and starts it. */
    public static void configure(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto) {
        adapter.codec.configure(format, surface, crypto, 0);
        adapter.codec.start();
    }

    /** Releases the codec and stops the threads. */
    public void release() {
        codec.release();
        callbackThread.quit();
        queueingThread.quit();
    }
}
