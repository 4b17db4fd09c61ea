/*
 * GL filter that draws a bitmap from a drawable resource over the input texture, at a region given
 * in preview-container coordinates. setCropRegion stores a copy of the region. onSizeChanged
 * builds and resizes the blend program, and builds a second program for a bounds overlay only when
 * the TEST_BOUND_POSITION_DRAWER flag is on. draw maps the region into output pixels and turns it
 * into a matrix that the shader uses to sample the bitmap. Without a program, a region or a ready
 * texture, draw falls back to the superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.opengl.Matrix;

import com.bramerel.baseutils.utils.ImageUtils;

import lornenor.pictureeditor.photoeditor.R;

import java.nio.FloatBuffer;

public final class WatermarkEraserRenderer
  extends BaseFilter
{
  /**
   * Canvas-backed texture used only by the bounds overlay; setCropRegion resizes its bitmap.
   */
  public final CanvasTextureInfo boundsCanvas;
  public final TextureInfo blendFrame;
  public final Bitmap watermarkBitmap;
  /**
   * Reused every frame: placement transform in normalized output space, which is inverted before
   * upload.
   */
  public final float[] transformMatrix;
  public DualInputShaderFilter blendProgram;
  public DualInputShaderFilter boundsProgram;
  /**
   * The filter's own copy of the region; setCropRegion copies fields into it rather than keeping
   * the caller's object.
   */
  public WatermarkPosition cropRegion;
  
  public WatermarkEraserRenderer(Context context)
  {
    super(context);
    this.transformMatrix = new float[16];
    this.blendFrame = new TextureInfo();
    // If the texture cannot be made ready from this bitmap, draw passes the input through the
    // superclass.
    this.watermarkBitmap = ImageUtils.decodeResourceSafely(context.getResources(), R.drawable.icon_delete_watermark);
    this.boundsCanvas = new CanvasTextureInfo(context, 1);
  }
  
  @Override
  public final void release()
  {
    blendFrame.release();
    ModelUtils.disposeIfNotNull(blendProgram);
    ModelUtils.disposeIfNotNull(boundsProgram);
    CanvasTextureInfo canvasInfo = boundsCanvas;
    ((TextureInfo)canvasInfo.textureInfo).release();
    if (ImageUtils.isBitmapValid((Bitmap)canvasInfo.bitmap)) {
      ImageUtils.recycleBitmap((Bitmap)canvasInfo.bitmap);
    }
  }
  
  @Override
  public final void draw(int texture, FloatBuffer cubeBuffer, FloatBuffer textureBuffer)
  {
    DualInputShaderFilter blend = blendProgram;
    WatermarkPosition region = cropRegion;
    if ((blend != null) && (region != null))
    {
      TextureInfo watermarkTexture = blendFrame;
      // The upload is lazy and happens on the first draw that has both a program and a region; the
      // repeated check falls back when the upload did not take.
      if (!ModelUtils.isReady(watermarkTexture)) {
        watermarkTexture.loadBitmap(watermarkBitmap);
      }
      if (!ModelUtils.isReady(watermarkTexture))
      {
        super.draw(texture, cubeBuffer, textureBuffer);
      }
      else
      {
        float[] identity = MatrixUtils.IDENTITY;
        float[] matrix = transformMatrix;
        
        // Reset to identity every frame so earlier placements do not accumulate.
        Matrix.setIdentityM(matrix, 0);
        
        float outputWidth = width * 1.0F;
        float outputHeight = height * 1.0F;
        
        FitRect watermarkFit = new FitRect(outputWidth, outputHeight, watermarkTexture.width, watermarkTexture.height);
        
        watermarkFit.applyTo(matrix);
        
        PreviewSize container = region.previewContainer;
        float containerWidth = container.width;
        float containerHeight = container.height;
        // The next steps scale and translate from output to container space, invert that in place,
        // and map the region, leaving its bounds in output pixels.
        FitRect previewFit = new FitRect(containerWidth, containerHeight, outputWidth, outputHeight);
        
        MatrixPool pool = MatrixPool.INSTANCE;
        android.graphics.Matrix viewMatrix = pool.obtain();
        viewMatrix.reset();
        viewMatrix.postScale(containerWidth * previewFit.getFitSize().width / outputWidth, containerHeight * previewFit.getFitSize().height / outputHeight);
        
        RectF previewRect = previewFit.getFitRect();
        viewMatrix.postTranslate(previewRect.left, previewRect.top);
        viewMatrix.invert(viewMatrix);
        RectF regionBounds = region.getBounds();
        viewMatrix.mapRect(regionBounds);
        
        // The matrix goes back to the pool after its last use here.
        pool.recycle(viewMatrix);
        RectF watermarkRect = watermarkFit.getFitRect();
        // Scales about the centre so the watermark fit rect matches the mapped region; a 200 px
        // wide region over a 100 px wide fit rect gives an x scale of 2.
        AspectRatioMatrix.scaleAround(regionBounds.width() / watermarkRect.width(), regionBounds.height() / watermarkRect.height(), matrix, new float[] { 0.5F, 0.5F });
        
        // The shift is in normalized units: a region centred at x 375 in a 500 px wide output
        // moves by 375/500 - 0.5 = 0.25.
        MatrixUtils.translate(regionBounds.centerX() / outputWidth - 0.5F, regionBounds.centerY() / outputHeight - 0.5F, matrix);
        
        float[] blendMatrix = new float[16];
        // The shader multiplies each output coordinate by this inverse to get a watermark
        // coordinate; results outside 0..1 keep the source colour.
        Matrix.invertM(blendMatrix, 0, matrix, 0);
        
        blend.setUniformMatrix(blend.blendMatrixLocation, blendMatrix);
        
        blend.setSecondTexture(watermarkTexture.textureId, false);
        
        DualInputShaderFilter boundsFilter = boundsProgram;
        Context ctx = context;
        
        if (boundsFilter == null)
        {
          // Without a bounds program, the input goes through the blend straight into
          // outputTexture.
          TypedHolder2.getInstance(ctx).drawWithBlend(texture, outputTexture, blend);
        }
        else
        {
          // Debug overlay: outlines the padded, plain and positioned watermark bounds
          WatermarkPosition current = cropRegion;
          CanvasTextureInfo canvasInfo = boundsCanvas;
          if (current != null)
          {
            // A negative inset grows each side by the padding, so a 100x50 rect with 16 px of
            // padding becomes 132x82 before mapping.
            float padding = DensityUtils.dpToPx(ctx, 8.0F);
            RectF paddedBounds = current.getBounds();
            float inset = -padding;
            paddedBounds.inset(inset, inset);
            
            RectF bounds = current.getBounds();
            float left = current.left;
            float top = current.top;
            // A third rect is built from the stored left, top, width and height fields, separate
            // from getBounds.
            RectF positionRect = new RectF(left, top, current.width + left, current.height + top);
            
            PreviewSize size = region.previewContainer;
            float sizeWidth = size.width;
            float sizeHeight = size.height;
            float frameWidth = width;
            float frameHeight = height;
            // Rebuilds the same container-to-output mapping as the main path and applies it to all
            // three rects.
            FitRect frameFit = new FitRect(sizeWidth, sizeHeight, frameWidth, frameHeight);
            
            android.graphics.Matrix mapMatrix = pool.obtain();
            mapMatrix.reset();
            mapMatrix.postScale(sizeWidth * frameFit.getFitSize().width / frameWidth, frameFit.getFitSize().height * sizeHeight / frameHeight);
            
            RectF frameRect = frameFit.getFitRect();
            mapMatrix.postTranslate(frameRect.left, frameRect.top);
            mapMatrix.invert(mapMatrix);
            mapMatrix.mapRect(paddedBounds);
            mapMatrix.mapRect(bounds);
            mapMatrix.mapRect(positionRect);
            
            pool.recycle(mapMatrix);
            
            ((Canvas)canvasInfo.canvas).drawColor(0, PorterDuff.Mode.CLEAR);
            // The canvas was just cleared to transparent, so only this frame's three outlines
            // remain, each a 3 px stroke in its own colour.
            Canvas canvas = (Canvas)canvasInfo.canvas;
            Paint paint = (Paint)canvasInfo.paint;
            paint.reset();
            paint.setStrokeWidth(3.0F);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(-65536);
            canvas.drawRect(paddedBounds, paint);
            paint.setColor(-16711936);
            canvas.drawRect(bounds, paint);
            paint.setColor(-16776961);
            canvas.drawRect(positionRect, paint);
            ((TextureInfo)canvasInfo.textureInfo).loadBitmap((Bitmap)canvasInfo.bitmap);
          }
          // The overlay is first blended over the input into a temporary frame buffer, and that
          // result then goes through the watermark blend into outputTexture.
          FrameBuffer frameBuffer = FrameBufferCache.getInstance(ctx).obtainFrameBuffer(width, height);
          
          float[] identityMatrix = MatrixUtils.IDENTITY;
          float[] inverted = new float[16];
          // The inverse of identity is identity, so the overlay texture maps one-to-one onto the
          // frame.
          Matrix.invertM(inverted, 0, identityMatrix, 0);
          boundsFilter.setUniformMatrix(boundsFilter.blendMatrixLocation, inverted);
          boundsFilter.setSecondTexture(((TextureInfo)canvasInfo.textureInfo).textureId, false);
          TypedHolder2.getInstance(ctx).drawWithBlendFactors(texture, frameBuffer, boundsFilter, 1, 771);
          
          TypedHolder2.getInstance(ctx).drawWithBlend(frameBuffer.textureIds[0], outputTexture, blend);
          
          ModelUtils.stopIfRunning(frameBuffer);
        }
      }
    }
    else
    {
      // With no blend program or no region, the input is drawn unchanged.
      super.draw(texture, cubeBuffer, textureBuffer);
    }
  }
  
  @Override
  public final void onSizeChanged(int newWidth, int newHeight)
  {
    super.onSizeChanged(newWidth, newHeight);
    DualInputShaderFilter blend = blendProgram;
    // A new program is built and initialised only when hasOption rejects the current one; either
    // way the program is resized to the new frame.
    if (!ModelUtils.hasOption(blend))
    {
      // For each fragment, the shader transforms the coordinate by mBlendMatrix and outputs the
      // source colour outside the unit square; inside, it outputs source*(1-a)+watermark, so a
      // watermark alpha of 0.5 keeps half the source.
      blend = new DualInputShaderFilter(context, 5, "////// Fragment Shader\n\nprecision highp float;\nvarying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform mat4 mBlendMatrix;\n\nvoid main() {\n    vec4 srcColor = texture2D(inputImageTexture, textureCoordinate);\n    vec4 blendCoor = vec4(textureCoordinate, 0.0, 1.0);\n    blendCoor = mBlendMatrix * blendCoor;\n    if (blendCoor.x < 0.0 || blendCoor.x > 1.0 || blendCoor.y < 0.0 || blendCoor.y > 1.0) {\n        gl_FragColor = srcColor;\n        return;\n    }\n    vec4 blendColor = texture2D(inputImageTexture2, blendCoor.xy);\n    gl_FragColor = (srcColor * (1.0 - blendColor.a)) + blendColor;\n}");
      
      blend.init();
    }
    blendProgram = blend;
    if (blend != null) {
      blend.onSizeChanged(newWidth, newHeight);
    }
    // The bounds program is built only while the flag is on; once it exists, draw takes the
    // overlay path.
    if (FontDescriptor.isFlagEnabled("TEST_BOUND_POSITION_DRAWER"))
    {
      DualInputShaderFilter bounds = boundsProgram;
      if (!ModelUtils.hasOption(bounds))
      {
        bounds = new DualInputShaderFilter(context, 5, "////// Fragment Shader\n\nprecision highp float;\nvarying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform mat4 mBlendMatrix;\n\nvoid main() {\n    vec4 srcColor = texture2D(inputImageTexture, textureCoordinate);\n    vec4 blendCoor = vec4(textureCoordinate, 0.0, 1.0);\n    blendCoor = mBlendMatrix * blendCoor;\n    if (blendCoor.x < 0.0 || blendCoor.x > 1.0 || blendCoor.y < 0.0 || blendCoor.y > 1.0) {\n        gl_FragColor = srcColor;\n        return;\n    }\n    vec4 blendColor = texture2D(inputImageTexture2, blendCoor.xy);\n    gl_FragColor = (srcColor * (1.0 - blendColor.a)) + blendColor;\n}");
        
        bounds.init();
      }
      boundsProgram = bounds;
      if (bounds != null) {
        bounds.onSizeChanged(newWidth, newHeight);
      }
    }
  }
  
  public final void setCropRegion(WatermarkPosition position)
  {
    // A null position clears the region, which sends draw to the superclass path.
    if (position == null)
    {
      cropRegion = null;
    }
    else
    {
      // Allocated once and then overwritten field by field; previewContainer is copied as a
      // reference.
      if (cropRegion == null) {
        cropRegion = new WatermarkPosition();
      }
      WatermarkPosition current = cropRegion;
      if (current != null)
      {
        current.left = position.left;
        current.top = position.top;
        current.width = position.width;
        current.height = position.height;
        current.previewContainer = position.previewContainer;
        current.deleteWidth = position.deleteWidth;
        current.deleteHeight = position.deleteHeight;
        current.deleteLeft = position.deleteLeft;
        current.deleteTop = position.deleteTop;
      }
    }
    // The overlay bitmap is sized only when a bounds program exists and a region was given.
    if ((boundsProgram != null) && (position != null))
    {
      int frameWidth = width;
      int frameHeight = height;
      
      CanvasTextureInfo canvasInfo = boundsCanvas;
      // The bitmap is reallocated only when the frame size differs from the size recorded last
      // time.
      if ((frameWidth != canvasInfo.width) || (frameHeight != canvasInfo.height))
      {
        if (ImageUtils.isBitmapValid((Bitmap)canvasInfo.bitmap)) {
          ImageUtils.recycleBitmap((Bitmap)canvasInfo.bitmap);
        }
        try
        {
          canvasInfo.bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
        }
        catch (OutOfMemoryError error)
        {
          Logger2.log("CanvasTextureInfo", "OutOfMemoryError");
          System.gc();
          // After an OutOfMemoryError, a half-size bitmap is tried once; the canvas scale below
          // maps full-frame coordinates onto it, so a 1080x1920 frame on a 540x960 bitmap scales
          // by 0.5. If this retry also fails, the error propagates.
          canvasInfo.bitmap = Bitmap.createBitmap(frameWidth / 2, frameHeight / 2, Bitmap.Config.ARGB_8888);
        }
        ((Canvas)canvasInfo.canvas).setBitmap((Bitmap)canvasInfo.bitmap);
        ((Canvas)canvasInfo.canvas).setMatrix(null);
        ((Canvas)canvasInfo.canvas).scale(((Bitmap)canvasInfo.bitmap).getWidth() / (float)frameWidth, ((Bitmap)canvasInfo.bitmap).getHeight() / (float)frameHeight);
      }
      // Records the frame size rather than the bitmap size, so a half-size fallback is not
      // reallocated on every call.
      canvasInfo.width = frameWidth;
      canvasInfo.height = frameHeight;
    }
  }
}
