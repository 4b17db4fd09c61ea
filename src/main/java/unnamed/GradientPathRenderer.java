/*
 * Multi-matrix filter whose mode, fixed at construction, picks one of four per-layer transform and
 * opacity schemes. setMatrix reads level, intensity and angle from colorType, builds one matrix
 * per layer, and uploads that matrix's inverse to the layer's uniform slot along with an opacity.
 * Modes 0, 1 and any other value shift layers along an angle, while mode 2 zooms each layer about
 * the surface center using surfaceWidth and surfaceHeight. getUniformCount tells the base class
 * how many uniforms each mode uses.
 */
package unnamed;

import android.content.Context;
import android.opengl.Matrix;
import android.renderscript.Matrix4f;

public final class GradientPathRenderer extends MultiMatrixFilter {
    public final int mode;

    public GradientPathRenderer(Context context, int mode, String str) {
        super(context, str);
        this.mode = mode;
    }

    @Override
    public void onSizeChanged(int i) {
        // Only mode 2 does more than the base class: it ties both settings to the new value, so 90
        // gives level 90 and intensity 30 by integer division.
        switch (this.mode) {
            case 0:
            default:
                super.onSizeChanged(i);
                return;
            case 1:
                super.onSizeChanged(i);
                return;
            case 2:
                super.onSizeChanged(i);
                this.colorType.level = i;
                this.colorType.intensity = i / 3;
                return;
        }
    }

    @Override
    public final int getUniformCount() {
        // Modes 0 and any unlisted value report 4; modes 1 and 2 report 1.
        switch (this.mode) {
            case 0:
                return 4;
            case 1:
                return 1;
            case 2:
                return 1;
            default:
                return 4;
        }
    }

    @Override
    public final void setMatrix(float[] fArr) {
        switch (this.mode) {
            case 0: {
                // Level 0 gives opacity 0.08 and level 110 gives 0.88; intensity 100 makes spread
                // 1.1, so each layer moves 0.55.
                float f = ((this.colorType.level / 110.0f) + 0.1f) * 0.8f;
                float spread = (this.colorType.intensity / 100.0f) + 0.1f;
                int angle = this.colorType.angle;
                float radius = spread / 2.0f;
                float[] fArr3 = new float[16];
                for (int i = 0; i < this.layers.size(); i++) {
                    // The incoming matrix is copied afresh for every layer so that one layer's
                    // translation never adds onto the next; fArr must hold at most 16 floats.
                    System.arraycopy(fArr, 0, fArr3, 0, fArr.length);
                    Layer layer = (Layer) this.layers.get(i);
                    // Each layer is offset along its own direction, 25 degrees apart.
                    float radians = ((float) Math.toRadians((-angle) - ((i - 1.0) * 25.0))) * 3.6f;
                    // With angle 0 and layer 0 the angle is 25 degrees, about 0.436 radians, and
                    // times 3.6 that is about pi/2, so the shift is (radius, 0).
                    MatrixUtils.translate((float) (Math.sin(radians) * radius), (float) (-(Math.cos(radians) * radius)), fArr3);
                    Matrix4f matrix4f = new Matrix4f(fArr3);
                    matrix4f.inverse();
                    setUniform(layer.slot, matrix4f.getArray());
                    setOpacity(f, layer.opacity);
                }
                return;
            }
            case 1: {
                float f = (this.colorType.level / 166.0f) + 0.1f;
                float spread = (this.colorType.intensity / 100.0f) + 0.1f;
                int angle = this.colorType.angle;
                float radius = spread / 2.0f;
                float[] fArr3 = new float[16];
                for (int i = 0; i < this.layers.size(); i++) {
                    System.arraycopy(fArr, 0, fArr3, 0, fArr.length);
                    Layer layer = (Layer) this.layers.get(i);
                    // Unlike mode 0, the direction does not depend on the layer index, so every
                    // layer gets the same shift.
                    float radians = ((float) Math.toRadians((-angle) - 85.0)) * 2.6f;
                    MatrixUtils.translate((float) (Math.sin(radians) * radius), (float) (-(Math.cos(radians) * radius)), fArr3);
                    Matrix4f matrix4f = new Matrix4f(fArr3);
                    matrix4f.inverse();
                    setUniform(layer.slot, matrix4f.getArray());
                    setOpacity(f, layer.opacity);
                }
                return;
            }
            case 2: {
                // Level 100 with intensity 0 gives 1.1/3 + 0.3, about 0.67; each 5 points of
                // intensity then take off 0.01.
                float f = ((((this.colorType.level / 100.0f) + 0.1f) / 3.0f) + 0.3f) - (this.colorType.intensity / 500.0f);
                for (int i = 0; i < this.layers.size(); i++) {
                    Layer layer = (Layer) this.layers.get(i);
                    setOpacity(f, layer.opacity);
                    // Intensity 60 makes zoom 0.48, so the matrix scales by about 2.08 before it
                    // is inverted.
                    float zoom = 0.98f - (this.colorType.intensity / 120.0f);
                    float[] fArr3 = new float[16];
                    float[] baseMatrix = MatrixUtils.IDENTITY;
                    // This mode builds from identity rather than from the incoming matrix.
                    Matrix.setIdentityM(fArr3, 0);
                    float aspect = (this.surfaceWidth * 1.0f) / this.surfaceHeight;
                    float[] center = new float[2];
                    // Zoom around the center point, corrected for the aspect ratio.
                    MatrixUtils.scale(aspect, 1.0f, fArr3);
                    MatrixUtils.mapPoint(fArr3, new float[]{0.5f, 0.5f}, center);
                    MatrixUtils.translate(-center[0], -center[1], fArr3);
                    float inverseZoom = 1.0f / zoom;
                    MatrixUtils.scale(inverseZoom, inverseZoom, fArr3);
                    MatrixUtils.translate(center[0], center[1], fArr3);
                    MatrixUtils.scale(1.0f / aspect, 1.0f, fArr3);
                    Matrix4f matrix4f = new Matrix4f(fArr3);
                    matrix4f.inverse();
                    setUniform(layer.slot, matrix4f.getArray());
                }
                return;
            }
            default: {
                float f = (this.colorType.level / 200.0f) + 0.5f;
                float radians = ((float) Math.toRadians((-this.colorType.angle) - 85)) * 2.6f;
                // Intensity 100 gives a step length of 0.22; layer i moves i+1 steps, so the
                // layers fan out one step apart.
                double d = ((this.colorType.intensity / 100.0f) + 0.1f) / 5.0f;
                double d2 = radians;
                float sin = (float) (Math.sin(d2) * d);
                float cos = (float) (-(Math.cos(d2) * d));
                float[] fArr3 = new float[16];
                for (int i = 0; i < this.layers.size(); i++) {
                    Layer layer = (Layer) this.layers.get(i);
                    System.arraycopy(fArr, 0, fArr3, 0, fArr.length);
                    int i2 = i + 1;
                    MatrixUtils.translate(i2 * sin, i2 * cos, fArr3);
                    Matrix4f matrix4f2 = new Matrix4f(fArr3);
                    matrix4f2.inverse();
                    setUniform(layer.slot, matrix4f2.getArray());
                    // Opacity falls with the layer index: 0.8f for layer 0, down to 0.2f for layer
                    // 3 and 0 for layer 4.
                    setOpacity((4 - i) * 0.2f * f, layer.opacity);
                }
                return;
            }
        }
    }
}
