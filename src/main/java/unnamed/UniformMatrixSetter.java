package unnamed;

import android.opengl.GLES20;

/**
 * A pending 4x4 matrix uniform upload (GlProgramFilter's uMVPMatrix), queued until the program is
 * in use: count matrices read from the start of matrix.
 */
public final class UniformMatrixSetter implements Runnable {
    public final int location;
    public final int count;
    public final float[] matrix;

    public UniformMatrixSetter(int location, int count, float[] matrix) {
        this.location = location;
        this.count = count;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        GLES20.glUniformMatrix4fv(location, count, false, matrix, 0);
    }
}
