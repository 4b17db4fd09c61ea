// Stand-in for ExoPlayer internals that DispatchHolder case 13 names (the default PCM encodings); nothing in the app creates that case.
package unnamed;

public final class AudioEncodings {

    private AudioEncodings() {
    }

    /** 16-bit PCM. */
    public static int[] defaults() {
        return new int[]{2};
    }
}
