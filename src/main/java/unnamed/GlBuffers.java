package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The full-screen quad the filters draw with: vertex positions and texture coordinates, as
 * direct native-order buffers GL can read. Readers set position(0) before use.
 */
public final class GlBuffers {
    public static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    public static final float[] TEXTURE = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    /** TEXTURE upside down, for bitmaps uploaded with their first row at t = 0. */
    public static final float[] TEXTURE_FLIPPED_COORDS = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

    public static final FloatBuffer vertexBuffer = toBuffer(CUBE);
    public static final FloatBuffer textureBuffer = toBuffer(TEXTURE);
    public static final FloatBuffer TEXTURE_FLIPPED = toBuffer(TEXTURE_FLIPPED_COORDS);

    private GlBuffers() {
    }

    public static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
