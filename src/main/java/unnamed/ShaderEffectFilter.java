/*
 * GPU filter whose constructor-supplied mode picks which uniforms of its shader program it looks
 * up. Mode 0 uses centerPoint, radius, scale and ratio, and mode 1 uses isHorizontal, start, end
 * and scale. Any other mode uses showRatio, count and showBlack. The four location fields are
 * shared by all modes, so what each one holds depends on mode.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

public final class ShaderEffectFilter extends BaseFilter {
  public final int mode;

  public int firstUniformLocation;
  public int secondUniformLocation;
  public int thirdUniformLocation;
  public int fourthUniformLocation;

  public ShaderEffectFilter(Context context, String vertexShader, String fragmentShader, int mode) {
    super(context, vertexShader, fragmentShader);
    this.mode = mode;
  }

  @Override
  public boolean isEnabled() {
    // Mode 0 is always enabled whatever the base class says; every other mode defers to it.
    switch (mode) {
      case 0:
        return true;

      default:
        return super.isEnabled();
    }
  }

  @Override
  public final void onInit() {
    switch (mode) {
      case 0:
        // Each branch calls super.onInit() before it reads programId for the lookups;
        // glGetUniformLocation returns -1 for a name the shader does not declare.
        super.onInit();
        firstUniformLocation = GLES20.glGetUniformLocation(this.programId, "centerPoint");
        secondUniformLocation = GLES20.glGetUniformLocation(this.programId, "radius");
        thirdUniformLocation = GLES20.glGetUniformLocation(this.programId, "scale");
        fourthUniformLocation = GLES20.glGetUniformLocation(this.programId, "ratio");
        break;

      case 1:
        super.onInit();
        firstUniformLocation = GLES20.glGetUniformLocation(this.programId, "isHorizontal");
        secondUniformLocation = GLES20.glGetUniformLocation(this.programId, "start");
        thirdUniformLocation = GLES20.glGetUniformLocation(this.programId, "end");
        fourthUniformLocation = GLES20.glGetUniformLocation(this.programId, "scale");
        break;

      default:
        super.onInit();
        firstUniformLocation = GLES20.glGetUniformLocation(this.programId, "showRatio");
        secondUniformLocation = GLES20.glGetUniformLocation(this.programId, "count");
        thirdUniformLocation = GLES20.glGetUniformLocation(this.programId, "showBlack");

        // Mode 2's fourth slot is count's starting value (ImageTextureRender's 50), not a location.
        setFloat(fourthUniformLocation, secondUniformLocation);
        break;
    }
  }
}
