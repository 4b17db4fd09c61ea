/*
 * A GPU filter whose behaviour is fixed by mode at construction. In mode 0 it writes an
 * "inputScale" float, derived from the output aspect ratio, before each draw. Other modes write an
 * "rgbType" integer chosen from colorType. onInit must run first, because it resolves
 * uniformLocation from programId. onPrepare and onDraw then write to that location.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class FisheyeFilter extends BaseEffectFilter {
    public int uniformLocation;

    public FisheyeFilter(Context context, int mode, String data) {
        super(context, data);
        this.mode = mode;
    }

    @Override
    public void setIntensity(int intensity) {
        switch (mode) {
            case 1:
                // Mode 1 maps intensity onto the float overload. 50 gives 0, 0 gives about 0.333,
                // and 100 gives about -0.333.
                setIntensity((50 - intensity) / 150f);
                break;
            default:
                super.setIntensity(intensity);
                break;
        }
    }

    @Override
    public final void onPrepare(GpuFrame frame, int textureId) {
        switch (mode) {
            case 0:
                super.onPrepare(frame, textureId);
                int location = uniformLocation;

                float f;
                int width = outputWidth;
                int height;
                // height is only read when width is positive. A zero or negative size logs an
                // error and falls back to 2.0.
                if (width <= 0 || (height = outputHeight) <= 0) {
                    Logger2.log("GPUEffectFisheyeFilter", "error  size = 0");
                    f = 2.0f;
                } else {
                    // Divides 2 by the aspect ratio taken as at least 1. For 1920x1080, max(1.778,
                    // 0.5625) is 1.778, which gives f ≈ 1.125. A square output gives 2.0, the same
                    // as the fallback.
                    f = 2.0f / Math.max(width * 1.0f / height, height * 1.0f / width);
                }
                setFloat(f, location);
                break;
            default:
                super.onPrepare(frame, textureId);
                // Every mode except 0 refreshes rgbType on each prepare. Mode 1 does it again
                // after drawing.
                updateRgbType();
                break;
        }
    }

    @Override
    public void onDraw(GpuFrame gpuFrame, TextureInfo info) {
        switch (mode) {
            case 1:
                super.onDraw(gpuFrame, info);
                updateRgbType();
                break;
            default:
                super.onDraw(gpuFrame, info);
                break;
        }
    }

    /**
     * Maps colorType.value as follows: "RGB" to 0, "RG" to 1, "RB" to 2, and any other string to
     * 3. A null value throws NullPointerException from the string switch.
     */
    public void updateRgbType() {
        String str = colorType.value;
        switch (str) {
            case "RGB":
                setInteger(uniformLocation, 0);
                break;
            case "RG":
                setInteger(uniformLocation, 1);
                break;
            case "RB":
                setInteger(uniformLocation, 2);
                break;
            default:
                setInteger(uniformLocation, 3);
                break;
        }
    }

    @Override
    public boolean isEnabled() {
        boolean bool;
        switch (mode) {
            case 0:
                // Mode 0 reports enabled whatever the base class state is.
                bool = true;
                break;
            default:
                bool = super.isEnabled();
                break;
        }
        return bool;
    }

    @Override
    public final void onInit() {
        switch (mode) {
            case 0:
                super.onInit();
                // The uniform name depends on mode. GLES returns -1 if the linked shader has no
                // such uniform.
                this.uniformLocation = GLES20.glGetUniformLocation(super.programId, "inputScale");
                break;
            default:
                super.onInit();
                this.uniformLocation = GLES20.glGetUniformLocation(super.programId, "rgbType");
                break;
        }
    }

    public final int mode;
}
