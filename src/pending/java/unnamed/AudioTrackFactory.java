/*
 * Builds a streaming AudioTrack from the config's format and buffer size and the given session id,
 * with fixed attributes when tunneling and the holder's attributes otherwise.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

public final class AudioTrackFactory implements AudioTrackProvider {
    public final AudioTrack createAudioTrack(AudioTrackConfig config, SharedHolder holder, int sessionId, Context context) {
        int sampleRate = config.sampleRate;
        int channelMask = config.channelMask;
        int encoding = config.encoding;
        String tag = ConstantsHelper.TAG;
        AudioFormat format = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
        boolean tunneling = config.tunneling;
        // Tunneled playback uses movie content (3), the hardware A/V sync flag (16) and media
        // usage (1).
        AudioAttributes attributes = tunneling ? new AudioAttributes.Builder().setContentType(3)
                .setFlags(16).setUsage(1).build() : (AudioAttributes) holder.getBuilder().audioAttributes;
        AudioTrack.Builder trackBuilder = new AudioTrack.Builder().setAudioAttributes(attributes)
                .setAudioFormat(format).setTransferMode(1).setBufferSizeInBytes(config.bufferSize)
                .setSessionId(sessionId);
        int version = Build.VERSION.SDK_INT;
        // Offloaded playback exists from API 29 and setContext from API 34; a null context is
        // skipped.
        if (version >= 29) {
            trackBuilder.setOffloadedPlayback(config.offload);
        }
        if (version >= 34 && context != null) {
            trackBuilder.setContext(context);
        }
        return trackBuilder.build();
    }
}
