package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

public final class HueShiftFilter extends BaseFilter {
   public int aquaShiftLocation;
   public int blueShiftLocation;
   public int frontBackType;
   public int greenShiftLocation;
   public int magentaShiftLocation;
   public int orangeShiftLocation;
   public int purpleShiftLocation;
   public int redShiftLocation;
   public int yellowShiftLocation;

   public HueShiftFilter(Context context, String vertexShader, String fragmentShader) {
      super(context, vertexShader, fragmentShader);
   }

   /**
    * Positive values divide by 500, negatives by 110, so the negative side falls faster. 500 gives
    * 2.0, -110 gives 0.0, and -220 gives -1.0.
    */
   public static float toAsymmetricScale(int value) {
      float scaled;
      if (value > 0) {
         scaled = (float)value / 500.0F;
      } else {
         scaled = (float)value / 110.0F;
      }

      return 1.0F + scaled;
   }

   /**
    * Symmetric mapping: 500 gives 2.0, 0 gives 1.0, and -500 gives 0.0.
    */
   public static float toScale(int value) {
      return 1.0F + (float)value / 500.0F;
   }

   @Override
   public final void onInit() {
      super.onInit();
      // Runs after super.onInit so that programId names the linked program.
      this.redShiftLocation = GLES20.glGetUniformLocation(this.programId, "redShift");
      this.orangeShiftLocation = GLES20.glGetUniformLocation(this.programId, "orangeShift");
      this.yellowShiftLocation = GLES20.glGetUniformLocation(this.programId, "yellowShift");
      this.greenShiftLocation = GLES20.glGetUniformLocation(this.programId, "greenShift");
      this.aquaShiftLocation = GLES20.glGetUniformLocation(this.programId, "aquaShift");
      this.blueShiftLocation = GLES20.glGetUniformLocation(this.programId, "blueShift");
      this.purpleShiftLocation = GLES20.glGetUniformLocation(this.programId, "purpleShift");
      this.magentaShiftLocation = GLES20.glGetUniformLocation(this.programId, "magentaShift");
      // frontBackType is uploaded only here, so later changes to the field are not sent. A missing
      // uniform gives location -1, which GL ignores.
      this.setInteger(GLES20.glGetUniformLocation(this.programId, "frontBackType"), this.frontBackType);
   }
}
