package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

/**
 * The flash reward dialog's video listener: the cover image shows while the video cannot play and
 * hides once its first frame is drawn (kind 0, the only one the dialog creates).
 */
public final class FlashIapPlayerListener implements Player.Listener {
    public final FlashIapDialogFragment fragment;
    public final int kind;

    public FlashIapPlayerListener(FlashIapDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        this.fragment.mBinding.imgCover.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public final void onRenderedFirstFrame() {
        ViewUtils.setVisible(this.fragment.mBinding.imgCover, false);
    }
}
