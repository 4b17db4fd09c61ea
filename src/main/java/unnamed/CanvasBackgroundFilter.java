package unnamed;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

/**
 * Draws a canvas background through a lazily built GradientBackgroundFilter, which lives until
 * render() disposes it and clears the initialized flag.
 */
public final class CanvasBackgroundFilter extends RenderableBase {
   public GradientBackgroundFilter filter;

   public CanvasBackgroundFilter(Context context) {
      super(context);
   }

   public final void render() {
      ModelUtils.disposeIfNotNull(this.filter);
      this.filter = null;
      this.initialized = false;
   }

   /**
    * Reuses the current filter when ModelUtils.hasOption accepts it; otherwise it builds and
    * initializes a new one but does not store it, so the caller (applyFilter) must assign the
    * result.
    */
   public final GradientBackgroundFilter obtainFilter() {
      if (ModelUtils.hasOption(this.filter)) {
         return this.filter;
      } else {
         Context context = this.context;
         // The fragment shader source is loaded through the native library; only the vertex shader
         // is inline.
         String fragmentShader = GPUImageNativeLibrary.a(context, 115);
         GradientBackgroundFilter created = new GradientBackgroundFilter(context, "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", fragmentShader);
         created.logTag = "ImageCanvasBgFilter";
         created.backgroundPath = "";
         created.backgroundType = 1;
         created.lastBlurRadius = -1;
         created.primaryTexture = new TextureInfo();
         created.secondaryTexture = new TextureInfo();
         created.blurHelper = new BitmapBlur(11);
         // init() runs last, after every field is set, so the filter is ready before it is
         // returned.
         created.init();
         return created;
      }
   }

   public final void applyFilter(int renderMode, SelfBackground background, int textureId, int foregroundTextureId, int foregroundWidth, boolean horizontalFlip) {
      try {
         // setParams is given a copy, so later changes to the caller's background do not reach the
         // filter.
         SelfBackground backgroundCopy = background.clone();
         this.filter = this.obtainFilter();
         // The output size is refreshed from the surface on every call, before drawing.
         this.filter.onOutputSizeChanged(this.surfaceWidth, this.surfaceHeight);
         GradientBackgroundFilter current = this.filter;
         // The render mode is passed to the filter as its frame buffer id.
         current.frameBufferId = renderMode;
         current.setParams(backgroundCopy, foregroundTextureId, foregroundWidth, horizontalFlip);
         this.filter.onDraw(textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
      } catch (CloneNotSupportedException ignored) {
         // The background could not be copied; nothing is drawn.
      }
   }
}
