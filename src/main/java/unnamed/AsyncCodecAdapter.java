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
