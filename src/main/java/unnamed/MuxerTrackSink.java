// Stand-in for ExoPlayer internals that OffsetInputWrapper's default output case names; nothing in the app creates that case.
package unnamed;

/** Takes the tracks an extractor finds: one muxer per id, the end of the tracks, and the seek cursor. */
public interface MuxerTrackSink {
    SampleMuxer track(int id, int type);

    void finishTracks();

    void setCursor(Cursor2 cursor);
}
