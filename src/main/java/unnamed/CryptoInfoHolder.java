/*
 * Wraps a MediaCodec.CryptoInfo with a new Pattern(0, 0), that is zero blocks to encrypt and zero
 * to skip; every type value gives the same result.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo, int type) {
        switch (type) {
            case 1:
                this.cryptoInfo = cryptoInfo;
                this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
                return;
            default:
                this.cryptoInfo = cryptoInfo;
                this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }
    }
}
