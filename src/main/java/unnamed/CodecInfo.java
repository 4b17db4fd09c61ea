// Stand-in for ExoPlayer (MediaCodecInfo) internals that TaggedHolder case parse names; nothing in the app creates that case.
package unnamed;

/** A codec's name and whether it can output to a detached surface. */
public class CodecInfo {
    public final String name;
    public final boolean detachedSurfaceSupported;

    public CodecInfo(String name, boolean detachedSurfaceSupported) {
        this.name = name;
        this.detachedSurfaceSupported = detachedSurfaceSupported;
    }
}
