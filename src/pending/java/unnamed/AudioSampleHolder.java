/*
 * Holds the format, buffer and encoder settings for an audio stream, plus a mutable read position.
 */
package unnamed;

public final class AudioSampleHolder {
    public final FormatInfo formatHolder;
    public final BufferInfo buffer;
    public final EncoderSettings encoderSettings;
    public final TrueHdState trueHdState;
    public int position;

    public AudioSampleHolder(FormatInfo formatHolder, BufferInfo buffer, EncoderSettings cryptoConfig) {
        this.formatHolder = formatHolder;
        this.buffer = buffer;
        this.encoderSettings = cryptoConfig;
        // TrueHD state exists only for audio/true-hd. Calling equals on the literal means a null
        // MIME type simply yields null state.
        this.trueHdState = "audio/true-hd".equals(formatHolder.format.mimeType) ? new TrueHdState(0) : null;
    }
}
