package unnamed;

import android.graphics.Path;

/**
 * A hit area of a sticker handle (RectShape, QuadShape): whether it contains a point, and its
 * outline as a Path for drawing.
 */
public abstract class Shape {
    public abstract boolean contains(float x, float y);

    public abstract Path toPath();
}
