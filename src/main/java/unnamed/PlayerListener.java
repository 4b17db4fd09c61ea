/*
 * Player listener that toggles the fragment's imageView: it is shown when playback fails and
 * hidden once the first frame renders.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import android.view.View;

public final class PlayerListener implements Player.Listener {
    public final AllowUpdatePreciseDialog fragment;

    public PlayerListener(AllowUpdatePreciseDialog allowUpdatePreciseDialog) {
        this.fragment = allowUpdatePreciseDialog;
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // Shown again here even if an earlier first frame had already hidden it.
        this.fragment.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRenderedFirstFrame() {
        ViewUtils.setVisible(this.fragment.imageView, false);
    }
}
