package unnamed;

import android.opengl.GLES20;

/** GL state helpers of the filters (FilterGroupFilter). */
public final class GlHelper {
    private GlHelper() {
    }

    /** Makes the framebuffer the target of the following draws. */
    public static void bindFramebuffer(int framebufferId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
    }
}
