package unnamed;

/** Small GL checks the render pipeline uses on its framebuffers. */
public final class GlUtils {
    private GlUtils() {
    }

    /** Whether the framebuffer exists and still holds a live texture. */
    public static boolean isTextureValid(GlFramebuffer framebuffer) {
        return framebuffer != null && framebuffer.isValid();
    }

    /** Whether the size is a usable image size (both sides positive); a missing size is not. */
    public static boolean isValid(ImageSize size) {
        return size != null && size.width > 0 && size.height > 0;
    }
}
