/*
 * Runnable that uploads one float to a uniform location with glUniform1f when run. Both kind
 * branches make the same call, so kind does not change the effect.
 */
package unnamed;

import android.opengl.GLES20;

public final class UniformFloatSetter implements Runnable {
    public final int kind;
    public final int location;
    public final float value;

    public UniformFloatSetter(int location, float value, int kind) {
        this.kind = kind;
        this.location = location;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int location = this.location;
        switch (kind) {
            case 0:
                GLES20.glUniform1f(location, this.value);
                return;
            default:
                GLES20.glUniform1f(location, this.value);
                return;
        }
    }
}
