// Stand-in for ExoPlayer internals that DispatchHolder case 13 names (the audio output's capabilities); nothing in the app creates that case.
package unnamed;

import java.util.Arrays;

public class AudioCapabilitiesInfo {
    public static final AudioCapabilitiesInfo DEFAULT = new AudioCapabilitiesInfo(8, new int[]{2});
    /** PCM, AC-3 and E-AC-3. */
    public static final AudioCapabilitiesInfo SURROUND = new AudioCapabilitiesInfo(8, new int[]{2, 5, 6});

    public final int maxChannelCount;
    public final int[] supportedEncodings;

    public AudioCapabilitiesInfo(int maxChannelCount, int[] supportedEncodings) {
        this.maxChannelCount = maxChannelCount;
        this.supportedEncodings = supportedEncodings != null ? Arrays.copyOf(supportedEncodings, supportedEncodings.length) : new int[0];
        Arrays.sort(this.supportedEncodings);
    }
}
