/*
 * List-change listener that can also draw into a Canvas under a Matrix and map its bounds into a
 * RectF.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import com.chad.library.adapter.base.diff.ListChangeListener;

public interface ShapeRenderer extends ListChangeListener {
    void draw(Canvas canvas, Matrix matrix, int i);

    void mapBounds(RectF rectF, Matrix matrix, boolean z);
}
