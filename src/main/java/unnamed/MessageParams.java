// Stand-in for ExoPlayer internals (the async codec enqueuer's message params) that CodecAsyncHandler and MessageDispatcher kind 2 name; nothing in the app creates that kind.
package unnamed;

import android.media.MediaCodec;

/**
 * One input buffer to queue: its index, size, time and flags, and the crypto info of a secure one.
 * Pooled in CodecAsyncHandler.pool.
 */
public final class MessageParams {
    public int index;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
