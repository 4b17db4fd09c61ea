package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import java.nio.FloatBuffer;

/**
 * A filter that runs its shader several times in a row, each pass reading the result of the one
 * before (the AI beauty screen's blur and sharpen steps: more passes reach further). The passes
 * before the last draw into pooled framebuffers of the output size; the last one draws into the
 * caller's target, as TwoPassBlurFilter does.
 */
public final class MultiPassFilter extends BaseFilter {
    public final int passes;

    public MultiPassFilter(Context context, int passes, String fragmentShader) {
        super(context, fragmentShader);
        this.passes = Math.max(1, passes);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (this.passes == 1 || this.outputWidth <= 0 || this.outputHeight <= 0) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            return;
        }
        int[] target = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, target, 0);
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        FrameBufferCache cache = FrameBufferCache.getInstance(this.context);
        GlFramebuffer previous = null;
        int input = textureId;
        for (int pass = 1; pass < this.passes; pass++) {
            GlFramebuffer framebuffer = cache.obtainFrameBuffer(this.outputWidth, this.outputHeight);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.framebufferIds[0]);
            GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
            super.onDraw(input, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            if (previous != null) {
                previous.cacheOrRelease();
            }
            previous = framebuffer;
            input = framebuffer.textureIds[0];
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, target[0]);
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        super.onDraw(input, cubeBuffer, textureBuffer);
        previous.cacheOrRelease();
    }
}
