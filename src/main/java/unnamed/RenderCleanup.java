package unnamed;

import android.opengl.GLES20;

/** What runs after each drawn frame of the renderer: the GL state is put back to the screen. */
public final class RenderCleanup {
    private RenderCleanup() {
    }

    public static void run() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
