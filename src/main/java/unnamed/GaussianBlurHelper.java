/*
 * Offscreen GL helper that renders a texture into a bitmap at a size fitted inside a bound,
 * holding one base renderer and a five-sample Gaussian blur filter. getInstance keeps one instance
 * for each creating thread name, so a call from a differently named thread releases the old
 * instance and builds a new one. Callers must set the output size with updateSize before drawing,
 * because width and height start at zero. captureBitmap draws into a cached framebuffer, copies
 * its pixels into a new bitmap, returns the framebuffer to the cache and restores the caller's
 * framebuffer binding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class GaussianBlurHelper {
    /**
     * Shared instance, replaced by getInstance whenever the calling thread's name differs from
     * threadName.
     */
    public static GaussianBlurHelper instance;
    /**
     * Name of the thread that created the current instance.
     */
    public static String threadName;
    /**
     * Reset to identity on each drawToTexture call.
     */
    public final float[] transformMatrix;
    public final Context context;
    /**
     * Not final, because updateSize replaces it with the result of BaseFilter.create given the old
     * renderer.
     */
    public BaseFilter renderer;
    /**
     * Output size in pixels, set only by updateSize; both are zero until it runs.
     */
    public int width;
    public int height;
    public final GaussianBlurFilter filter;

    public GaussianBlurHelper(final Context context) {
        this.context = context;
        this.renderer = new BaseFilter(context);
        // Both shader pairs are the same blur: the vertex shader places five samples symmetrically
        // along one offset vector, and the fragment shader sums them with symmetric weights,
        // keeping the source alpha only when supportAlpha is 1.
        this.filter = new GaussianBlurFilter(context, "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n\nconst int GAUSSIAN_SAMPLES = 5;\n\nuniform float texelWidthOffset;\nuniform float texelHeightOffset;\n\nvarying vec2 textureCoordinate;\nvarying vec2 blurCoordinates[GAUSSIAN_SAMPLES];\nvoid main()\n{\n\tgl_Position = position;\n\ttextureCoordinate = inputTextureCoordinate.xy;\n\t\n\t// Calculate the positions for the blur\n   vec2 singlePixelOffset = vec2(texelHeightOffset, texelWidthOffset);\n    \n   blurCoordinates[0] = inputTextureCoordinate.xy -3.2307692308 *singlePixelOffset;\n   blurCoordinates[1] = inputTextureCoordinate.xy -1.3846153846 *singlePixelOffset;\n   blurCoordinates[2] = inputTextureCoordinate.xy;\n   blurCoordinates[3] = inputTextureCoordinate.xy +1.3846153846 *singlePixelOffset;\n   blurCoordinates[4] = inputTextureCoordinate.xy +3.2307692308 *singlePixelOffset;\n}\n", "precision highp float;\nuniform sampler2D inputImageTexture;\n\nconst int GAUSSIAN_SAMPLES = 5;\nvarying highp vec2 textureCoordinate;\nvarying highp vec2 blurCoordinates[GAUSSIAN_SAMPLES];\nuniform int supportAlpha;\nvoid main()\n{\n    lowp vec3 sum = vec3(0.0);\n    lowp vec4 fragColor = texture2D(inputImageTexture, textureCoordinate);\n    sum += texture2D(inputImageTexture, blurCoordinates[0]).rgb * 0.0702702703;\n    sum += texture2D(inputImageTexture, blurCoordinates[1]).rgb * 0.3162162162;\n    sum += texture2D(inputImageTexture, blurCoordinates[2]).rgb * 0.2270270270;\n    sum += texture2D(inputImageTexture, blurCoordinates[3]).rgb * 0.3162162162;\n    sum += texture2D(inputImageTexture, blurCoordinates[4]).rgb * 0.0702702703;\n\n    if (supportAlpha == 1) {\n        gl_FragColor = vec4(sum, fragColor.a);\n    } else {\n        gl_FragColor = vec4(sum, 1.0);\n    }\n}", "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n\nconst int GAUSSIAN_SAMPLES = 5;\n\nuniform float texelWidthOffset;\nuniform float texelHeightOffset;\n\nvarying vec2 textureCoordinate;\nvarying vec2 blurCoordinates[GAUSSIAN_SAMPLES];\nvoid main()\n{\n\tgl_Position = position;\n\ttextureCoordinate = inputTextureCoordinate.xy;\n\t\n\t// Calculate the positions for the blur\n   vec2 singlePixelOffset = vec2(texelHeightOffset, texelWidthOffset);\n    \n   blurCoordinates[0] = inputTextureCoordinate.xy -3.2307692308 *singlePixelOffset;\n   blurCoordinates[1] = inputTextureCoordinate.xy -1.3846153846 *singlePixelOffset;\n   blurCoordinates[2] = inputTextureCoordinate.xy;\n   blurCoordinates[3] = inputTextureCoordinate.xy +1.3846153846 *singlePixelOffset;\n   blurCoordinates[4] = inputTextureCoordinate.xy +3.2307692308 *singlePixelOffset;\n}\n", "precision highp float;\nuniform sampler2D inputImageTexture;\n\nconst int GAUSSIAN_SAMPLES = 5;\nvarying highp vec2 textureCoordinate;\nvarying highp vec2 blurCoordinates[GAUSSIAN_SAMPLES];\nuniform int supportAlpha;\nvoid main()\n{\n    lowp vec3 sum = vec3(0.0);\n    lowp vec4 fragColor = texture2D(inputImageTexture, textureCoordinate);\n    sum += texture2D(inputImageTexture, blurCoordinates[0]).rgb * 0.0702702703;\n    sum += texture2D(inputImageTexture, blurCoordinates[1]).rgb * 0.3162162162;\n    sum += texture2D(inputImageTexture, blurCoordinates[2]).rgb * 0.2270270270;\n    sum += texture2D(inputImageTexture, blurCoordinates[3]).rgb * 0.3162162162;\n    sum += texture2D(inputImageTexture, blurCoordinates[4]).rgb * 0.0702702703;\n\n    if (supportAlpha == 1) {\n        gl_FragColor = vec4(sum, fragColor.a);\n    } else {\n        gl_FragColor = vec4(sum, 1.0);\n    }\n}");
        this.filter.strength = 1.0f;
        this.filter.addPendingTask(new TaskRunner2(27, this.filter));
        this.transformMatrix = new float[16];
        // Both programs are initialized here, so the constructor needs a current GL context on the
        // calling thread.
        this.renderer.init();
        this.filter.init();
        // Each sub-filter that declares a supportAlpha uniform gets 1 so the blur keeps the source
        // alpha; glGetUniformLocation returns -1 when a program lacks that uniform.
        for (final BaseFilter baseFilter : this.filter.filters) {
            final int glGetUniformLocation = GLES20.glGetUniformLocation(baseFilter.programId, "supportAlpha");
            if (glGetUniformLocation != -1) {
                baseFilter.setInteger(glGetUniformLocation, 1);
            }
        }
    }

    public final Bitmap captureBitmap(final int textureId) {
        // The caller's framebuffer binding is read first so it can be restored after drawing.
        final int[] array = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, array, 0);
        final int previousFramebuffer = array[0];
        final GlFramebuffer drawToTexture = this.drawToTexture(textureId);
        // The bitmap takes its size from the framebuffer that drawToTexture returns.
        final Bitmap bitmap = Bitmap.createBitmap(drawToTexture.width, drawToTexture.height, Bitmap.Config.ARGB_8888);
        // Pixels are copied while the drawn framebuffer is still bound, so this must come before
        // the binding is restored.
        GPUImageNativeLibrary.copyToBitmap(0, 0, bitmap);
        // The framebuffer goes back to the cache before the previous binding is restored.
        drawToTexture.cacheOrRelease();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer);
        return bitmap;
    }

    public GlFramebuffer drawToTexture(final int textureId) {
        // The renderer output size, the framebuffer size and the viewport all use the fields set
        // by updateSize.
        this.renderer.onOutputSizeChanged(this.width, this.height);
        final GlFramebuffer obtainFrameBuffer = FrameBufferCache.getInstance(this.context).obtainFrameBuffer(this.width, this.height);
        final float[] baseMatrix = MatrixUtils.IDENTITY;
        Matrix.setIdentityM(this.transformMatrix, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, obtainFrameBuffer.framebufferIds[0]);
        GLES20.glViewport(0, 0, this.width, this.height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // The texture is drawn with shared static vertex and texture coordinate buffers; the
        // returned framebuffer stays bound, and the caller must hand it back to the cache.
        this.renderer.onDraw(textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        return obtainFrameBuffer;
    }

    public final void release() {
        // Each reference is disposed only when it is non-null.
        ModelUtils.disposeIfNotNull(this.renderer);
        ModelUtils.disposeIfNotNull(this.filter);
    }

    /**
     * Fits the source aspect ratio inside a maxSize bound. For 2000x1000 with 500, the ratio is
     * 2.0, giving 500x250; for 1000x2000 it is 0.5, giving 250x500. A square source takes the else
     * branch and gets maxSize both ways. A zero height gives an infinite ratio and height 0, while
     * 0x0 gives NaN and width 0.
     */
    public final void updateSize(final int sourceWidth, final int sourceHeight, final int maxSize) {
        final float ratio = sourceWidth * 1.0f / sourceHeight;
        if (ratio > 1.0f) {
            this.width = maxSize;
            this.height = (int) (maxSize / ratio);
        } else {
            this.width = (int) (maxSize * ratio);
            this.height = maxSize;
        }
        // The renderer is rebuilt from the old one after every resize.
        this.renderer = BaseFilter.create(this.context, this.renderer);
    }

    public static synchronized GaussianBlurHelper getInstance(final Context context) {
        // Instances are keyed by thread name, not thread identity, so two threads with the same
        // name share one instance.
        final String name = Thread.currentThread().getName();
        // The existing instance is released before it is discarded, so its filters are freed.
        if (!TextUtils.equals(name, GaussianBlurHelper.threadName) && GaussianBlurHelper.instance != null) {
            GaussianBlurHelper.instance.release();
            GaussianBlurHelper.instance = null;
        }
        if (GaussianBlurHelper.instance == null) {
            synchronized (GaussianBlurHelper.class) {
                if (GaussianBlurHelper.instance == null) {
                    GaussianBlurHelper.threadName = name;
                    GaussianBlurHelper.instance = new GaussianBlurHelper(context);
                }
            }
        }
        return GaussianBlurHelper.instance;
    }
}
