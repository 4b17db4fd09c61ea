/*
 * DRM provider that opens no sessions. A format carrying drmData reports crypto type 1 and gets a
 * handler wrapping a DrmSessionException with code 6001 around UnsupportedDrmException. A format
 * without drmData reports 0 and gets null, and setPlayer does nothing.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.exoplayer.drm.DrmSession$DrmSessionException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

public final class UnsupportedDrmProvider implements DrmProvider {
  @Override
  public final void setPlayer(Looper looper, PlayerIdentity playerId) {
  }

  @Override
  public final int getCryptoType(MediaFormat2 format) {
    return format.drmData != null ? 1 : 0;
  }

  @Override
  public final MultiTypeHandler2 acquireSession(DrmEventDispatcher eventDispatcher, MediaFormat2 format) {
    if (format.drmData == null) {
      return null;
    } else {
      UnsupportedDrmException exception = new UnsupportedDrmException();
      return new MultiTypeHandler2(
          19, new DrmSession$DrmSessionException(6001, exception));
    }
  }
}
