/*
 * Holds one float-vector uniform upload to run later on the GL thread, once the program is in use;
 * run wraps values and picks the GLES call by size.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/** A pending uniform upload: a float vector of 1 to 4 components, set on the next draw. */
public final class UniformVecTask implements Runnable {
    public final int location;
    public final int size;
    public final float[] values;

    public UniformVecTask(int location, int size, float[] values) {
        this.location = location;
        this.size = size;
        this.values = values;
    }

    @Override
    public void run() {
        FloatBuffer buffer = FloatBuffer.wrap(values);
        switch (size) {
            case 1:
                GLES20.glUniform1fv(location, 1, buffer);
                break;
            case 2:
                GLES20.glUniform2fv(location, 1, buffer);
                break;
            case 3:
                GLES20.glUniform3fv(location, 1, buffer);
                break;
            // Any size other than 1 to 3, such as 0 or 5, falls here and uploads a vec4, reading
            // four floats from values.
            default:
                GLES20.glUniform4fv(location, 1, buffer);
                break;
        }
    }
}
