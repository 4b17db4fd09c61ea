/*
 * Redraws one ContainerItem on every GL frame. onSurfaceChanged records the viewport size.
 * onDrawFrame creates a CropOverlayManager when needed, renders the item into a framebuffer from
 * FrameBufferCache, applies effects to that buffer and draws its texture to the screen. release
 * frees the renderer and the framebuffer and evicts the whole cache.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class ImageTextureRenderer implements GLSurfaceView.Renderer {
    public final Context appContext;
    public CropOverlayManager frameBufferRenderer;
    public int viewportHeight;
    public int viewportWidth;
    public final com.bramerel.process.photographics.data.graphics_item.ContainerItem graphicsItem;
    /**
     * Holds the latest frame's rendering. It is replaced on every draw, and the old buffer is
     * handed back through cacheOrRelease.
     */
    public GlFramebuffer textureFrame;

    public ImageTextureRenderer(ContextWrapper contextWrapper, com.bramerel.process.photographics.data.graphics_item.ContainerItem containerItem) {
        this.appContext = contextWrapper.getApplicationContext();
        this.graphicsItem = containerItem;
    }

    /**
     * Because frameBufferRenderer is cleared here, the next onDrawFrame builds a new
     * CropOverlayManager.
     */
    public final void release() {
        CropOverlayManager overlayRenderer = this.frameBufferRenderer;
        if (overlayRenderer != null) {
            ImageRenderer imageRenderer = overlayRenderer.imageRenderer;
            imageRenderer.release();
            this.frameBufferRenderer = null;
        }
        GlFramebuffer framebuffer = this.textureFrame;
        if (framebuffer != null) {
            framebuffer.cacheOrRelease();
            this.textureFrame = null;
        }
        FrameBufferCache.evictAll();
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        if (this.frameBufferRenderer == null) {
            Context context = this.appContext;

            CropOverlayManager overlayRenderer = new CropOverlayManager(context);
            this.frameBufferRenderer = overlayRenderer;
            ImageRenderer imageRenderer = overlayRenderer.imageRenderer;
            imageRenderer.initialized = true;
        }
        CropOverlayManager overlayRenderer = this.frameBufferRenderer;
        int width = this.viewportWidth;
        int height = this.viewportHeight;

        // The viewport size is pushed into the image renderer on every frame, so a resize recorded
        // by onSurfaceChanged applies on the next draw.
        ImageRenderer imageRenderer = overlayRenderer.imageRenderer;
        imageRenderer.width = width;
        imageRenderer.height = height;

        // The previous buffer is returned before a new one of the current size is obtained, so
        // only one is held between frames.
        GlFramebuffer previousFrame = this.textureFrame;
        if (previousFrame != null) {
            previousFrame.cacheOrRelease();
        }
        this.textureFrame = FrameBufferCache.getInstance(this.appContext)
                .obtainFrameBuffer(this.viewportWidth, this.viewportHeight);

        // The item is rendered into textureFrame first, and the effect pass then works on that
        // same buffer before it reaches the screen.
        this.frameBufferRenderer.beginRendering(this.textureFrame, this.graphicsItem, true);

        GlFramebuffer glFramebuffer = this.textureFrame;
        this.frameBufferRenderer.applyEffect(glFramebuffer, this.graphicsItem, true);
        // The frame holds the picture's top row first (GL row 0), as the editor's captures read it;
        // PixelBuffer reads its own surface bottom row first and turns the rows over, so the frame
        // goes onto that surface turned over.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Draws over the whole viewport of the default framebuffer with an identity matrix,
        // sampling the first texture of textureFrame.
        GLES20.glViewport(0, 0, width, height);
        imageRenderer.getBaseFilter().setMvpMatrix(MatrixUtils.IDENTITY);
        imageRenderer.getBaseFilter().onDraw(this.textureFrame.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.TEXTURE_FLIPPED);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // The size is only stored here; it takes effect at the next onDrawFrame.
        this.viewportWidth = width;
        this.viewportHeight = height;
        Logger2.log(3, "ImageTextureRender", "mWidth " + this.viewportWidth + "   mHeight " + this.viewportHeight);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig eGLConfig) {
        Logger2.log(3, "ImageTextureRender", "onSurfaceCreated ");
    }
}
