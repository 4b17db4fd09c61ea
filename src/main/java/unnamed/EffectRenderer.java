/*
 * Runs an effect SDK session over a texture in one of two modes fixed at construction. Mode 0
 * feeds face landmarks and per-face feature values from a FaceModel, and any other mode feeds mask
 * bitmaps and a skin color from EffectSettings. supportsItem creates the session on first use and
 * pushes parameters only when the input's changeCount differs from lastVersion. It then renders
 * and draws any new texture into the given framebuffer through outputTarget's filter. render()
 * releases the session so the next frame starts from scratch.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import kotlin.collections.CollectionsKt;

public final class EffectRenderer extends RenderableBase {
   /**
    * 0 selects the FaceModel path and any other value the EffectSettings path; input must hold the
    * matching type or the cast in supportsItem throws.
    */
   public final int mode;
   public Object input;
   public EffectSdkSession renderer;
   public ImageRenderer outputTarget;
   /**
    * changeCount of the input last pushed to the session; set to -1 by render() so that a later
    * ready frame pushes again unless the count is -1.
    */
   public int lastVersion;

   public EffectRenderer(Context context, int mode) {
      super(context);
      this.mode = mode;
   }

   /**
    * Returns true only when the session produced a texture id different from the input one; it
    * returns false when input, target or session are not ready, or when the effect left the id
    * unchanged.
    */
   @Override
   public final boolean supportsItem(int texture, GlFramebuffer framebuffer) {
      Context context = this.context;
      boolean handled = false;
      switch(this.mode) {
      case 0: {
         FaceModel state = (FaceModel)this.input;
         if (state != null && this.outputTarget != null && state.isEnabled() && !state.isReleased() && !state.isEmpty()) {
            EffectSdkSession session = this.renderer;
            if (session == null) {
               // Created lazily on the first frame with usable input and kept until render()
               // releases it.
               session = new EffectSdkSession(Objects.requireNonNull(context), "", true, false);
               session.initContext();
               session.loadItems();
               this.renderer = session;
            }

            if (session.isReady()) {
               // Parameters are only pushed again when the input has changed
               if (this.lastVersion != state.changeCount) {
                  // The version is read before the values: a change made meanwhile on the main
                  // thread (value, then count) is pushed again on the next frame.
                  int version = state.changeCount;
                  Iterable faces = state.getFaces();
                  ArrayList landmarks = new ArrayList<>();
                  for (FaceEffectParams face : (Iterable<FaceEffectParams>)faces) {
                     float[] points = face.getLandmarks();
                     if (points != null) {
                        landmarks.add(points);
                     }
                  }

                  // When no face has landmarks, it returns false without rendering or recording
                  // the version, so the same change is tried again on the next frame.
                  if (landmarks.isEmpty()) {
                     return handled;
                  }

                  session.setLandmarks(landmarks);
                  Iterable allFaces = state.getFaces();
                  ArrayList faceParams = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allFaces, 10));
                  for (FaceEffectParams face : (Iterable<FaceEffectParams>)allFaces) {
                     ArrayList features;
                     // LinkedHashMap keeps the keys in the order of allFeatures.
                     Map values = new LinkedHashMap<>((features = FaceFeatures.allFeatures).size() * 2);
                     for (FaceFeature feature : (ArrayList<FaceFeature>)features) {
                        String key = feature.key;
                        boolean nonNegative = feature.nonNegative;
                        String name = feature.name;
                        float value;
                        if (name.equals("Face_Symmetry") && !face.isHeadPoseValid()) {
                           value = 0.0F;
                        } else {
                           // Clamped to [0,1] for non-negative features and [-1,1] otherwise, then
                           // scaled by weight: a raw 1.4 with weight 0.5 gives 1.0 * 0.5 = 0.5.
                           value = CommonUtils.coerceInFloat(face.getFeature(name), nonNegative ? 0.0F : -1.0F, 1.0F) * feature.weight;
                        }

                        values.put(key, value);
                        if (feature.hasSides) {
                           // Side values are clamped the same way but are not multiplied by
                           // weight.
                           values.put("left_".concat(key), CommonUtils.coerceInFloat(face.getFeatureValue(name, true), nonNegative ? 0.0F : -1.0F, 1.0F));
                           values.put("right_".concat(key), CommonUtils.coerceInFloat(face.getFeatureValue(name, false), nonNegative ? 0.0F : -1.0F, 1.0F));
                        }
                     }

                     faceParams.add(values);
                  }

                  session.setFaceParams(faceParams);
                  this.lastVersion = version;
               }

               int output = session.render(texture, this.surfaceWidth, this.surfaceHeight);
               // An unchanged texture id means the session produced no effect output, so nothing
               // is drawn.
               if (output == texture) {
                  handled = false;
               } else {
                  ImageRenderer target = this.outputTarget;
                  if (target != null) {
                     BaseFilter filter = target.getFilter();
                     // Draws the effect texture into the framebuffer's first id, covering the
                     // whole surface with an identity transform.
                     int framebufferId = framebuffer.framebufferIds[0];
                     GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
                     filter.setOutputFramebuffer(framebufferId);
                     GLES20.glViewport(0, 0, this.surfaceWidth, this.surfaceHeight);
                     filter.setMvpMatrix(MatrixUtils.IDENTITY);
                     filter.onDraw(output, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                  }

                  handled = true;
               }
            }
         }

         return handled;
      }
      default: {
         EffectSettings state = (EffectSettings)this.input;
         // The text is only used when the session is created, so a later change to it takes effect
         // only after render() has released the session.
         if (state != null && this.outputTarget != null && !state.isDefault() && state.areBitmapsValid() && state.text.length() != 0) {
            String text = state.text;
            EffectSdkSession session = this.renderer;
            if (session == null) {
               session = new EffectSdkSession(Objects.requireNonNull(context), text, false, true);
               session.initContext();
               session.loadItems();
               this.renderer = session;
            }

            if (session.isReady()) {
               if (this.lastVersion != state.changeCount) {
                  session.setMasks(state.secondBitmap, state.firstBitmap);
                  session.setSkinColor(state.getName(), state.getStrength());
                  this.lastVersion = state.changeCount;
               }

               int output = session.render(texture, this.surfaceWidth, this.surfaceHeight);
               if (output != texture) {
                  ImageRenderer target = this.outputTarget;
                  if (target != null) {
                     BaseFilter filter = target.getFilter();
                     int framebufferId = framebuffer.framebufferIds[0];
                     GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
                     filter.setOutputFramebuffer(framebufferId);
                     GLES20.glViewport(0, 0, this.surfaceWidth, this.surfaceHeight);
                     filter.setMvpMatrix(MatrixUtils.IDENTITY);
                     filter.onDraw(output, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
                  }

                  handled = true;
               }
            }
         }

         return handled;
      }
      }
   }

   /**
    * Both modes do the same teardown; the next supportsItem builds a new session and pushes
    * parameters again.
    */
   @Override
   public final void render() {
      switch(this.mode) {
      case 0:
         EffectSdkSession session = this.renderer;
         if (session != null) {
            session.release();
         }

         this.renderer = null;
         this.lastVersion = -1;
         this.initialized = false;
         break;
      default:
         EffectSdkSession otherSession = this.renderer;
         if (otherSession != null) {
            otherSession.release();
         }

         this.renderer = null;
         this.lastVersion = -1;
         this.initialized = false;
      }

   }
}
