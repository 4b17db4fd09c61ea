/*
 * Delivers one player state change to a listener, choosing it by eventType and reading its values
 * from a PlaybackStateSnapshot held by the invoker. invoke receives the listener as an Object,
 * casts it to PlayerListener2 and calls the one method matching the event type with fields of the
 * snapshot. Types 0 to 8 map to tracks, loading, player state, playback state, play-when-ready,
 * suppression reason, is-playing, playback parameters and error change; every other value,
 * negatives included, reports onPlayerError.
 */
package unnamed;

public final class PlayerEventInvoker implements ResultCallback4 {
    public final int eventType;
    /**
     * Source of every value passed to the listener.
     */
    public final PlaybackStateSnapshot playerState;

    public PlayerEventInvoker(PlaybackStateSnapshot playerState, int eventType) {
        this.eventType = eventType;
        this.playerState = playerState;
    }

    @Override
    public final void invoke(Object event) {
        switch (this.eventType) {
            case 0: {
                PlayerListener2 listener = (PlayerListener2) event;
                int ignored = PlaybackController.initialized;
                // The track groups are cast to SelectionState before being passed, so they must be
                // of that type.
                listener.onTracksChanged((SelectionState) this.playerState.tracks.trackGroups);
                return;
            }
            case 1: {
                PlayerListener2 listener = (PlayerListener2) event;
                int ignored = PlaybackController.initialized;
                // The loading change goes out through both loading callbacks with the same value.
                listener.onLoadingChanged(this.playerState.loading);
                listener.onIsLoadingChanged(this.playerState.loading);
                return;
            }
            case 2: {
                PlayerListener2 listener = (PlayerListener2) event;
                int ignored = PlaybackController.initialized;
                // Reports the play-when-ready flag and the playback state together as one pair.
                listener.onPlayerStateChanged(this.playerState.playWhenReady, this.playerState.playbackState);
                return;
            }
            case 3: {
                PlayerListener2 listener = (PlayerListener2) event;
                int ignored = PlaybackController.initialized;
                listener.onPlaybackStateChanged(this.playerState.playbackState);
                return;
            }
            case 4: {
                PlayerListener2 listener = (PlayerListener2) event;
                int ignored = PlaybackController.initialized;
                // Passes the snapshot's change reason along with the new play-when-ready flag.
                listener.onPlayWhenReadyChanged(this.playerState.playWhenReady, this.playerState.changeReason);
                return;
            }
            case 5: {
                PlayerListener2 listener = (PlayerListener2) event;
                int ignored = PlaybackController.initialized;
                listener.onPlaybackSuppressionReasonChanged(this.playerState.playbackSuppressionReason);
                return;
            }
            case 6: {
                PlayerListener2 listener = (PlayerListener2) event;
                int ignored = PlaybackController.initialized;
                // The playing state is computed by the snapshot rather than read from a field.
                listener.onIsPlayingChanged(this.playerState.isPlaying());
                return;
            }
            case 7: {
                PlayerListener2 listener = (PlayerListener2) event;
                int ignored = PlaybackController.initialized;
                listener.onPlaybackParametersChanged(this.playerState.playbackParameters);
                return;
            }
            case 8: {
                PlayerListener2 listener = (PlayerListener2) event;
                int ignored = PlaybackController.initialized;
                // Both this case and the default pass the same playerError field; only the
                // callback differs.
                listener.onPlayerErrorChanged(this.playerState.playerError);
                return;
            }
            default: {
                PlayerListener2 listener = (PlayerListener2) event;
                int ignored = PlaybackController.initialized;
                listener.onPlayerError(this.playerState.playerError);
                return;
            }
        }
    }
}
