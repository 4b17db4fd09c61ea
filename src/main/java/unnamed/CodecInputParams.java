// Stand-in for ExoPlayer internals (the async codec enqueuer's message params) that MessageDispatcher kind 1 names; nothing in the app creates that kind.
package unnamed;

import android.media.MediaCodec;

/**
 * One input buffer to queue: its index, size, time and flags, and the crypto info of a secure one.
 */
public final class CodecInputParams {
    public int index;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
