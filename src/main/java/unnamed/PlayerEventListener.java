/*
 * Forwards ExoPlayer callbacks to the help pager adapter. Starting playback or rendering the first
 * frame reports the video as shown, reaching the ended state reports it as ended, and playback
 * errors are only logged by their error code name.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public final class PlayerEventListener implements Player.Listener {
    public final FunctionHelpPagerAdapter adapter;

    public PlayerEventListener(FunctionHelpPagerAdapter functionHelpPagerAdapter) {
        this.adapter = functionHelpPagerAdapter;
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        // Only the switch to playing is acted on; pausing or stopping passes false and is ignored
        // here.
        if (z) {
            FunctionHelpPagerAdapter.onVideoShown(this.adapter);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int n) {
        // 4 is the ended playback state.
        if (n == 4) {
            FunctionHelpPagerAdapter.onVideoEnded(this.adapter);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Logger2.log("FunctionHelpPagerAdapter", "video play error: ".concat(playbackException.getErrorCodeName()));
    }

    @Override
    public final void onRenderedFirstFrame() {
        // This can fire alongside onIsPlayingChanged(true), so the adapter may be told the video
        // is shown more than once for the same playback.
        FunctionHelpPagerAdapter.onVideoShown(this.adapter);
    }
}
