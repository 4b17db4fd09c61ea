package unnamed;

import android.opengl.GLES20;

/** A pending float uniform upload, queued until the program is in use (count 1..4 components, all set to value). */
public final class SetUniformTask implements Runnable {
    public final int location;
    public final float value;
    public final int count;

    public SetUniformTask(int location, float value, int count) {
        this.location = location;
        this.value = value;
        this.count = count;
    }

    @Override
    public void run() {
        switch (count) {
            case 2:
                GLES20.glUniform2f(location, value, value);
                break;
            case 3:
                GLES20.glUniform3f(location, value, value, value);
                break;
            case 4:
                GLES20.glUniform4f(location, value, value, value, value);
                break;
            default:
                GLES20.glUniform1f(location, value);
                break;
        }
    }
}
