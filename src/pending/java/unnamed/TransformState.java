package unnamed;

import android.graphics.Matrix;

public final class TransformState {
    public final ImageSource source;
    public final Matrix matrix;

    public TransformState(ImageSource imageSource, Matrix matrix) {
        this.source = imageSource;
        this.matrix = matrix;
    }
}
