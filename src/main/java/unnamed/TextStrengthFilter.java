/*
 * GPU filter on BaseFilter, with its shader source taken from GPUImageNativeLibrary. onInit sets
 * the MVP matrix and looks up three strength uniforms. Each location stays -1 until onInit runs,
 * and glGetUniformLocation also gives -1 for a name the program lacks.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import jp.co.cyberagent.android.gpuimage.compat.GPUImageNativeLibrary;

public final class TextStrengthFilter extends BaseFilter {
    public final TextureInfo bufferCache;
    public final Context context;
    public StringPair filterSettings;
    public int strengthLocation = -1;
    public int fontStrengthLocation = -1;
    public int backStrengthLocation = -1;

    public TextStrengthFilter(Context context) {
        super(context, GPUImageNativeLibrary.a(context, 24));
        this.context = context;
        this.filterSettings = new StringPair();
        this.bufferCache = new TextureInfo();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ModelUtils.recycleIfReady(this.bufferCache);
    }

    @Override
    public final void onInit() {
        super.onInit();
        float[] inverse = new float[16];
        // Inverting the identity gives the identity, so the MVP uniform is set to an identity
        // matrix.
        Matrix.invertM(inverse, 0, MatrixUtils.IDENTITY, 0);
        setUniformMatrix4f(this.mvpMatrixLocation, inverse);
        // These locations can only be looked up after super.onInit, which provides programId.
        this.strengthLocation = GLES20.glGetUniformLocation(this.programId, "mStrength");
        this.fontStrengthLocation = GLES20.glGetUniformLocation(this.programId, "mFontStrength");
        this.backStrengthLocation = GLES20.glGetUniformLocation(this.programId, "mBackStrength");
    }
}
