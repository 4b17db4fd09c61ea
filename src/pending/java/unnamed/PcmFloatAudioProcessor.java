/*
 * Converts packed integer PCM samples into 32-bit float samples. onConfigure accepts five
 * encodings: encoding 4 yields PcmFormat.NOT_SET, and the other four yield a format with the same
 * rate and channel count and encoding 4. queueInput then reads the input encoding and widens each
 * sample into the top bits of an int. It scales that value by 1/2^31 and writes it as float bits
 * into a new output buffer.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.ByteBuffer;

public final class PcmFloatAudioProcessor extends AudioProcessorBase {
    public static final int NAN_INT_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public final PcmFormat onConfigure(PcmFormat format) throws AudioProcessor$UnhandledAudioFormatException {
        int i = format.encoding;
        if (i == 21 || i == 1342177280 || i == 22 || i == 1610612736 || i == 4) {
            if (i != 4) {
                return new PcmFormat(format.sampleRate, format.channelCount, 4);
            }
            return PcmFormat.NOT_SET;
        }
        throw new AudioProcessor$UnhandledAudioFormatException(format);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        int i2 = inputFormat.encoding;
        ByteBuffer output;
        // Encoding 21 reads 3 bytes per sample, lowest byte first, so the output needs 4 bytes for
        // every 3 bytes of input. For example, the bytes 00 00 40 form 0x40000000, which scales to
        // 0.5.
        if (i2 == 21) {
            output = replaceOutputBuffer((remaining / 3) * 4);
            while (position < limit) {
                PcmFloatAudioProcessor.putFloatSample(output, ((byteBuffer.get(position) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position + 2) & 255) << 24));
                position += 3;
            }
        } else if (i2 == 22) {
            output = replaceOutputBuffer(remaining);
            while (position < limit) {
                PcmFloatAudioProcessor.putFloatSample(output, (byteBuffer.get(position) & 255) | ((byteBuffer.get(position + 1) & 255) << 8) | ((byteBuffer.get(position + 2) & 255) << 16) | ((byteBuffer.get(position + 3) & 255) << 24));
                position += 4;
            }
        } else if (i2 != 1342177280) {
            if (i2 == 1610612736) {
                output = replaceOutputBuffer(remaining);
                while (position < limit) {
                    PcmFloatAudioProcessor.putFloatSample(output, (byteBuffer.get(position + 3) & 255) | ((byteBuffer.get(position + 2) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position) & 255) << 24));
                    position += 4;
                }
            } else {
                StateChecks.fail();
                return;
            }
        } else {
            output = replaceOutputBuffer((remaining / 3) * 4);
            while (position < limit) {
                PcmFloatAudioProcessor.putFloatSample(output, ((byteBuffer.get(position + 2) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16) | ((byteBuffer.get(position) & 255) << 24));
                position += 3;
            }
        }
        // Marking the whole input as consumed and flipping the output leaves the output ready to
        // read from its start.
        byteBuffer.position(byteBuffer.limit());
        output.flip();
    }

    public static void putFloatSample(ByteBuffer byteBuffer, int i) {
        // scales a signed 32-bit sample by 1 / 2^31
        int floatToIntBits = Float.floatToIntBits((float) (((double) i) * 4.656612875245797E-10d));
        if (floatToIntBits == NAN_INT_BITS) {
            floatToIntBits = Float.floatToIntBits(0.0f);
        }
        byteBuffer.putInt(floatToIntBits);
    }
}
