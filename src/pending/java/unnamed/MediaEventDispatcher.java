/*
 * Delivers one kind of player event from a playback-info snapshot to each listener it is invoked
 * with; the kind is fixed at construction by eventType. Codes 0 to 7 map to error, tracks,
 * loading, play-when-ready with state, state, suppression reason, is-playing (derived by
 * PlayerImpl.isPlayingFor) and parameters.
 */
package unnamed;

public final class MediaEventDispatcher implements Consumer1 {
    public final int eventType;
    public final PlaybackInfo2 holder;

    public MediaEventDispatcher(PlaybackInfo2 playbackInfo, int id) {
        this.eventType = id;
        this.holder = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        int eventType = this.eventType;
        PlaybackInfo2 holder = this.holder;
        PlayerListener listener = (PlayerListener) obj;
        switch (eventType) {
            case 0:
                listener.onPlayerError(holder.playbackError);
                return;
            case 1:
                listener.onTracksChanged((TrackSelectionArray) holder.trackSelectorResult.selections);
                return;
            case 2:
                boolean isLoading = holder.isLoading;
                listener.getClass();
                listener.onIsLoadingChanged(holder.isLoading);
                return;
            case 3:
                listener.onPlayerStateChanged(holder.playWhenReady, holder.playbackState);
                return;
            case 4:
                listener.onPlaybackStateChanged(holder.playbackState);
                return;
            case 5:
                listener.onPlaybackSuppressionReasonChanged(holder.playbackSuppressionReason);
                return;
            case 6:
                listener.onIsPlayingChanged(PlayerImpl.isPlayingFor(holder));
                return;
            case 7:
                listener.onPlaybackParametersChanged(holder.playbackParameters);
                return;
            // Any code outside 0 to 7, not just one value, ends up here and reports the snapshot's
            // error as changed.
            default:
                listener.onPlayerErrorChanged(holder.playbackError);
                return;
        }
    }
}
