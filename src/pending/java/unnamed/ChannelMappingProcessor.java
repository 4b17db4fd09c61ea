/*
 * Audio processor that reorders or drops channels of 16-bit PCM by a channel map, where output
 * channel i takes input channel channelMap[i]. onConfigure checks the map against the input format
 * and reports whether any work is needed. onFlush makes the pending map active, and onReset clears
 * both maps. queueInput copies samples frame by frame using the active map.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingProcessor extends AudioProcessorBase {
    /**
     * Map set by the caller; only onFlush copies it into activeChannelMap, so queueInput keeps the
     * old map until then.
     */
    public int[] channelMap;
    public int[] activeChannelMap;

    @Override
    public final AudioFormat2 onConfigure(AudioFormat2 inputAudioFormat) throws AudioProcessor$UnhandledAudioFormatException {
        int[] channelMap = this.channelMap;
        // Without a map, the processor is inactive and reports NOT_SET.
        if (channelMap == null) {
            return AudioFormat2.NOT_SET;
        }
        boolean outputChannelsPresent = inputAudioFormat.encoding == 2;
        int channelCount = inputAudioFormat.channelCount;
        // Only encoding 2, 16-bit PCM, is accepted, which matches the two-byte reads in
        // queueInput.
        if (!outputChannelsPresent) {
            throw new AudioProcessor$UnhandledAudioFormatException(inputAudioFormat);
        }
        // The processor is active if the channel count changes or any channel moves. Map [0,1] on
        // stereo is a pass-through and returns NOT_SET, while [1,0] swaps the two channels.
        boolean active = (inputAudioFormat.channelCount != channelMap.length);
        for (int i = 0; i < channelMap.length; ++i) {
            int index = channelMap[i];
            // Each index must name an existing input channel, or the format is rejected.
            if (index >= channelCount) {
                throw new AudioProcessor$UnhandledAudioFormatException(inputAudioFormat);
            }
            active |= index != i;
        }
        return active ? new AudioFormat2(inputAudioFormat.sampleRate, channelMap.length, 2) : AudioFormat2.NOT_SET;
    }

    @Override
    public final void onFlush() {
        this.activeChannelMap = this.channelMap;
    }

    @Override
    public final void onReset() {
        this.activeChannelMap = null;
        this.channelMap = null;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int[] channelMap = this.activeChannelMap;
        // Throws NullPointerException when no map is active, that is, when no flush has followed
        // configuration.
        channelMap.getClass();
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Stereo 16-bit has 4 bytes per frame, so 400 input bytes are 100 frames; a one-entry map
        // then makes a 200-byte output.
        int frameCount = (limit - position) / inputFormat.bytesPerFrame;
        int outputSize = frameCount * this.outputFormat.bytesPerFrame;
        ByteBuffer buffer = this.replaceOutputBuffer(outputSize);
        while (position < limit) {
            for (int channelIndex : channelMap) {
                // Absolute read: channel c's sample sits 2*c bytes into the frame, because each
                // sample is two bytes.
                buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
            position += inputFormat.bytesPerFrame;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) buffer).flip();
    }
}
