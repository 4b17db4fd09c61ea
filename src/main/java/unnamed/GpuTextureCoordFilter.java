/*
 * Adds one more texture and its own coordinate attribute to a texture filter. onInit looks up this
 * shader's attribute and uniform locations after the parent has set up the program.
 * onDrawArraysPre then binds the extra texture and points the attribute at the shared coordinate
 * buffer before each draw. An optional openTidy uniform is set to 0 at init, and an intensity
 * uniform follows setIntensity.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class GpuTextureCoordFilter extends ThirdTextureFilter {
   public int coordAttribLocation;
   public int openTidyLocation;
   public int textureId2;
   public int textureUniformLocation;

   public GpuTextureCoordFilter(Context context, String vertexShader, String fragmentShader) {
      super(context, vertexShader, fragmentShader);
   }

   @Override
   public final void onDrawArraysPre() {
      super.onDrawArraysPre();
      GLES20.glEnableVertexAttribArray(this.coordAttribLocation);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId2);
      // The sampler uniform gets the unit index 5, which matches GL_TEXTURE5 selected above; it
      // does not get the texture id.
      GLES20.glUniform1i(this.textureUniformLocation, 5);
      FloatBuffer coords = GlBuffers.textureBuffer;
      Buffer buffer = (Buffer) coords;
      // Rewinds the shared buffer so glVertexAttribPointer reads from its first coordinate pair,
      // whatever position another user left it at.
      buffer.position(0);
      GLES20.glVertexAttribPointer(this.coordAttribLocation, 2, GLES20.GL_FLOAT, false, 0, coords);
   }

   @Override
   public final void onInit() {
      super.onInit();
      this.coordAttribLocation = GLES20.glGetAttribLocation(this.programId, "inputTextureCoordinate4");
      this.textureUniformLocation = GLES20.glGetUniformLocation(this.programId, "inputImageTexture4");
      GLES20.glEnableVertexAttribArray(this.coordAttribLocation);
      int location = GLES20.glGetUniformLocation(this.programId, "openTidy");
      this.openTidyLocation = location;
      // A location of -1 means the shader has no openTidy uniform, so the write is skipped.
      if (location != -1) {
         this.setInteger(location, 0);
      }
      this.intensityLocation = GLES20.glGetUniformLocation(this.programId, "intensity");
      // Uploads any intensity that was stored before init, now that its location is known.
      setIntensity(this.intensity);
   }

   // The AI beauty face group's blend pass mixes its third texture (unit 4) in by this intensity.
   public int intensityLocation = -1;
   public float intensity;

   /**
    * The value is always stored but is uploaded only once onInit has found the uniform, so a call
    * made before init takes effect at init.
    */
   public final void setIntensity(float intensity) {
      this.intensity = intensity;
      if (this.intensityLocation != -1) {
         this.setFloat(intensity, this.intensityLocation);
      }
   }
}
