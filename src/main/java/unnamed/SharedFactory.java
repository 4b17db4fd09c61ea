// Stand-in for library internals that DispatchHolder names: ExoPlayer's default codec selector (kind 25) and Gson's string-keyed map creator (kind 22).
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

public class SharedFactory implements InstanceConstructor, MediaCodecSelector {
    public final int kind;

    public SharedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object newInstance() {
        return new LinkedTreeMap();
    }

    /** Kind 25, the default codec selector: the device's decoders for the type, as ExoPlayer's MediaCodecUtil lists them. */
    @Override
    public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
            throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
