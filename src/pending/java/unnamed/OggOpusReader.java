/*
 * Reads Ogg Opus header packets into the shared FormatHolder and times audio packets. parseHeader
 * builds the format from the packet matching opusHeadMagic. A later packet matching opusTagsMagic
 * merges comment metadata into it once, guarded by tagsParsed. The first packet matching neither
 * signature ends header parsing. readTimestamp turns a packet's leading bytes into a sample count.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.Arrays;

public final class OggOpusReader extends ChunkReader {
    public static final byte[] opusHeadMagic = {79, 112, 117, 115, 72, 101, 97, 100};
    public static final byte[] opusTagsMagic = {79, 112, 117, 115, 84, 97, 103, 115};
    public boolean tagsParsed;

    public OggOpusReader(int i) {
        super(i);
    }

    public static boolean peekStartsWith(Callback callback, byte[] bArr) {
        // A packet shorter than the signature cannot match, so it returns false without reading.
        if (callback.bytesLeft() < bArr.length) {
            return false;
        }
        int iPosition = callback.position;
        byte[] bArr2 = new byte[bArr.length];
        callback.peekFully(0, bArr.length, bArr2);
        // Restoring the saved position means a failed check consumes no bytes, so the packet can
        // be tested against the next signature.
        callback.setPosition(iPosition);
        return Arrays.equals(bArr2, bArr);
    }

    @Override
    public final long readTimestamp(Callback callback) {
        byte[] data = callback.data;
        // A one-byte packet uses 0 as the second byte.
        long duration = CanvasUtils.getOpusPacketDuration(data[0], data.length > 1 ? data[1] : (byte) 0);
        // Example: with sampleRate 48000 and a duration of 20000 the result is 48000 * 20000 /
        // 1000000 = 960.
        return sampleRate * duration / 1000000L;
    }

    @Override
    public final boolean parseHeader(Callback callback, long j, FormatHolder formatHolder) throws ParserException {
        if (peekStartsWith(callback, opusHeadMagic)) {
            byte[] bArrCopyOf = Arrays.copyOf(callback.data, callback.limit);
            // Byte 9 of the head packet, read as unsigned through the 255 mask, becomes the
            // channel count.
            int i = bArrCopyOf[9] & 255;
            ArrayList<byte[]> opusCodecConfig = CanvasUtils.createOpusCodecConfig(bArrCopyOf);
            // The format is built only when none exists yet; a repeated head packet leaves it as
            // is and still returns true.
            if (((MediaFormat2) formatHolder.format) == null) {
                MediaFormatBuilder mediaFormatBuilder = new MediaFormatBuilder();
                mediaFormatBuilder.containerMimeType = MimeUtils.normalize("audio/ogg");
                mediaFormatBuilder.sampleMimeType = MimeUtils.normalize("audio/opus");
                mediaFormatBuilder.channelCount = i;
                mediaFormatBuilder.sampleRate = 48000;
                mediaFormatBuilder.initData = opusCodecConfig;
                formatHolder.format = new MediaFormat2(mediaFormatBuilder);
                return true;
            }
        } else {
            // Neither signature matches, so the headers are over and this is the only path that
            // returns false.
            if (!peekStartsWith(callback, opusTagsMagic)) {
                ClassIds.checkNotNullValue((MediaFormat2) formatHolder.format);
                return false;
            }
            ClassIds.checkNotNullValue((MediaFormat2) formatHolder.format);
            // Only the first tags packet adds metadata; later ones fall through to return true
            // unchanged.
            if (!this.tagsParsed) {
                this.tagsParsed = true;
                // Skips the 8 signature bytes so comment parsing starts at the payload.
                callback.skipFully(8);
                VorbisComment vorbisCommentsParseVorbisComments = MediaMetadataUtils.parseVorbisComments(Lazies.toList((String[]) MediaMetadataUtils.parseVorbisCommentHeader(callback, false, false).second));
                if (vorbisCommentsParseVorbisComments != null) {
                    MediaFormatBuilder builder = ((MediaFormat2) formatHolder.format).toBuilder();
                    // New comments are merged with the existing metadata rather than replacing it.
                    builder.metadata = vorbisCommentsParseVorbisComments.merge(((MediaFormat2) formatHolder.format).metadata);
                    formatHolder.format = new MediaFormat2(builder);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        // tagsParsed is cleared only when z is true, so a reset with false does not re-read the
        // comments.
        if (z) {
            this.tagsParsed = false;
        }
    }
}
