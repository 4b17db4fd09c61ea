package unnamed;

/** The companion of ImageTransform (Kotlin companion object): static-style helpers. */
public final class ImageTransformCompanion {
    public ImageTransformCompanion() {
    }

    /** Whether a transform is set at all (a null transform draws the picture as it is). */
    public static boolean isTransformed(ImageTransform transform) {
        return transform != null;
    }
}
