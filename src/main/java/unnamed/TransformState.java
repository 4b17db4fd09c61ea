/*
 * Immutable pairing of a brush stamp with a Matrix. The Matrix is kept by reference, not copied.
 */
package unnamed;

import android.graphics.Matrix;

public final class TransformState {
    public final BrushStamp source;
    public final Matrix matrix;

    public TransformState(BrushStamp imageSource, Matrix matrix) {
        this.source = imageSource;
        this.matrix = matrix;
    }
}
