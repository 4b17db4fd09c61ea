/*
 * Renderable whose behaviour is chosen by mode, with the untyped fields primary and secondary
 * holding different GL objects per mode and cast at each use. Mode 0 draws secondary as a
 * BaseGlFilter into a target framebuffer, and mode 1 draws primary as a FilterStage. Mode 2 runs
 * primary as a LutFilter into a temporary framebuffer, then secondary as a WatermarkEraserRenderer
 * into the caller's framebuffer. render disposes the current mode's objects and clears ready.
 * prepare sets ready again, and setSize records the surface size; outside mode 0, both also
 * rebuild primary through FilterStage.create.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class FilterPass extends RenderableBase {
   public Object primary;
   public Object secondary;
   /**
    * Fixed at construction; selects the branch in every switch below.
    */
   public final int mode;

   public FilterPass(Context var_context, int var_mode) {
      super(var_context);
      this.mode = var_mode;
   }

   @Override
   public boolean supports(int var_sourceTex, int var_targetFb) {
      switch (this.mode) {
         default:
            return super.supports(var_sourceTex, var_targetFb);
         case 0: {
            // With no filter, mode 0 logs using primary as the tag and returns false before
            // touching any GL state.
            if ((BaseGlFilter) this.secondary == null) {
               Logger2.log((String) this.primary, " convert  mFilter == null ");
               return false;
            }

            // Binding first makes the draw land in var_targetFb, and the viewport uses the size
            // last stored by setSize.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, var_targetFb);
            ((BaseGlFilter) this.secondary).targetFramebuffer = var_targetFb;
            GLES20.glViewport(0, 0, this.surfaceWidth, this.surfaceHeight);
            ((BaseGlFilter) this.secondary).setMatrix(MatrixUtils.IDENTITY);
            ((BaseGlFilter) this.secondary).draw(var_sourceTex, GlBuffers.vertexBuffer, GlBuffers.texCoordBuffer);

            return true;
         }

         case 1: {
            // Same sequence as mode 0, but the drawn object is the FilterStage in primary.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, var_targetFb);
            ((FilterStage) this.primary).targetFramebuffer = var_targetFb;
            GLES20.glViewport(0, 0, this.surfaceWidth, this.surfaceHeight);
            ((FilterStage) this.primary).setMatrix(MatrixUtils.IDENTITY);
            ((FilterStage) this.primary).draw(var_sourceTex, GlBuffers.vertexBuffer, GlBuffers.texCoordBuffer);

            return true;
         }
      }
   }

   @Override
   public boolean supportsItem(int var_sourceTex, GlFramebuffer var_matchInfo) {
      switch (this.mode) {
         default:
            return super.supportsItem(var_sourceTex, var_matchInfo);
         // Two passes through a pooled framebuffer sized to the LUT filter: the LUT output lands
         // in that frame's texture, which the eraser then reads while writing into the caller's
         // framebuffer.
         case 2: {
            Context var_ctx = this.context;

            GlFramebuffer frame = FrameBufferCache.getInstance(var_ctx).obtainFrameBuffer(
                  ((LutFilter) this.primary).width,
                  ((LutFilter) this.primary).height
            );

            TypedHolder2.getInstance(var_ctx).renderWithFramebuffer(
                  (LutFilter) this.primary,
                  var_sourceTex,
                  frame.framebufferIds[0],
                  GlBuffers.vertexBuffer,
                  GlBuffers.texCoordBuffer
            );

            TypedHolder2.getInstance(var_ctx).renderWithFramebuffer(
                  (WatermarkEraserRenderer) this.secondary,
                  frame.textureIds[0],
                  var_matchInfo.framebufferIds[0],
                  GlBuffers.vertexBuffer,
                  GlBuffers.texCoordBuffer
            );

            // The temporary frame is handed back only after the second pass has read its texture.
            frame.cacheOrRelease();
            return true;
         }
      }
   }

   @Override
   public final void render() {
      // Clearing ready lets the next prepare call run its setup again.
      switch (this.mode) {
         default:
            ModelUtils.disposeIfNotNull((LutFilter) this.primary);
            ModelUtils.disposeIfNotNull((WatermarkEraserRenderer) this.secondary);
            this.ready = false;
            break;

         case 0:
            ModelUtils.disposeIfNotNull((BaseGlFilter) this.secondary);
            this.ready = false;
            break;

         case 1:
            ModelUtils.disposeIfNotNull((FilterStage) this.primary);

            // Mode 1 also recycles the TextureInfo held in secondary and resets FrameClock with
            // -1.
            TextureInfo info = (TextureInfo) this.secondary;
            ModelUtils.recycleIfReady(info);

            FrameClock.INSTANCE.reset(-1L);
            this.ready = false;
            break;
      }
   }

   /**
    * Does nothing while ready is set; outside mode 0 it replaces primary with the result of
    * FilterStage.create on the current primary.
    */
   public void prepare() {
      switch (this.mode) {
         default:
            if (this.ready) {
               return;
            }
            this.ready = true;
            this.primary = FilterStage.create(this.context, (FilterStage) this.primary);

            return;

         case 0:
            if (this.ready) {
               return;
            }
            this.ready = true;
            return;
      }
   }

   public void setSize(int width, int height) {
      switch (this.mode) {
         default:
            // An unchanged size returns early, so primary is rebuilt only on a real change: two
            // calls with 1080x1920 rebuild once.
            if (this.surfaceWidth == width && this.surfaceHeight == height) {
               return;
            }
            this.surfaceWidth = width;
            this.surfaceHeight = height;

            FilterStage stage = (FilterStage) this.primary;

            // The new filter is told the new size right away through onSizeChanged.
            BaseFilter filter = FilterStage.create(this.context, stage);
            this.primary = filter;
            filter.onSizeChanged(width, height);

            return;

         case 0:
            if (this.surfaceWidth == width && this.surfaceHeight == height) {
               return;
            }
            this.surfaceWidth = width;
            this.surfaceHeight = height;

            return;
      }
   }
}
