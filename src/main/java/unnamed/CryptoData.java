// Stand-in for ExoPlayer internals that VariantHolder case 11 names; nothing in the app creates that case.
package unnamed;

import android.media.MediaCodec;

/** The encryption data of a sample, as the codec takes it. */
public class CryptoData {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
