/*
 * Mutable holder: a MediaCodec.CryptoInfo is made for each object, plus public fields that callers
 * set directly.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoSampleInfo {

    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public int numSubSamples;
    public int numBytesOfClearData;
    public long presentationTimeUs;
    public int flags;

}
