package unnamed;

/** One repeated item of an edging (frame) pattern: its matrix, position and RGBA colour. */
public class EdgingItem {
    public float[] matrix = new float[16];
    public float x;
    public float y;
    public float[] color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};

    public EdgingItem() {
        android.opengl.Matrix.setIdentityM(matrix, 0);
    }
}
