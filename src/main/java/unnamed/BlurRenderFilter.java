/*
 * Draws a blurred copy of the input texture in one of two ways chosen by mode. Mode 0 blurs on the
 * GPU once into a cached framebuffer, optionally runs a masked pass, then applies a pattern
 * overlay filter three times before the base draw. Any other mode captures a downscaled bitmap
 * once, blurs it on the CPU each frame and uploads the result as the input texture. The three
 * untyped fields hold different objects per mode, so every use casts them by mode, and release and
 * onDestroy free them per mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.stackblur.inner.StackBlurer;

import java.nio.FloatBuffer;

public final class BlurRenderFilter extends BaseEffectFilter {
  /**
   * Selects the pipeline: 0 is the GPU overlay path, any other value the bitmap stack-blur path.
   */
  public final int mode;
  /**
   * Mode 0: the masked DualInputShaderFilter. Other modes: the TextureInfo that receives the
   * blurred bitmap.
   */
  public Object pipelineOutput;
  /**
   * Mode 0: the PatternOverlayFilter. Other modes: the captured Bitmap that is blurred each frame.
   */
  public Object workingBuffer;
  /**
   * Mode 0: the cached blurred GlFramebuffer. Other modes: a BitmapBlur, which onDraw only
   * null-checks.
   */
  public Object intermediateTexture;

  public BlurRenderFilter(Context context, int mode, String str) {
    super(context, str);
    this.mode = mode;
  }

  @Override
  public boolean isReady() {
    // Mode 0 reports ready at once; other modes defer to the base check.
    switch (mode) {
      case 0:
        return true;
      default:
        return super.isReady();
    }
  }

  @Override
  public final void onDestroy() {
    switch (mode) {
      case 0:
        super.onDestroy();
        // Mode 0 frees the overlay filter and cached framebuffer through release, then disposes
        // the mask filter, which release leaves alone.
        release();
        ModelUtils.disposeIfNotNull((DualInputShaderFilter) this.pipelineOutput);
        break;
      default:
        super.onDestroy();
        ModelUtils.recycleIfReady((TextureInfo) pipelineOutput);
        ImageUtils.recycleBitmap((Bitmap) workingBuffer);
        break;
    }
  }

  @Override
  public final void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
    GlFramebuffer renderFrame;
    int currentMode = mode;
    Context context = this.context;
    switch (currentMode) {
      case 0:
        DualInputShaderFilter dualInputShaderFilter =
                (DualInputShaderFilter) this.pipelineOutput;
        PatternOverlayFilter patternOverlayFilter = (PatternOverlayFilter) this.workingBuffer;
        // The GPU blur runs only when no active cached framebuffer exists, with sizes capped using
        // 720, so later frames reuse it until release cancels it.
        if (!ModelUtils.isActive((GlFramebuffer) this.intermediateTexture)) {
          GaussianBlurHelper gaussianBlurHelper = GaussianBlurHelper.getInstance(context);
          gaussianBlurHelper.updateSize(this.outputWidth, this.outputHeight, 720);
          this.intermediateTexture = gaussianBlurHelper.drawToTexture(textureId);
        }
        int inputTexture = ((GlFramebuffer) this.intermediateTexture).textureIds[0];
        // Only property type 2 with a ready mask texture takes the masked pass. Its output,
        // rendered from the original textureId, becomes the overlay input, and renderFrame keeps
        // it so it can be cancelled once the first overlay pass has read it.
        if (this.property.type == 2 && ModelUtils.isReady(this.maskTexture)) {
          dualInputShaderFilter.onOutputSizeChanged(
                  ((GlFramebuffer) this.intermediateTexture).width,
                  ((GlFramebuffer) this.intermediateTexture).height);
          dualInputShaderFilter.setTexture(this.maskTexture.texId, false);
          GlFramebuffer renderFrame2 =
                  TypedHolder2.getInstance(context)
                          .renderFrame(
                                  dualInputShaderFilter,
                                  textureId,
                                  GlBuffers.vertexBuffer,
                                  GlBuffers.textureBuffer);
          renderFrame = renderFrame2;
          inputTexture = renderFrame2.textureIds[0];
        } else {
          renderFrame = null;
        }
        patternOverlayFilter.onOutputSizeChanged(
                ((GlFramebuffer) this.intermediateTexture).width,
                ((GlFramebuffer) this.intermediateTexture).height);
        patternOverlayFilter.setLevel(this.property.level);
        // The overlay filter runs three chained passes whose parameter is 0, then 2.0943952, then
        // 1.0471976. Each pass reads the previous pass's texture, which is released right after.
        patternOverlayFilter.setFloat(0.0f, patternOverlayFilter.paramLocation);
        TypedHolder2 instance = TypedHolder2.getInstance(context);
        FloatBuffer quadVertices = GlBuffers.vertexBuffer;
        FloatBuffer quadTexCoords = GlBuffers.textureBuffer;
        GlFramebuffer renderFrame3 =
                instance.renderFrame(patternOverlayFilter, inputTexture, quadVertices, quadTexCoords);
        ModelUtils.cancelIfNotNull(renderFrame);
        patternOverlayFilter.setFloat(2.0943952f, patternOverlayFilter.paramLocation);
        GlFramebuffer renderFrame4 =
                TypedHolder2.getInstance(context)
                        .renderFrame(
                                patternOverlayFilter,
                                renderFrame3.textureIds[0],
                                quadVertices,
                                quadTexCoords);
        renderFrame3.cacheOrRelease();
        patternOverlayFilter.setFloat(1.0471976f, patternOverlayFilter.paramLocation);
        GlFramebuffer renderFrame5 =
                TypedHolder2.getInstance(context)
                        .renderFrame(
                                patternOverlayFilter,
                                renderFrame4.textureIds[0],
                                quadVertices,
                                quadTexCoords);
        renderFrame4.cacheOrRelease();
        setInputTexture(renderFrame5.textureIds[0], false);
        // The passes above render into their own framebuffers, so this filter's framebuffer and
        // viewport must be bound again before the base draw.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
        GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
        super.onDraw(textureId, vertexBuffer, texCoordBuffer);
        // Released only after super.onDraw has sampled it as the input texture.
        renderFrame5.cacheOrRelease();
        break;
      default:
        TextureInfo textureInfo = (TextureInfo) this.pipelineOutput;
        // The bitmap is captured once with a smaller size cap of 360 and reused until recycled.
        if (!ImageUtils.isBitmapValid((Bitmap) this.workingBuffer)) {
          GaussianBlurHelper gaussianBlurHelper2 = GaussianBlurHelper.getInstance(context);
          gaussianBlurHelper2.updateSize(this.outputWidth, this.outputHeight, 360);
          this.workingBuffer = gaussianBlurHelper2.captureBitmap(textureId);
        }
        BitmapBlur bitmapBlur = (BitmapBlur) this.intermediateTexture;
        Bitmap bitmap = (Bitmap) this.workingBuffer;
        // Radius grows with level: level 16 gives 16 / 8 + 2 = 4, and level 0 gives 2.
        float radius = (this.property.level / 8.0f) + 2.0f;
        bitmapBlur.getClass();
        // The blur runs on the CPU every frame, and the result is uploaded into the TextureInfo
        // that then becomes the input texture.
        textureInfo.uploadBitmap(new StackBlurer(bitmap).blur(radius), true);
        setInputTexture(((TextureInfo) this.pipelineOutput).texId, false);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.frameBufferId);
        GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
        super.onDraw(textureId, vertexBuffer, texCoordBuffer);
        break;
    }
  }

  @Override
  public final void release() {
    switch (mode) {
      case 0:
        // Cancelling the cached framebuffer here forces the next mode-0 draw to blur again.
        ModelUtils.disposeIfNotNull((PatternOverlayFilter) this.workingBuffer);
        ModelUtils.cancelIfNotNull((GlFramebuffer) this.intermediateTexture);
        break;
      default:
        ModelUtils.recycleIfReady((TextureInfo) this.pipelineOutput);
        ImageUtils.recycleBitmap((Bitmap) this.workingBuffer);
        break;
    }
  }
}
