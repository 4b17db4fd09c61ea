// Stand-in for ExoPlayer internals that OffsetInputWrapper case 7 names; nothing in the app creates that case.
package unnamed;

/** Takes the tracks an extractor finds: opens one per id, ends them, and takes the seek source. */
public interface EncoderTrackSink {
    EncoderSettings openTrack(int id, int type);

    void finishTracks();

    void setTimerSource(TimerSource timerSource);
}
