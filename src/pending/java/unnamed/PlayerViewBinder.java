/*
 * Attaches one ExoPlayer to a PlayerView and detaches it from the view stored at construction. The
 * stored view never changes, so each call of attachToView compares against that same view.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public final class PlayerViewBinder {
    public final ExoPlayer player;
    public final PlayerView playerView;

    public PlayerViewBinder(ExoPlayer exoPlayer, PlayerView playerView) {
        // getClass rejects a null player with NullPointerException; the view may be null.
        exoPlayer.getClass();
        this.player = exoPlayer;
        this.playerView = playerView;
    }

    /**
     * Returns true when the player was set on the given view. For the stored view, the player is
     * set only if it is not already there. For another view that already shows this player, the
     * stored view is cleared and false is returned. Otherwise the player moves to the new view and
     * the stored view is cleared.
     */
    public final boolean attachToView(PlayerView playerView) {
        PlayerView currentView = this.playerView;
        boolean sameView = ObjectUtils.areEqual(currentView, playerView);
        ExoPlayer exoPlayer = this.player;
        if (sameView) {
            if (!ObjectUtils.areEqual(playerView == null ? null : playerView.getPlayer(), exoPlayer)) {
                if (playerView != null) {
                    playerView.setPlayer(exoPlayer);
                }
                return true;
            }
            return false;
        }
        if (ObjectUtils.areEqual(playerView == null ? null : playerView.getPlayer(), exoPlayer)) {
            if (currentView != null) {
                currentView.setPlayer((Player) null);
            }
            return false;
        }
        int i = PlayerView.G;
        if (currentView != playerView) {
            if (playerView != null) {
                playerView.setPlayer(exoPlayer);
            }
            if (currentView != null) {
                currentView.setPlayer((Player) null);
            }
        }
        return true;
    }
}
