/*
 * GPUImage filter that also looks up a progress uniform once the base uniforms are resolved, and
 * reports itself as passthrough in modes 4 and 5.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

public final class ProgressShader extends BaseFilter {
   public int progressLocation;
   public final int mode;

   public ProgressShader(Context var_context, String var_vertexShader, String var_fragmentShader, int var_mode) {
      super(var_context, var_vertexShader, var_fragmentShader);
      mode = var_mode;
   }

   @Override
   public boolean isPassthrough() {
      // Modes 4 and 5 force passthrough; every other mode defers to the base filter.
      switch (this.mode) {
         default:
            return super.isPassthrough();

         case 4:
            return true;

         case 5:
            return true;
      }
   }

   @Override
   public final void lookupUniforms() {
      super.lookupUniforms();
      // GLES returns -1 here when the linked program has no active progress uniform.
      this.progressLocation = GLES20.glGetUniformLocation(programId, "progress");
   }
}
