package unnamed;

import android.graphics.Matrix;

/**
 * A Matrix shared by the collage drawing and hit-testing code on one thread; reset before use.
 */
public final class Matrices {
    public static final Matrix shared = new Matrix();

    private Matrices() {
    }
}
