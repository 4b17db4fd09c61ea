// Stand-in for androidx.media3:media3-exoplayer (the versions the code uses, 1.1 to 1.3, are not served):
// DrmSession.DrmSessionException under the binary name the decompiled MultiTypeHandler2 imports.
package androidx.media3.exoplayer.drm;

import java.io.IOException;

public class DrmSession$DrmSessionException extends IOException {
    public final int errorCode;

    public DrmSession$DrmSessionException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
