/*
 * Consumer that delivers one playback event to a listener. Kind 0 reports a timeline change with
 * the stored index. Any other kind reports the source's playWhenReady, read at call time, together
 * with the index.
 */
package unnamed;

public final class ListenerInvoker implements Consumer1 {
    public final int kind;
    public final PlaybackInfo2 source;
    public final int index;

    /**
     * The kind is the constructor's last parameter, and the index is the second.
     */
    public ListenerInvoker(PlaybackInfo2 playbackInfo, int i, int i2) {
        this.kind = i2;
        this.source = playbackInfo;
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MediaTimeline timeline = this.source.timeline;
                ((PlaybackListener) obj).onTimelineChanged(this.index);
                return;
            default:
                ((PlaybackListener) obj).onPlayWhenReadyChanged(this.source.playWhenReady, this.index);
                return;
        }
    }
}
