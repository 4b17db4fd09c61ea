/*
 * Holds a track's format together with its sample source and muxer. A TrueHdState is created only
 * when the format's MIME type is audio/true-hd; otherwise trueHdHelper stays null.
 */
package unnamed;

public final class TrueHdAudioConfig {
    public int retryCount;
    public final TrackFormat format;
    public final SampleSource source;
    public final SampleMuxer sink;
    public final TrueHdState trueHdHelper;

    public TrueHdAudioConfig(TrackFormat format, SampleSource source, SampleMuxer sink) {
        this.format = format;
        this.source = source;
        this.sink = sink;
        this.trueHdHelper = "audio/true-hd".equals(format.mediaFormat.mimeType) ? new TrueHdState(1) : null;
    }
}
