package unnamed;

import android.graphics.RectF;

import androidx.core.util.Pools;

/**
 * Reuses the 4x4 GL matrices that image transforms are written into (obtain gives an identity
 * matrix, recycle hands it back), and holds the square that AppFileUtils.mapRectF maps through
 * them: the whole viewport in GL coordinates, -1 to 1 on both axes.
 */
public final class RectCache {
    public static final RectCache INSTANCE = new RectCache();

    public static final RectF sharedRect = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    private final Pools.SynchronizedPool<float[]> pool = new Pools.SynchronizedPool<>(8);

    public float[] obtain() {
        float[] matrix = pool.acquire();
        if (matrix == null) {
            matrix = new float[16];
        }
        android.opengl.Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    public void recycle(float[] matrix) {
        pool.release(matrix);
    }
}
