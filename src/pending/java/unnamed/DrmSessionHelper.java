/*
 * A DRM provider that supports no protected content. Any format with drmInitData gets crypto type
 * 1 and an error holder that wraps an UnsupportedDrmException. Other formats get type 0 and no
 * error. prepare does nothing.
 */
package unnamed;

import android.os.Looper;

import com.google.android.exoplayer2.drm.DrmSession.DrmSessionException;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.Format;

public final class DrmSessionHelper implements DrmSessionProvider {

    @Override
    public final void prepare(Looper looper, PrepareCallback prepareCallback) {
    }

    @Override
    public final MultiTypeHolder2 createSessionError(ListenerDispatcher2 listenerDispatcher2, Format format) {
        // A null result means a clear format needs no session and has no error.
        if (format.drmInitData == null) {
            return null;
        } else {
            return new MultiTypeHolder2(23,
                    new DrmSessionException(new UnsupportedDrmException(),
                            6001));
        }
    }

    @Override
    public final int getCryptoType(Format format) {
        return format.drmInitData != null ? 1 : 0;
    }
}
