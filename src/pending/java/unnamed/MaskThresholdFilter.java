/*
 * A GL filter that turns the frame's level, min and max into a normalized lower and higher
 * threshold. Before drawing into its framebuffer, it loads an image texture and an optional mask
 * texture from paths on the frame and fits the image to the output aspect ratio. Each texture
 * reloads only when it is not ready or its path has changed. The mask is bound to texture unit 5,
 * and both textures are released on destroy and in releaseTextures.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;

import com.bramerel.baseutils.utils.ImageUtils;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class MaskThresholdFilter extends BaseGlFilter {
   public final float[] textureMatrix = new float[16];
   public final TextureInfo maskTexture = new TextureInfo();
   public final TextureInfo imageTexture = new TextureInfo();
   public final float[] inverseMatrix = new float[16];
   public int filterTextureLocation;
   public int lowerThresholdLocation;
   public int higherThresholdLocation;
   public String texturePath;
   public String maskPath;

   public MaskThresholdFilter(Context context) {
      // The vertex shader passes three coordinate sets through unchanged and transforms position
      // by uMVPMatrix; the fragment shader source comes from the native library call.
      super(context, "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\nattribute vec4 inputTextureCoordinate3;\n \nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\nvarying vec2 textureCoordinate3;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 =  inputTextureCoordinate2.xy;\n    textureCoordinate3 =  inputTextureCoordinate3.xy;\n}", GPUImageNativeLibrary.a(context, 120));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ModelUtils.recycleIfReady(this.maskTexture);
      ModelUtils.recycleIfReady(this.imageTexture);
   }

   @Override
   public final void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
      FilterProperty property = this.frame;
      int level = property.level;
      int min = property.min;
      int max = property.max;
      float lower = (float) min;
      float higher = (float) max;
      float zero = 0.0F;
      // A level away from 50 shifts the [min, max] window up or down
      if (level > 50) {
         float start = (float) (-max);
         higher = -MathHelper.interpolate(0.0F, start, (level - 50.0F) / 50.0F, start);
         // Only the window's position moves: its width stays max minus min.
         lower = higher - (float) (max - min);
      } else if (level < 50) {
         lower = -MathHelper.interpolate((float) (-min), -255.0F, (level - 0.0F) / 50.0F, -255.0F);
         higher = lower + (float) (max - min);
      }

      float clampedLower = RangeUtils.clamp(lower, 0.0F, 255.0F);
      // Comparing with -0.0 also matches 0.0, so a negative zero is turned into positive zero
      // before normalizing.
      float lowerValue = clampedLower == -0.0 ? 0.0F : clampedLower;
      float clampedHigher = RangeUtils.clamp(higher, 0.0F, 255.0F);
      // Both thresholds are divided by 255 into the 0 to 1 range, e.g. a clamped 127.5 becomes
      // 0.5.
      float higherValue = (clampedHigher != -0.0 ? clampedHigher : zero) / 255.0F;
      this.setFloat(lowerValue / 255.0F, this.lowerThresholdLocation);
      this.setFloat(higherValue, this.higherThresholdLocation);
      FilterProperty imageProperty = this.frame;
      float[] identity = MatrixUtils.identityMatrix;
      float[] inverse = this.inverseMatrix;
      // Both matrices are reset every frame, so when no valid image is present the shader receives
      // the inverse of identity.
      Matrix.setIdentityM(inverse, 0);
      float[] matrix = this.textureMatrix;
      Matrix.setIdentityM(matrix, 0);
      TextureInfo image = this.imageTexture;
      // The path is recorded before decoding, even when the bitmap later proves invalid.
      if (!ModelUtils.isReady(image) || !TextUtils.equals(this.texturePath, imageProperty.texturePath)) {
         ModelUtils.recycleIfReady(image);
         String path = this.texturePath = imageProperty.texturePath;
         int sampleSize = imageProperty.sampleSize;
         Bitmap bitmap = ImageLoadUtils.loadBitmap(this.context, path, false, true, sampleSize, 512);
         if (ImageUtils.isBitmapValid(bitmap)) {
            image.uploadBitmap(bitmap, false);
         }
      }

      if (image.isValid()) {
         this.bindTexture(image.texId, false);
         // The output and image width-to-height ratios feed computeFit, whose scale and
         // translation build the image's fit matrix.
         float outputRatio = this.outputWidth * 1.0F / this.outputHeight;
         float imageRatio = image.width * 1.0F / image.height;
         Matrix.setIdentityM(matrix, 0);
         AspectRatio fit = AspectRatioMatrix.computeFit(outputRatio, imageRatio, true, 0);
         MatrixUtils.scale(fit.scaleX, fit.scaleY, matrix);
         MatrixUtils.translate(fit.translateX, fit.translateY, matrix);
      }

      // The MVP uniform receives the inverse of the fit matrix, not the matrix itself.
      Matrix.invertM(inverse, 0, matrix, 0);
      this.setMatrix(this.mvpLocation, inverse);
      FilterProperty maskProperty = this.frame;
      boolean empty = TextUtils.isEmpty(maskProperty.maskPath);
      TextureInfo mask = this.maskTexture;
      // An empty mask path releases any previous mask; bindExtraTextures then binds it only if its
      // texId is not -1.
      if (empty) {
         ModelUtils.recycleIfReady(mask);
         this.maskPath = maskProperty.maskPath;
      } else if (!ModelUtils.isReady(mask) || !TextUtils.equals(this.maskPath, maskProperty.maskPath)) {
         ModelUtils.recycleIfReady(mask);
         String path = this.maskPath = maskProperty.maskPath;
         int sampleSize = maskProperty.sampleSize;
         Bitmap bitmap = ImageLoadUtils.loadBitmap(this.context, path, false, true, sampleSize, 512);
         if (ImageUtils.isBitmapValid(bitmap)) {
            mask.uploadBitmap(bitmap, false);
         }
      }
      // Drawing targets this filter's own framebuffer at the full output size.
      GLES20.glBindFramebuffer(36160, this.framebufferId);
      GLES20.glViewport(0, 0, this.outputWidth, this.outputHeight);
      super.onDraw(textureId, cubeBuffer, textureBuffer);
   }

   @Override
   public final void bindExtraTextures() {
      super.bindExtraTextures();
      TextureInfo mask = this.maskTexture;
      if (mask.texId != -1) {
         // GL_TEXTURE5 is activated here, and the sampler uniform is given 5 below, so the two
         // must stay in step.
         GLES20.glActiveTexture(33989);
         GLES20.glBindTexture(3553, mask.texId);
         GLES20.glUniform1i(this.filterTextureLocation, 5);
      }

   }

   @Override
   public final void onInit() {
      super.onInit();
      // Uniform locations are looked up once after the program links; the thresholds start at 0
      // and the MVP at identity until the first draw.
      this.filterTextureLocation = GLES20.glGetUniformLocation(this.programId, "filterTexture");
      this.lowerThresholdLocation = GLES20.glGetUniformLocation(this.programId, "lowerThreshold");
      this.higherThresholdLocation = GLES20.glGetUniformLocation(this.programId, "higherThreshold");
      this.setFloat(0.0F, this.lowerThresholdLocation);
      this.setFloat(0.0F, this.higherThresholdLocation);
      this.setMatrix(this.mvpLocation, MatrixUtils.identityMatrix);
   }

   @Override
   public final void releaseTextures() {
      ModelUtils.recycleIfReady(this.maskTexture);
      ModelUtils.recycleIfReady(this.imageTexture);
   }
}
