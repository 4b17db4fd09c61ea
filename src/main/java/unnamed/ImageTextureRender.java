/*
 * Draws a photo-editing scene with OpenGL, one frame per onDrawFrame call. Each frame takes the
 * current ContainerItem from the shared ServiceState, frees textures that the new item no longer
 * uses, and checks that every texture the item needs is ready. It then takes one of two paths. In
 * modes 1 and 2, a single sticker runs through a filter chain (cutout, rotation, flip, crop) that
 * ImageFrameBufferBuilder builds into outputTexture. In other modes, drawItem renders the whole
 * container through CropOverlayManager. Both paths hand a queued framebuffer to captureBitmap and
 * to ScreenRenderer, and then run any pending release request. onSurfaceCreated must run before
 * any drawing frame, because both paths use mvpMatrixShader.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Handler;
import android.text.TextUtils;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;



import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.exception.firebase.ExecuteCaptureBitmapRecordedException;
import com.bravonex.pridavio.exception.firebase.RecordImageDrawFrameException;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

/**
 * GL renderer whose outputTexture, cutoutTexture, captureCallback and pendingRequest carry state
 * from one frame to the next; release() tears all of it down once, and close() delegates to it.
 */
public final class ImageTextureRender implements GlRendererCloseable {
   /**
    * Static, so it is shared by every instance. onDrawFrame compares it with the current thread id
    * and calls glFinish when drawing moves to a different thread.
    */
   public static long lastGlThreadId;
   public final Context context;
   /**
    * Exists only outside draw modes 1 and 2. drawItem dereferences it without a null check, so it
    * must be set before drawItem runs; onDrawFrame creates it on the non-sticker path.
    */
   public CropOverlayManager cropOverlayManager;
   /**
    * The item drawn this frame. onDrawFrame replaces it with itemHolder.primary whenever the two
    * differ.
    */
   public ContainerItem graphicsItem;
   /**
    * Exists only in draw modes 1 and 2. Leaving those modes releases its renderer and every filter
    * in its list, then drops it.
    */
   public ImageFrameBufferBuilder frameBufferBuilder;
   /**
    * Framebuffer the item is drawn into. updateTextureSize sizes it, and drawItem may replace it
    * with the framebuffer returned by applyEffect.
    */
   public GlFramebuffer outputTexture;
   public final ServiceState itemHolder;
   /**
    * Holds the last mLockTimeNanos seen. drawItem redraws the container only when the item is
    * locked or this value differs from the item's current lock time.
    */
   public long lastItemVersion;
   /**
    * Created in onSurfaceCreated and resized with onOutputSizeChanged before each present, so that
    * it matches outputTexture.
    */
   public BaseFilter mvpMatrixShader;
   /**
    * Cleared at the start of every frame and by release. When it is true at the end of drawItem,
    * the item is locked again so that the next frame redraws.
    */
   public boolean needsRedraw;
   public final ScreenRenderer screenRenderer;
   public boolean released;
   /**
    * One-shot. captureBitmap clears it on every path, including errors, so at most one bitmap goes
    * to each callback set here.
    */
   public BitmapCallback captureCallback;
   /**
    * Saved copy of outputTexture, used while the item's mNeedsRedraw is set. The first such frame
    * fills it, and later frames copy it back instead of drawing the item again.
    */
   public GlFramebuffer cutoutTexture;
   /**
    * Read and written only while holding this object's monitor; runPendingRequest handles it at
    * the end of a frame.
    */
   public HandlerPostingConsumer pendingRequest;
   /** The texture last loaded for the edited picture (TaskRunner2 kind 24 sets it when it loads one). */
   public final TextureState textureState = new TextureState();

   /**
    * Builds the ScreenRenderer that presents frames. Its crop filter composites the source over a
    * grey checkerboard, or over black or transparent depending on showBlack. Its overlay filter
    * mixes each pixel 40% toward opaque black.
    */
   public ImageTextureRender(Context context) {
      // Keeps the application context rather than the caller's, and uses it for every filter and
      // cache created later.
      this.context = context.getApplicationContext();
      this.itemHolder = ServiceState.getInstance(context);
      ScreenRenderer renderer = new ScreenRenderer();
      renderer.appContext = this.context;
      renderer.mvpMatrix = new float[16];
      renderer.mainFilter = BaseFilter.create(this.context, renderer.mainFilter);
      ShaderEffectFilter cropFilter = renderer.cropFilter;
      // An existing filter is kept when hasOption accepts it; otherwise a new one is built and
      // initialised with the checkerboard shader.
      if (!ModelUtils.hasOption(cropFilter)) {
         cropFilter = new ShaderEffectFilter(
            this.context,
            "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
            "precision highp float;\nvarying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\n uniform  float showRatio;\n uniform  float count;\n uniform  int showBlack;\nvec4 getAlphaColor(vec2 xy ){\n     float xCount = count ;\n     float yCount = count ;\n     if (showRatio > 1.0 ){\n         yCount = xCount /showRatio;\n     } else {\n         xCount = yCount * showRatio;\n     }\n     float xPosition = floor(xy.x * xCount) ;\n     float yPosition = floor(xy.y * yCount);\n     if (mod(xPosition+yPosition,2.0) > 0.1 ){\n         return vec4(0.447,0.443,0.443,1.0);\n     } else {\n        return vec4(0.21,0.20,0.20,1.0);\n     }\n}\nvoid main()\n{\n    vec4 srcColor = texture2D(inputImageTexture, textureCoordinate);\n    vec4 alphaColor = getAlphaColor(textureCoordinate);\n    if(showBlack > 1){\n       alphaColor=vec4(0.,0.,0.,1.0);\n    }\n    if(showBlack == 1){\n       alphaColor=vec4(0.,0.,0.,0.0);\n    }\n    gl_FragColor= alphaColor * (1.0 - srcColor.a) + srcColor;;\n}",
            2
         );
         cropFilter.fourthUniformLocation = 50;
         cropFilter.init();
      }

      renderer.cropFilter = cropFilter;
      ShaderEffectFilter overlayFilter = renderer.overlayFilter;
      // The same reuse check as for the crop filter, here for the darkening overlay filter.
      if (!ModelUtils.hasOption(overlayFilter)) {
         overlayFilter = new ShaderEffectFilter(
            this.context,
            "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
            "////// Fragment Shader\nprecision highp float;\nvarying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     vec4 srcColor = texture2D(inputImageTexture, textureCoordinate);\n     vec4 blendColor = vec4(0,0,0,1.0);\n     gl_FragColor = mix(srcColor  ,blendColor,0.4);\n}",
            2
         );
         overlayFilter.init();
      }

      renderer.overlayFilter = overlayFilter;
      this.screenRenderer = renderer;
   }

   /**
    * Returns true when it allocates a new output framebuffer and false when it keeps the current
    * one. The size is the item's deal texture size, with width and height swapped for odd quarter
    * turns. For example, an 800x600 texture with mRotation90 = 90 gives 600x800.
    */
   public final boolean updateTextureSize(BaseItem item, boolean force) {
      item.getRatio();
      int textureWidth = item.mDealTextureWidth;
      int textureHeight = item.mDealTextureHeight;
      ImageSize size = new ImageSize(textureWidth, textureHeight);
      // 90 % 180 and 270 % 180 are non-zero, so quarter and three-quarter turns swap; 0 and 180
      // keep the original order.
      if (item.mRotation90 % 180 != 0) {
         size = new ImageSize(textureHeight, textureWidth);
      }

      int height = size.height;
      int width = size.width;
      GlFramebuffer output = this.outputTexture;
      if (output != null && output.isValid()) {
         GlFramebuffer current = this.outputTexture;
         // The framebuffer is kept only when it is valid, already the right size, not forced and
         // editing is not hidden. Any one of force or mHideEditing makes every call reallocate.
         if (current.width == width && current.height == height && !force && !this.graphicsItem.mHideEditing) {
            return false;
         }
      }

      GlFramebuffer previous = this.outputTexture;
      if (previous != null) {
         // The old framebuffer goes back through cacheOrRelease before the replacement is taken
         // from FrameBufferCache.
         previous.cacheOrRelease();
      }

      Context appContext = this.context;
      // With force and an odd rotation, the deal dimensions are passed in swapped order, which
      // matches the swapped size computed above.
      if (force && item.mRotation90 % 180 != 0) {
         this.outputTexture = FrameBufferCache.getInstance(appContext).obtainFrameBuffer(item.mDealTextureHeight, item.mDealTextureWidth);
      } else {
         this.outputTexture = FrameBufferCache.getInstance(appContext).obtainFrameBuffer(width, height);
      }
      return true;
   }

   /**
    * Runs only once; the released flag makes later calls do nothing, and onDrawFrame stops drawing
    * once it is set. runPendingRequest calls it on the drawing thread, and close() calls it too.
    */
   public final void release() {
      if (!this.released) {
         this.released = true;
         CropOverlayManager overlayManager = this.cropOverlayManager;
         if (overlayManager != null) {
            ((ImageRenderer) overlayManager.imageRenderer).release();
            this.cropOverlayManager = null;
         }

         boolean hasBlurHelper;
         // The instance field is read under the class lock, so getInstance is called only when a
         // blur helper already exists.
         synchronized (GaussianBlurHelper.class) {
            hasBlurHelper = GaussianBlurHelper.instance != null;
         }

         if (hasBlurHelper) {
            GaussianBlurHelper.getInstance(this.context).release();
         }

         GlFramebuffer output = this.outputTexture;
         if (output != null) {
            output.release();
         }

         // cutoutTexture is stopped here but the field is not cleared.
         ModelUtils.stopIfRunning(this.cutoutTexture);
         ScreenRenderer renderer = this.screenRenderer;
         if (renderer != null) {
            ModelUtils.recycleIfReady(renderer.overlayFrame);
            ModelUtils.disposeIfNotNull(renderer.mainFilter);
            ModelUtils.disposeIfNotNull(renderer.cropFilter);
            ModelUtils.disposeIfNotNull(renderer.overlayFilter);
         }

         // Empties the shared framebuffer cache, which also holds framebuffers returned by earlier
         // cacheOrRelease calls.
         FrameBufferCache.evictAll();
         ContainerItem item = this.graphicsItem;
         if (item != null) {
            item.recycleAll();
         }

         this.needsRedraw = false;
      }
   }

   @Override
   public final void close() {
      this.release();
   }

   /**
    * Draws the whole container into outputTexture and presents it. Collage grid editing takes a
    * path that redraws every frame. Otherwise the container is redrawn only when locked or when
    * its lock time changed, and the last output is presented again when neither holds.
    */
   public final void drawItem() {
      ContainerItem item = this.graphicsItem;
      BaseItem target = item;
      boolean editingGrid;
      // Grid editing needs collage mode and a selected background index that lies inside mItems.
      // With 3 items, index 2 passes; -1 or 3 does not.
      if (item.isCollageMode() && item.mSelectedBgIndex >= 0 && item.mSelectedBgIndex < item.mItems.size()) {
         editingGrid = true;
      } else {
         editingGrid = false;
      }

      ContainerItem current = this.graphicsItem;
      if (editingGrid) {
         GridImageItem gridItem = current.getEditingGridItem();
         // force is true, so this path obtains a fresh output framebuffer on every frame.
         this.updateTextureSize(gridItem, true);
         GlFramebuffer output = this.outputTexture;
         int width = output.width;
         int height = output.height;
         ImageRenderer imageRenderer = (ImageRenderer) this.cropOverlayManager.imageRenderer;
         imageRenderer.width = width;
         imageRenderer.height = height;
         // The framebuffer is cleared before beginRendering draws the item, so no earlier content
         // shows through.
         ModelUtils.clearFramebuffer(output.framebufferIds[0]);
         this.cropOverlayManager.beginRendering(this.outputTexture, this.graphicsItem, this.captureCallback != null);
         this.mvpMatrixShader.onOutputSizeChanged(width, height);
         // renderAndQueue returns a framebuffer holding the shader's output. It is captured,
         // presented and then returned to the cache.
         GlFramebuffer screenFrame = TypedHolder2.getInstance(this.context).renderAndQueue(this.mvpMatrixShader, this.outputTexture.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
         this.captureBitmap(screenFrame);
         this.screenRenderer.renderFrame((ImageRenderer) this.cropOverlayManager.imageRenderer, screenFrame, gridItem);
         screenFrame.cacheOrRelease();
         return;
      }

      // With editing hidden, the size follows the editing grid item instead of the container.
      if (current.mHideEditing) {
         target = current.getEditingGridItem();
         this.updateTextureSize(target, false);
      }

      // A reallocated framebuffer is empty, so the item is locked to force the redraw branch
      // below.
      if (this.updateTextureSize(target, false)) {
         this.graphicsItem.setLocked(true);
      }

      long lockTime = this.graphicsItem.mLockTimeNanos;
      ContainerItem lockedItem = this.graphicsItem;
      boolean locked;
      // mLocked is read under the item's monitor, the same object the item's own synchronized
      // accessors would use.
      synchronized (lockedItem) {
         locked = lockedItem.mLocked;
      }

      // Example: lockTime 500 with lastItemVersion 500 and unlocked skips the redraw; lockTime 600
      // redraws and stores 600.
      if (locked || this.lastItemVersion != lockTime) {
         this.lastItemVersion = lockTime;
         ModelUtils.clearFramebuffer(this.outputTexture.framebufferIds[0]);
         GlFramebuffer output = this.outputTexture;
         ImageRenderer imageRenderer = (ImageRenderer) this.cropOverlayManager.imageRenderer;
         imageRenderer.width = output.width;
         imageRenderer.height = output.height;
         // When cutoutTexture is null, the item is drawn into output and then copied into a new
         // cutoutTexture of the same size. On later frames, cutoutTexture is copied back into
         // output without drawing the item.
         if (this.graphicsItem.mNeedsRedraw) {
            if (this.cutoutTexture == null) {
               this.cutoutTexture = FrameBufferCache.getInstance(this.context).obtainFrameBuffer(this.outputTexture.width, this.outputTexture.height);
               this.mvpMatrixShader.onOutputSizeChanged(this.outputTexture.width, this.outputTexture.height);
               this.cropOverlayManager.beginRendering(this.outputTexture, this.graphicsItem, this.captureCallback != null);
               TypedHolder2.getInstance(this.context).renderWithFramebuffer(this.mvpMatrixShader, this.outputTexture.textureIds[0], this.cutoutTexture.framebufferIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            } else {
               this.mvpMatrixShader.onOutputSizeChanged(this.outputTexture.width, this.outputTexture.height);
               TypedHolder2.getInstance(this.context).renderWithFramebuffer(this.mvpMatrixShader, this.cutoutTexture.textureIds[0], this.outputTexture.framebufferIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
            }
         } else {
            // Without mNeedsRedraw, the item is drawn directly and any saved copy is stopped and
            // dropped.
            this.cropOverlayManager.beginRendering(this.outputTexture, this.graphicsItem, this.captureCallback != null);
            ModelUtils.stopIfRunning(this.cutoutTexture);
            this.cutoutTexture = null;
         }

         GlFramebuffer result = this.outputTexture;
         boolean capturing = this.captureCallback != null;
         // applyEffect runs only while a capture is pending or hit testing is enabled; its result
         // becomes the new outputTexture.
         if (capturing || this.graphicsItem.mHitTestEnabled) {
            result = this.cropOverlayManager.applyEffect(result, this.graphicsItem, capturing);
         }

         this.outputTexture = result;
         this.graphicsItem.drawOverlay(this.cropOverlayManager.imageRenderer, result);
         // Unlocking after the draw means the next frame skips the redraw unless the lock time
         // changes or the item is locked again.
         this.graphicsItem.setLocked(false);
      }

      // Keep the overlay views in sync with the item's preview transform
      ServiceState state = ServiceStateHolder.state;
      Transform2D transform = this.graphicsItem.getPreviewTransform();
      // The overlay views are updated only when the preview transform changed. When both the new
      // and the stored transform are null, nothing happens.
      if (transform != null || (Transform2D) state.primary != null) {
         Transform2D previous = (Transform2D) state.primary;
         if (previous == null || !previous.equals(transform)) {
            for (OverlayView view : (ArrayList<OverlayView>) state.overlayViews) {
               Matrix matrix = view.transformMatrix;
               matrix.reset();
               if (transform != null) {
                  // tx and ty are in half-view units: tx = 1 on a 400-pixel-wide view moves 200
                  // pixels. The scale then pivots on the view centre.
                  matrix.postTranslate(transform.tx * view.viewWidth / 2.0F, transform.ty * view.viewHeight / 2.0F);
                  float scale = transform.scale;
                  matrix.postScale(scale, scale, view.viewWidth / 2.0F, view.viewHeight / 2.0F);
               }

               RectF sourceRect = view.sourceRect;
               // A view without a source rectangle keeps its reset matrix but gets no display rect
               // or bounds update.
               if (sourceRect == null) {
                  continue;
               }

               view.transformMatrix.mapRect(view.displayRect, sourceRect);
               view.updateBounds();
               view.boundsChanged = true;
               if (view.isAttachedToWindow()) {
                  view.postInvalidateOnAnimation();
               }
            }

            // The stored transform is what the next frame compares against; onDrawFrame clears it
            // when the item changes.
            state.primary = transform;
         }
      }

      // The output framebuffer is presented on every call, whether or not the container was
      // redrawn.
      this.mvpMatrixShader.onOutputSizeChanged(this.outputTexture.width, this.outputTexture.height);
      GlFramebuffer screenFrame = TypedHolder2.getInstance(this.context).renderAndQueue(this.mvpMatrixShader, this.outputTexture.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
      this.captureBitmap(screenFrame);
      this.screenRenderer.renderFrame((ImageRenderer) this.cropOverlayManager.imageRenderer, screenFrame, this.graphicsItem);
      screenFrame.cacheOrRelease();
      if (!this.needsRedraw) {
         return;
      }

      // Locking here makes the redraw condition true on the next frame.
      this.graphicsItem.setLocked(true);
   }

   /**
    * Reads the pixels of frame into a new ARGB_8888 bitmap, delivers it to captureCallback, then
    * clears the callback. A null frame delivers null. For example, a 1080x1920 frame needs
    * 1080*1920*4 ≈ 8.3 MB.
    */
   public final void captureBitmap(GlFramebuffer frame) {
      BitmapCallback callback = this.captureCallback;
      if (callback != null && this.graphicsItem != null) {
         try {
            if (frame != null) {
               // copyToBitmap reads from whichever framebuffer is bound, starting at (0, 0), so
               // this bind chooses the source. The binding stays in place after the call.
               GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame.framebufferIds[0]);
               Bitmap bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888);
               GPUImageNativeLibrary.copyToBitmap(0, 0, bitmap);
               this.captureCallback.onBitmapLoaded(bitmap);
               this.captureCallback = null;
            } else {
               callback.onBitmapLoaded(null);
               this.captureCallback = null;
            }
         } catch (Throwable error) {
            // On any failure the callback is dropped without being called, and the error is logged
            // and reported.
            Logger2.error("ImageTextureRender", "executeCaptureDealBitmapFromSurface error ", error);
            this.captureCallback = null;
            Analytics.recordException(new ExecuteCaptureBitmapRecordedException(error), null, "");
         }
      }
   }

   /**
    * A pending request fully releases this renderer and destroys its pbuffer surface, then sends
    * TRUE to the consumer. After this, onDrawFrame only clears the screen, because released is
    * set.
    */
   public final void runPendingRequest() {
      HandlerPostingConsumer request;
      // Only the read happens under the monitor; release and delivery run outside it.
      synchronized (this) {
         request = this.pendingRequest;
      }
      if (request != null) {
         this.release();
         PBufferSurface store = request.store;
         if (store != null) {
            store.destroy();
         }

         Boolean result = Boolean.TRUE;
         Handler handler = request.handler;
         if (handler != null) {
            // With a handler, delivery is posted to that handler's thread; without one, the
            // consumer runs on the GL thread.
            handler.post(new SwitchTask(7, request, result, false));
         } else {
            // The consumer's checked exception goes up unchecked.
            try {
            request.downstream.accept(result);
            } catch (Exception e) {
               throw new RuntimeException(e);
            }
         }

         synchronized (this) {
            // A request set while this one ran is kept for a later frame.
            if (this.pendingRequest == request) {
               this.pendingRequest = null;
            }
         }
      }
   }

   /**
    * Wraps the callback so that it is delivered on the given handler, wraps that again with no
    * handler, and stores the result on ScreenRenderer, not on this.captureCallback. It takes this
    * object's monitor before the renderer's.
    */
   public final void setCaptureCallback(BitmapCallback callback, Handler handler) {
      synchronized (this) {
         ScreenRenderer renderer = this.screenRenderer;
         BitmapCallback handlerCallback = new HandlerBitmapCallback(callback, handler);
         synchronized (renderer) {
            renderer.captureCallback = new HandlerBitmapCallback(handlerCallback, null);
         }
      }
   }

   /**
    * Replaces any request that has not run yet; the next frame handles the most recent one.
    */
   public final void setPendingRequest(io.reactivex.functions.Consumer callback, PBufferSurface store, Handler handler) {
      synchronized (this) {
         this.pendingRequest = new HandlerPostingConsumer(callback, store, handler);
      }
   }

   @Override
   public final boolean isClosed() {
      return this.released;
   }

   /**
    * Each frame checks the item and its textures, picks the draw path, and always finishes with
    * runPendingRequest. Every check that fails leads to the black-clear fallback at the end.
    */
   @Override
   public final void onDrawFrame(GL10 gl) {
      // glFinish waits for commands already issued before work continues on a different thread.
      if (lastGlThreadId != Thread.currentThread().getId()) {
         Thread.currentThread().getId();
         GLES20.glFinish();
      }

      lastGlThreadId = Thread.currentThread().getId();
      this.needsRedraw = false;
      ContainerItem previousItem = this.graphicsItem;
      ContainerItem currentItem = (ContainerItem) this.itemHolder.primary;
      GlFramebuffer sourceFrame = null;
      // When the item changes, grid textures whose imagePath is missing from the new item's names
      // are released. This happens only when both the old and new items are non-empty; otherwise
      // nothing is freed.
      if (previousItem != currentItem) {
         if (currentItem != null && !currentItem.isEmpty() && previousItem != null && !previousItem.isEmpty()) {
            ArrayList itemNames = currentItem.getItemNames();
            for (GridImageItem gridItem : (Iterable<GridImageItem>) previousItem.mItems) {
               if (!itemNames.contains(gridItem.imagePath)) {
                  gridItem.releaseTextures();
               }
            }

            // glFinish makes the texture releases complete before the new item is adopted.
            GLES20.glFinish();
         }

         // Clearing the stored transform makes drawItem push the new item's transform to the
         // overlay views.
         ServiceStateHolder.state.primary = null;
         this.graphicsItem = (ContainerItem) this.itemHolder.primary;
      }

      // Any break out of this block skips drawing and falls through to the black clear; a return
      // inside it means a frame was drawn.
      canDraw: {
         if (!this.released) {
            ContainerItem item = this.graphicsItem;
            if (item != null && (item.isSceneMode() || !this.graphicsItem.isEmpty())) {
               ContainerItem drawnItem = this.graphicsItem;
               // A container width of 0 means the item has no size yet, so nothing is drawn.
               if (drawnItem.mDealContainerWidth != 0) {
                  // Every texture the item depends on has to be ready before drawing
                  texturesReady: {
                     // Scene mode needs a non-empty mBgItems list in which every dealTexture is
                     // ready. The loop breaks to texturesReady when every entry passed. It exits
                     // to break canDraw at the first one not ready; with 3 items and the second
                     // not ready, the screen is cleared.
                     if (drawnItem.isSceneMode()) {
                        List<EditableSticker> bgItems = drawnItem.mBgItems;
                        if (bgItems != null && !bgItems.isEmpty()) {
                           Iterator<EditableSticker> iterator = drawnItem.mBgItems.iterator();
                           do {
                              if (!iterator.hasNext()) {
                                 break texturesReady;
                              }
                           } while (ModelUtils.isReady(iterator.next().dealTexture));
                        }

                        break canDraw;
                     }

                     // Outside scene mode there must be grid items, and each currentTexture must
                     // be valid.
                     CopyOnWriteArrayList items = drawnItem.mItems;
                     if (items == null || items.isEmpty()) {
                        break canDraw;
                     }

                     for (int index = 0; index < drawnItem.mItems.size(); index++) {
                        TextureInfo texture = ((GridImageItem) drawnItem.mItems.get(index)).currentTexture;
                        if (texture == null || !texture.isValid()) {
                           break canDraw;
                        }
                     }
                  }

                  Context appContext = this.context;
                  int drawMode = this.graphicsItem.mIndexCounter;
                  // Modes 1 and 2 draw one sticker through the builder. In these modes the crop
                  // overlay manager is released, except in scene mode, where it is kept.
                  if (drawMode == 1 || drawMode == 2) {
                     if (this.frameBufferBuilder == null) {
                        this.frameBufferBuilder = new ImageFrameBufferBuilder(appContext);
                     }

                     if (this.cropOverlayManager != null && !this.graphicsItem.isSceneMode()) {
                        ((ImageRenderer) this.cropOverlayManager.imageRenderer).release();
                        this.cropOverlayManager = null;
                     }
                  } else {
                     if (this.cropOverlayManager == null) {
                        this.cropOverlayManager = new CropOverlayManager(appContext);
                     }

                     // Other modes need the crop overlay manager, so the builder's renderer and
                     // filters are released to free their GL resources.
                     ImageFrameBufferBuilder oldBuilder = this.frameBufferBuilder;
                     if (oldBuilder != null) {
                        oldBuilder.renderer.release();
                        for (RenderableBase filter : (ArrayList<RenderableBase>) oldBuilder.filters) {
                           filter.release();
                        }

                        this.frameBufferBuilder = null;
                     }
                  }

                  ContainerItem modeItem = this.graphicsItem;
                  int indexCounter = modeItem.mIndexCounter;
                  if (indexCounter == 2 || indexCounter == 1) {
                     EditableSticker sticker;
                     // Mode 2 uses the background being edited. Mode 1 uses the selected
                     // background in scene mode, or otherwise the selected entry of the current
                     // editable.
                     if (indexCounter == 2) {
                        sticker = modeItem.mEditingBgItem;
                     } else if (indexCounter == 1) {
                        boolean sceneMode = modeItem.isSceneMode();
                        ContainerItem selectedItem = this.graphicsItem;
                        if (sceneMode) {
                           sticker = selectedItem.getSelectedBgItem();
                        } else {
                           sticker = selectedItem.getCurrentEditable().getSelected();
                        }
                     } else {
                        sticker = null;
                     }

                     // A null sticker or an empty name draws nothing this frame, but the pending
                     // request still runs.
                     if (sticker != null && !TextUtils.isEmpty(sticker.name)) {
                        if (!ModelUtils.isReady(sticker.dealTexture)) {
                           // The bitmap is loaded at the smaller container side; a 1080x720
                           // container loads at 720.
                           int minSize = Math.min(sticker.mDealContainerWidth, sticker.mDealContainerHeight);
                           Bitmap bitmap = ImageLoadUtils.loadBitmap(this.context, sticker.name, false, true, sticker.mLocalType, minSize);
                           if (bitmap != null) {
                              sticker.setBitmap(bitmap, true);
                           }
                        }

                        // Output is sized from the sticker's container item, while the builder's
                        // renderer gets the display size.
                        this.updateTextureSize(sticker.containerItem, false);
                        ImageSize displaySize = sticker.getDisplayRect();
                        ImageFrameBufferBuilder builder = this.frameBufferBuilder;
                        int displayWidth = displaySize.width;
                        int displayHeight = displaySize.height;
                        ImageRenderer renderer = builder.renderer;
                        renderer.width = displayWidth;
                        renderer.height = displayHeight;
                        boolean sceneMode = this.graphicsItem.isSceneMode();
                        GlFramebuffer output = this.outputTexture;
                        builder.dealTexture = sticker.dealTexture;
                        ArrayList filters = builder.filters;
                        // The chain is rebuilt on every frame, starting from the deal texture
                        // size.
                        filters.clear();
                        TextureInfo dealTexture = builder.dealTexture;
                        builder.width = dealTexture.width;
                        builder.height = dealTexture.height;
                        Context builderContext = builder.context;
                        // The mask bitmap is uploaded only when its lastUpdateTime differs from
                        // the one the builder last recorded, so an unchanged mask is not uploaded
                        // again.
                        if (sticker.lastUpdateTime != builder.lastMaskUpdateTime && ImageUtils.isBitmapValid(sticker.bitmap)) {
                           Bitmap maskBitmap = sticker.bitmap;
                           if (sticker.tempTexture == null) {
                              sticker.tempTexture = new TextureInfo();
                           }

                           sticker.tempTexture.loadBitmap(maskBitmap, false);
                           builder.lastMaskUpdateTime = sticker.lastUpdateTime;
                        }

                        // A cutout needs a ready mask texture and a cutout property other than
                        // none; otherwise only a log line is written.
                        if (!ModelUtils.isReady(sticker.tempTexture)) {
                           Logger2.log("ImageFrameBufferBuilder", "setCutoutProperty mMaskTextureInfo " + sticker.tempTexture);
                        } else if (!sticker.cutoutProperty.isNone()) {
                           CutoutFilterWrapper cutoutFilter = builder.cutoutFilter;
                           // The existing cutout filter is reused when hasFlag accepts it.
                           if (!ModelUtils.hasFlag(cutoutFilter)) {
                              cutoutFilter = new CutoutFilterWrapper(builderContext, 1);
                              if (!cutoutFilter.initialized) {
                                 cutoutFilter.initialized = true;
                                 cutoutFilter.filter = CutoutRenderFilter.create(cutoutFilter.context, (CutoutRenderFilter) cutoutFilter.filter, false);
                              }
                           }

                           builder.cutoutFilter = cutoutFilter;
                           ImageRenderer builderRenderer = builder.renderer;
                           ColorCloneable cutoutProperty = sticker.cutoutProperty;
                           float ratio = sticker.getRatio();
                           TextureInfo maskTexture = sticker.tempTexture;
                           long maskTime = sticker.lastUpdateTime;
                           ((CutoutRenderFilter) cutoutFilter.filter).drawFrame(builderRenderer, cutoutProperty, -1L, ratio, maskTexture, maskTime);
                           ((CutoutRenderFilter) cutoutFilter.filter).rebuildFilters();
                           ((CutoutRenderFilter) cutoutFilter.filter).onOutputSizeChanged(cutoutFilter.width, cutoutFilter.height);
                           // When the builder size differs from the filter's, the inner filter is
                           // recreated and resized to the builder size.
                           CutoutFilterWrapper currentCutout = builder.cutoutFilter;
                           int targetWidth = builder.width;
                           int targetHeight = builder.height;
                           if (currentCutout.width != targetWidth || currentCutout.height != targetHeight) {
                              currentCutout.width = targetWidth;
                              currentCutout.height = targetHeight;
                              BaseGpuFilter maskFilter = CutoutRenderFilter.create(currentCutout.context, (CutoutRenderFilter) currentCutout.filter, false);
                              currentCutout.filter = maskFilter;
                              maskFilter.onOutputSizeChanged(targetWidth, targetHeight);
                           }

                           filters.add(builder.cutoutFilter);
                        }

                        float[] matrix = builder.matrix;
                        // The rotation, flip and crop stages are considered only when at least one
                        // flip, a non-default crop or a rotation is present.
                        if (sticker.mIsHFlip || sticker.mIsVFlip || !sticker.cropProperty.isDefault() || sticker.mRotation90 != 0) {
                           if (sticker.mRotation90 != 0) {
                              RotationFilter rotationFilter = builder.rotationFilter;
                              if (!ModelUtils.hasFlag(rotationFilter)) {
                                 rotationFilter = new RotationFilter(builderContext);
                                 rotationFilter.init();
                              }

                              builder.rotationFilter = rotationFilter;
                              // A quarter turn swaps the sizes for the following stages; 1200x800
                              // with 270 becomes 800x1200.
                              if (sticker.mRotation90 % 180 != 0) {
                                 int swap = builder.width;
                                 builder.width = builder.height;
                                 builder.height = swap;
                              }

                              // The rotation matrix is built in the builder's array and copied
                              // into the rotation filter's own matrix.
                              android.opengl.Matrix.setIdentityM(matrix, 0);
                              MatrixUtils.rotate(sticker.mRotation90, matrix);
                              float[] rotationMatrix = builder.rotationFilter.matrix;
                              System.arraycopy(matrix, 0, rotationMatrix, 0, rotationMatrix.length);
                              RenderableBase rotation = builder.rotationFilter;
                              int rotatedWidth = builder.width;
                              int rotatedHeight = builder.height;
                              rotation.width = rotatedWidth;
                              rotation.height = rotatedHeight;
                              filters.add(rotation);
                           }

                           // The flip stage is added only in scene mode.
                           if (sceneMode && (sticker.cropProperty.hasFlip() || sticker.mIsHFlip || sticker.mIsVFlip)) {
                              FlipRotateRenderer flipFilter = builder.flipFilter;
                              if (!ModelUtils.hasFlag(flipFilter)) {
                                 flipFilter = new FlipRotateRenderer(builderContext);
                                 if (!flipFilter.initialized) {
                                    flipFilter.initialized = true;
                                    if (flipFilter.drawer == null) {
                                       (flipFilter.drawer = new BaseFilter(flipFilter.context)).init();
                                    }

                                    // The view matrix puts the eye at the origin, looking toward
                                    // (0, 0, -1), with +y up.
                                    android.opengl.Matrix.setLookAtM(flipFilter.viewMatrix2, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                                          -1.0F, 0.0F, 1.0F, 0.0F);
                                 }
                              }

                              builder.flipFilter = flipFilter;
                              flipFilter.updateSize(builder.width, builder.height);
                              builder.flipFilter.applyImageSettings(sticker, sticker.cropProperty.state());
                              builder.flipFilter.zoom = sticker.getRatio();
                              sticker.updateTransform();
                              filters.add(builder.flipFilter);
                           }

                           // Cropping changes the builder size to the cropped size, and the crop
                           // filter renders at that size.
                           if (sticker.cropProperty.isCropped()) {
                              builder.cropFilter = FrameBufferFilter.obtain(builderContext, builder.cropFilter);
                              ImageSize croppedSize = sticker.cropProperty.getCroppedSize(builder.width, builder.height);
                              int croppedWidth = builder.width = croppedSize.width;
                              int croppedHeight = builder.height = croppedSize.height;
                              FrameBufferFilter cropFilter = builder.cropFilter;
                              cropFilter.flipState = sticker.cropProperty.state();
                              cropFilter.resize(croppedWidth, croppedHeight);
                              filters.add(builder.cropFilter);
                           }
                        }

                        // Run the texture through each filter, ping-ponging between framebuffers
                        int inputTexture = builder.dealTexture.texId;
                        GlFramebuffer previousFrame = null;
                        for (RenderableBase filter : (ArrayList<RenderableBase>) filters) {
                           // Each stage draws into a framebuffer of its own size. The previous
                           // stage's framebuffer is released once the next stage has read it. For
                           // example, with cutout, rotation and crop, the texture goes to A, then
                           // B, then C.
                           GlFramebuffer frame = FrameBufferCache.getInstance(builderContext).obtainFrameBuffer(filter.width, filter.height);
                           filter.supports(inputTexture, frame.framebufferIds[0]);
                           inputTexture = frame.textureIds[0];
                           ModelUtils.cancelIfNotNull(previousFrame);
                           previousFrame = frame;
                        }

                        // The last stage's result is copied with an identity matrix into a fresh
                        // cached framebuffer of the same size, then the stage framebuffer is
                        // returned.
                        if (previousFrame != null) {
                           sourceFrame = FrameBufferCache.getInstance(builderContext).obtainFrameBuffer(previousFrame.width, previousFrame.height);
                           int[] framebufferIds = sourceFrame.framebufferIds;
                           ModelUtils.clearFramebuffer(framebufferIds[0]);
                           BaseFilter copyFilter = renderer.getBaseFilter();
                           copyFilter.setMvpMatrix(MatrixUtils.IDENTITY);
                           copyFilter.onOutputSizeChanged(sourceFrame.width, sourceFrame.height);
                           copyFilter.setOutputFramebuffer(framebufferIds[0]);
                           GLES20.glViewport(0, 0, sourceFrame.width, sourceFrame.height);
                           copyFilter.onDraw(previousFrame.textureIds[0], GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                           previousFrame.cacheOrRelease();
                        }

                        // With no stages, the raw deal texture is drawn directly.
                        int finalTexture = sourceFrame == null ? builder.dealTexture.texId : sourceFrame.textureIds[0];
                        // The result is drawn over the whole output framebuffer with an identity
                        // matrix, so it is stretched to the output size.
                        ModelUtils.clearFramebuffer(output.framebufferIds[0]);
                        BaseFilter screenFilter = renderer.getBaseFilter();
                        screenFilter.onOutputSizeChanged(output.width, output.height);
                        screenFilter.setOutputFramebuffer(output.framebufferIds[0]);
                        GLES20.glViewport(0, 0, output.width, output.height);
                        screenFilter.setMvpMatrix(MatrixUtils.IDENTITY);
                        FloatBuffer vertexBuffer = GlBuffers.vertexBuffer;
                        FloatBuffer textureBuffer = GlBuffers.textureBuffer;
                        screenFilter.onDraw(finalTexture, vertexBuffer, textureBuffer);
                        if (sourceFrame != null) {
                           sourceFrame.cacheOrRelease();
                        }

                        // The sticker output is presented like drawItem's, with the sticker's
                        // container item passed to the screen renderer.
                        this.mvpMatrixShader.onOutputSizeChanged(this.outputTexture.width, this.outputTexture.height);
                        GlFramebuffer screenFrame = TypedHolder2.getInstance(this.context).renderAndQueue(this.mvpMatrixShader, this.outputTexture.textureIds[0], vertexBuffer, textureBuffer);
                        this.captureBitmap(screenFrame);
                        this.screenRenderer.renderFrame(this.frameBufferBuilder.renderer, screenFrame, sticker.containerItem);
                        screenFrame.cacheOrRelease();
                     }
                  } else {
                     Object lock = RenderLock.LOCK;
                     // drawItem runs under the global RenderLock. Its exceptions are reported, not
                     // rethrown, and RenderCleanup always runs.
                     synchronized (lock) {
                        try {
                           this.drawItem();
                        } catch (Exception error) {
                           Analytics.recordException(new RecordImageDrawFrameException("onDrawFrame", error), null, "");
                        } finally {
                           RenderCleanup.run();
                        }
                     }
                  }

                  // Handling the pending request after drawing lets the final frame reach the
                  // screen before the renderer is released.
                  this.runPendingRequest();
                  return;
               }
            }
         }
      }

      // The fallback clears the default framebuffer to opaque black. It delivers null to any
      // waiting capture callback and still runs the pending request.
      ServiceStateHolder.state.primary = null;
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
      this.captureBitmap(null);
      this.runPendingRequest();
   }

   @Override
   public final void onSurfaceChanged(GL10 gl, int width, int height) {
      // Sizes of zero or less are ignored, so the renderer keeps the last valid surface size.
      if (width > 0 && height > 0) {
         ScreenRenderer renderer = this.screenRenderer;
         renderer.surfaceWidth = width;
         renderer.surfaceHeight = height;
      }
   }

   @Override
   public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
      Context appContext = this.context;
      // Both draw paths call onOutputSizeChanged on this shader, so it must exist before any frame
      // that draws.
      this.mvpMatrixShader = new BaseFilter(appContext, GPUImageNativeLibrary.a(appContext, 26));
      this.mvpMatrixShader.init();
   }

   /** Holds the texture last loaded for the edited picture. */
   public static final class TextureState {
      public TextureInfo texture;
   }
}
