package unnamed;

import android.graphics.Matrix;

import androidx.core.util.Pools;

/**
 * Reuses Matrix objects for drawing and hit tests: obtain gives a reset matrix, recycle hands it
 * back.
 */
public final class MatrixPool {
    public static final MatrixPool INSTANCE = new MatrixPool();

    private final Pools.SynchronizedPool<Matrix> pool = new Pools.SynchronizedPool<>(16);

    public Matrix obtain() {
        Matrix matrix = pool.acquire();
        if (matrix == null) {
            return new Matrix();
        }
        matrix.reset();
        return matrix;
    }

    public void recycle(Matrix matrix) {
        pool.release(matrix);
    }
}
