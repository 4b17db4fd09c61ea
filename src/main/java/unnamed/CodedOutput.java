package unnamed;

/**
 * Options of one image load through AppUtils.loadImage: a target size (0 keeps the source size),
 * Glide request options applied after the placeholder, and a listener told of each load.
 */
public final class CodedOutput {
    public int width;
    public int height;
    public Object requestOptions;
    public Object frameListener;

    public CodedOutput(byte unused, int flags) {
    }
}
