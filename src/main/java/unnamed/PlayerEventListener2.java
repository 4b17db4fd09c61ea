/*
 * Ignores the first rendered frame. On a playback error, it logs the error under the "ExoPlayer"
 * tag and records it for analytics as a wrapped exception.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;

import com.bravonex.pridavio.exception.firebase.RecordPlayerException;
import com.google.android.exoplayer2.Player;

public final class PlayerEventListener2 implements Player.Listener {

    @Override // unnamed.PlayerListener2
    public final void onRenderedFirstFrame() {
    }

    @Override // unnamed.PlayerListener2
    public final void onPlayerError(PlaybackException error) {
        // getClass acts as a null check on error.
        error.getClass();
        Logger2.error("ExoPlayer", "onPlayerError", error);
        RecordPlayerException recordPlayerException = new RecordPlayerException(error);
        Analytics.recordException(recordPlayerException, null, "ExoPlayer_onPlayerError");
    }
}
