/*
 * Composite draw operation that draws its children in list order using the group's own matrix. The
 * context, level and canvas are passed through unchanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class DrawableGroup extends DrawOp {
    public final ArrayList<DrawOp> children;

    public final Matrix matrix;

    /**
     * The list is stored as given, so later changes the caller makes to it change what gets drawn.
     */
    public DrawableGroup(ArrayList<DrawOp> arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override
    public void draw(Matrix matrix, DrawContext drawContext, int level, Canvas canvas) {
        // Children are drawn with the group's own matrix, not the one passed in.
        Iterator<DrawOp> iterator = children.iterator();
        while (iterator.hasNext()) {
            iterator.next().draw(this.matrix, drawContext, level, canvas);
        }
    }
}
