/*
 * Computes the four corners of a rotated rectangle on the output image and passes them to the
 * fragment shader's mEdgePoint uniform, normalized to 0–1, together with the width-to-height
 * ratio. The vertex shader multiplies each position by uMVPMatrix and forwards the texture
 * coordinate, and the fragment shader source comes from the native library. onInit must run before
 * updateEdgePoint, since it creates the rotation matrix and looks up the uniform locations.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.opengl.GLES20;
import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class GPUImageRatioEdgeFilter extends BaseFilter {
    public Matrix rotationMatrix;
    public int edgePointLocation;
    public int intensityLocation;
    public int ratioLocation;
    /**
     * Corners before and after rotation, as x,y pairs for four points, reused on every update.
     */
    public final float[] edgePoints;
    public final float[] mappedPoints;

    public GPUImageRatioEdgeFilter(Context context) {
        super(context, "uniform mat4 uMVPMatrix;attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = uMVPMatrix * position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}", GPUImageNativeLibrary.a(context, 100));
        this.edgePoints = new float[8];
        this.mappedPoints = new float[8];
    }

    @Override
    public final void onInit() {
        super.onInit();
        this.rotationMatrix = new Matrix();
        this.edgePointLocation = GLES20.glGetUniformLocation(this.programId, "mEdgePoint");
        this.intensityLocation = GLES20.glGetUniformLocation(this.programId, "intensity");
        this.ratioLocation = GLES20.glGetUniformLocation(this.programId, "ratio");
    }

    /**
     * center is given in 0–1 of the output, and scaleX and scaleY are half-extents as fractions of
     * width and height: on 1000x500 with center (0.5,0.5), scaleX 0.1 and scaleY 0.2, the corners
     * are (400,150), (600,150), (600,350), (400,350).
     */
    public final void updateEdgePoint(FilterPoint filterPoint) {
        PointF pointF = filterPoint.center;
        float f = pointF.x;
        int i2 = this.outputWidth;
        float f2 = f * ((float) i2);
        float f3 = pointF.y;
        int i3 = this.outputHeight;
        float f4 = f3 * ((float) i3);
        float f5 = filterPoint.scaleX * ((float) i2);
        float f6 = filterPoint.scaleY * ((float) i3);
        float f7 = f2 - f5;
        float f8 = f4 - f6;
        float f9 = f2 + f5;
        float f10 = f6 + f4;
        float[] fArr = this.edgePoints;
        fArr[0] = f7;
        fArr[1] = f8;
        fArr[2] = f9;
        fArr[3] = f8;
        fArr[4] = f9;
        fArr[5] = f10;
        fArr[6] = f7;
        fArr[7] = f10;
        // Rotates by rotation degrees about the rectangle's centre in pixels, so the turn happens
        // in pixel space before normalizing.
        this.rotationMatrix.reset();
        this.rotationMatrix.preRotate(filterPoint.rotation, f2, f4);
        Matrix matrix = this.rotationMatrix;
        float[] fArr2 = this.mappedPoints;
        matrix.mapPoints(fArr2, fArr);
        // Divides back by the output size; the unrotated example becomes (0.4,0.3), (0.6,0.3),
        // (0.6,0.7), (0.4,0.7).
        for (int i4 = 0; i4 < fArr2.length; i4 += 2) {
            fArr2[i4] = fArr2[i4] / ((float) this.outputWidth);
            int i5 = i4 + 1;
            fArr2[i5] = fArr2[i5] / ((float) this.outputHeight);
        }
        setFloatArray(this.edgePointLocation, fArr2);
        // Width over height, cast to float so the fraction is kept; 1000x500 sends 2.0 as ratio.
        setFloat((((float) this.outputWidth) * 1.0f) / ((float) this.outputHeight), this.ratioLocation);
    }
}
