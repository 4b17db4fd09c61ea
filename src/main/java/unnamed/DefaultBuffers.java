package unnamed;

import java.nio.FloatBuffer;

/**
 * The full-screen quad the filters draw with: GlBuffers' vertex and texture-coordinate buffers
 * under the names the auto-adjust lookup pass reads.
 */
public final class DefaultBuffers {
    public static final FloatBuffer VERTICES = GlBuffers.vertexBuffer;
    public static final FloatBuffer TEXTURE_COORDINATES = GlBuffers.textureBuffer;

    private DefaultBuffers() {
    }
}
