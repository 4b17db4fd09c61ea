/*
 * A subtitle decoder built on a base with two input and two output buffers. Each decode hands the
 * input buffer's bytes to a CueParser and stores the resulting cues and timing in the output
 * buffer. A SubtitleDecoderException from decoding is returned rather than thrown, and h wraps any
 * other Throwable the same way.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public final class ParserSubtitleDecoder extends nd6 implements TimedSubtitleDecoder {
    public final CueParser subtitleParser;

    public ParserSubtitleDecoder(CueParser parser) {
        super(new SubtitleInput[2], new SubtitleOutput[2]);
        ClassIds.checkState(this.g == this.e.length);
        DecodeInputBuffer[] inputBuffers = this.e;
        // Each input buffer is asked for a capacity of 1024 bytes before any decoding.
        for (DecodeInputBuffer inputBuffer : inputBuffers) {
            inputBuffer.ensureCapacity(1024);
        }
        this.subtitleParser = parser;
    }

    @Override
    public final void a(long j) {
    }

    @Override
    public final DecoderException h(Throwable th) {
        return new SubtitleDecoderException("Unexpected decode error", th);
    }

    @Override
    public final DecodeInputBuffer f() {
        return new SubtitleInput(1);
    }

    @Override
    public final DecodeOutputBuffer g() {
        return new SubtitleOutput(this);
    }

    @Override
    public final DecoderException i(DecodeInputBuffer inputBuffer, DecodeOutputBuffer outputBuffer, boolean reset) {
        SubtitleInput input = (SubtitleInput) inputBuffer;
        SubtitleOutput output = (SubtitleOutput) outputBuffer;
        try {
            // The parser declares no checked exception; this keeps the catch clause valid.
            if (false) {
                throw (SubtitleDecoderException) null;
            }
            ByteBuffer byteBuffer = input.data;
            byte[] bytes = byteBuffer.array();
            int limit = byteBuffer.limit();
            CueParser parser = this.subtitleParser;
            // When reset is set, the parser is reset before this sample is parsed, so state left
            // over from earlier samples is not used.
            if (reset) {
                parser.reset();
            }
            // Only the bytes from index 0 up to the buffer's limit are parsed. Any array space
            // past the limit is ignored.
            TimedCues cues = parser.parse(0, limit, bytes);
            long j = input.timeUs;
            long j2 = input.subsampleOffsetUs;
            output.timeUs = j;
            output.cues = cues;
            // Long.MAX_VALUE means no subsample offset was given, so the sample's own time is used
            // instead.
            if (j2 == Long.MAX_VALUE) {
                j2 = j;
            }
            output.subsampleOffsetUs = j2;
            output.skipped = false;
            // Returning null tells the caller the decode succeeded.
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }
}
