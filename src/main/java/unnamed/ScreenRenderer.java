/*
 * Draws an item's frame buffer onto the GL surface. drawItem renders the frame through cropFilter
 * at screenSize with an aspect fit or identity matrix, then the item's translation and scales.
 * renderFrame draws that into an offscreen item buffer, then on the default framebuffer draws the
 * overlay texture or a flat clear and puts the item buffer's texture on top with mainFilter. When
 * captureCallback is set, one frame is also drawn into a screen-sized buffer, read into a Bitmap
 * and handed over, and the callback is then cleared. renderFrame sets renderItem, which drawItem
 * reads, and both passes write into the one mvpMatrix array.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class ScreenRenderer {
    public int surfaceWidth;
    public int surfaceHeight;
    public Context appContext;
    public ImageSize screenSize;
    public int bottomOffset;
    public float[] mvpMatrix;
    public TextureInfo overlayFrame;
    public BaseFilter mainFilter;
    public ShaderEffectFilter cropFilter;
    public ShaderEffectFilter overlayFilter;
    public BaseItem renderItem;
    public BitmapCallback captureCallback;

    // Draws the given frame buffer with the item's transform into the currently bound framebuffer.
    public final void drawItem(GlFramebuffer frameBuffer, int showAlpha, boolean useIdentity) {
        ShaderEffectFilter filter = this.cropFilter;
        float frameRatio = frameBuffer.width * 1.0F / frameBuffer.height;
        ImageSize screenSize = this.screenSize;
        float screenRatio = screenSize.width * 1.0F / screenSize.height;
        float[] matrix = this.mvpMatrix;
        // With useIdentity the frame is not aspect-fitted to the screen.
        // Else it lies whole inside the screen (the touch view's picture area), as the save draws it.
        if (useIdentity) {
            float[] identity = MatrixUtils.IDENTITY;
            Matrix.setIdentityM(matrix, 0);
        } else {
            MatrixUtils.applyAspect(screenRatio, frameRatio, true, matrix);
        }
        BaseItem item = this.renderItem;
        // GridImageItem skips the item's own translate and scale; every item still gets its
        // crop-view scale.
        if (!(item instanceof GridImageItem)) {
            MatrixUtils.translate(item.mTranslateX, -item.mTranslateY, this.mvpMatrix);
            float scale = this.renderItem.mScale;
            MatrixUtils.scale(scale, scale, this.mvpMatrix);
        }
        float cropViewScale = this.renderItem.mCropViewScale;
        MatrixUtils.scale(cropViewScale, cropViewScale, this.mvpMatrix);
        // The third uniform gets showAlpha, and the first gets the frame's aspect ratio.
        filter.setInteger(filter.thirdUniformLocation, showAlpha);
        filter.setMvpMatrix(this.mvpMatrix);
        // The viewport and the filter's output size are both screenSize, so the item is laid out
        // at that size whatever buffer is bound.
        GLES20.glViewport(0, 0, this.screenSize.width, this.screenSize.height);
        filter.onOutputSizeChanged(this.screenSize.width, this.screenSize.height);
        filter.setFloat(frameBuffer.width * 1.0F / frameBuffer.height, filter.firstUniformLocation);
        filter.setFloat(40.0F, filter.secondUniformLocation);
        // Turned over (TEXTURE_FLIPPED): the frame holds the picture's top row in GL row 0 and the
        // screen shows GL's last row at the top (drawRendererLayer's layer and the camera's preview
        // are drawn so too); a capture read back plainly comes bottom row first, as ColorDropView
        // turns it.
        filter.onDraw(frameBuffer.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.TEXTURE_FLIPPED);
    }

    // Renders the item offscreen, optionally captures it, then composes it onto the surface.
    public final void renderFrame(ImageRenderer imageRenderer, GlFramebuffer textureInfo, BaseItem item) {
        BaseFilter mainFilter = this.mainFilter;
        Context context = this.appContext;
        // Before a screen size is known, the surface is only cleared: to gray 0.125 for items with
        // bgAlpha, otherwise to black.
        if (this.screenSize == null) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            float gray;
            if (item.bgAlpha) {
                gray = 0.125F;
            } else {
                gray = 0.0F;
            }
            GLES20.glClearColor(gray, gray, gray, 1.0F);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            return;
        }
        this.renderItem = item;
        // The offscreen item buffer has the surface size and is cleared before drawing, so nothing
        // from a cached buffer's last use shows through.
        GlFramebuffer itemBuffer = FrameBufferCache.getInstance(context).obtainFrameBuffer(surfaceWidth, surfaceHeight);
        ModelUtils.clearFramebuffer(itemBuffer.framebufferIds[0]);
        boolean useIdentity;
        // A ContainerItem that reports mHasChanged is drawn with the identity matrix instead of
        // the aspect fit.
        if (item instanceof ContainerItem) {
            useIdentity = ((ContainerItem) item).mHasChanged;
        } else {
            useIdentity = false;
        }
        drawItem(textureInfo, item.showAlpha, useIdentity);
        ImageSize screenSize = this.screenSize;
        if (item instanceof ContainerItem) {
            ((ContainerItem) item).drawRendererLayer(imageRenderer, itemBuffer, screenSize);
        }
        int showAlpha = item.showAlpha;
        GlFramebuffer captureBuffer = null;
        try {
            if (captureCallback != null) {
                FrameBufferCache cache = FrameBufferCache.getInstance(context);
                ImageSize size = this.screenSize;
                captureBuffer = cache.obtainFrameBuffer(size.width, size.height);
                int[] framebufferIds = captureBuffer.framebufferIds;
                ModelUtils.clearFramebuffer(framebufferIds[0]);
                // The capture draws the frame again into its own cleared buffer and reads it back
                // from that binding into a Bitmap of the buffer's size.
                drawItem(textureInfo, showAlpha, useIdentity);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
                Bitmap bitmap = Bitmap.createBitmap(captureBuffer.width, captureBuffer.height, Bitmap.Config.ARGB_8888);
                GPUImageNativeLibrary.copyToBitmap(0, 0, bitmap);
                captureCallback.onBitmapLoaded(bitmap);
                GlFramebuffer used = captureBuffer;
                // The field is nulled before the buffer goes back to the cache, so the catch below
                // can't release the same buffer twice.
                captureBuffer = null;
                used.cacheOrRelease();
                // Clearing the callback makes a capture happen once. The catch also clears it, so
                // a failed capture is not retried on every frame.
                captureCallback = null;
            }
        } catch (Throwable throwable) {
            ArrayHelper.logFailure("executeCaptureDealBitmapFromSurface error ", "ScreenRender", throwable);
            if (captureBuffer != null) {
                captureBuffer.cacheOrRelease();
            }
            captureCallback = null;
        }
        float surfaceRatio = surfaceWidth * 1.0F / surfaceHeight;
        // The remaining drawing goes to the default framebuffer at full surface size.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        ShaderEffectFilter overlayFilter = this.overlayFilter;
        overlayFilter.onOutputSizeChanged(surfaceWidth, surfaceHeight);
        TextureInfo overlayFrame = this.overlayFrame;
        if (overlayFrame == null) {
            float gray;
            if (item.bgAlpha) {
                gray = 0.125F;
            } else {
                gray = 0.0F;
            }
            GLES20.glClearColor(gray, gray, gray, 1.0F);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        } else {
            float overlayRatio = overlayFrame.width * 1.0F / overlayFrame.height;
            float[] matrix = this.mvpMatrix;
            // The overlay is aspect-fitted to the surface, and this overwrites the mvpMatrix
            // contents left by drawItem.
            MatrixUtils.applyAspect(surfaceRatio, overlayRatio, true, matrix);
            this.mvpMatrix = matrix;
            overlayFilter.setMvpMatrix(matrix);
            overlayFilter.onDraw(this.overlayFrame.texId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        }
        mainFilter.onOutputSizeChanged(surfaceWidth, surfaceHeight);
        mainFilter.setMvpMatrix(MatrixUtils.IDENTITY);
        // GL viewports count from the bottom, so this lifts the item layer by bottomOffset pixels.
        GLES20.glViewport(0, this.bottomOffset, surfaceWidth, surfaceHeight);
        TypedHolder2.getInstance(context);
        int textureId = itemBuffer.textureIds[0];
        TypedHolder2.drawWithBlend(textureId, 0, mainFilter);
        // The item buffer goes back to the cache only after its texture has been drawn.
        itemBuffer.cacheOrRelease();
    }
}
