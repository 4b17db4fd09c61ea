package unnamed;

import android.opengl.EGLContext;

/**
 * Where GlPreviewRenderer hands each finished preview frame while recording (the video encoder):
 * it is first given the renderer's EGL context and the texture it will draw, on the GL thread, and
 * again whenever that texture changes; drawTexture then follows once per frame.
 */
public interface EglOutput {
    void setSharedContext(EGLContext sharedContext, int textureId);

    void drawTexture(int textureId);
}
