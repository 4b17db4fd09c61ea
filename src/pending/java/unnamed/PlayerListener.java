package unnamed;

import androidx.media3.common.PlaybackException;

public final class PlayerListener implements PlayerListener2 {
    public final AllowUpdatePreciseDialog fragment;

    public PlayerListener(AllowUpdatePreciseDialog allowUpdatePreciseDialog) {
        this.fragment = allowUpdatePreciseDialog;
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // 0 is View.VISIBLE. The image is shown when playback fails and hidden once a frame
        // renders.
        this.fragment.imageView.setVisibility(0);
    }

    @Override
    public final void onRenderedFirstFrame() {
        ViewUtils.setVisible(this.fragment.imageView, false);
    }
}
