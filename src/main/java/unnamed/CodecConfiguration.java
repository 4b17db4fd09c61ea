// Stand-in for ExoPlayer internals that DispatchHolder case 5 names (what a codec is configured with); nothing in the app creates that case.
package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

public class CodecConfiguration {
    public MediaCodecInfo codecInfo;
    public MediaFormat format;
    public Surface surface;
    public MediaCrypto crypto;
}
