package unnamed;

/** Small GL checks the render pipeline uses on its framebuffers. */
public final class GlUtils {
    private GlUtils() {
    }

    /** Whether the framebuffer exists and still holds a live texture. */
    public static boolean isTextureValid(GlFramebuffer framebuffer) {
        return framebuffer != null && framebuffer.isValid();
    }
}
