// Stand-in for ExoPlayer DrmSession internals that MultiTypeHandler2's error-session case names; nothing in the app creates that case.
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;

import java.util.UUID;

/**
 * A DRM session as its player sees it: its crypto config, its error, its scheme.
 */
public interface DrmSessionState {
    SessionCryptoConfig getSource();

    DrmSession$DrmSessionException getDrmException();

    UUID getUuid();
}
