package unnamed;

import android.graphics.Canvas;

/**
 * Something that draws itself into a canvas, e.g. a sticker drawn into a text sticker's swap
 * texture (SwapTextureInfo.drawTo).
 */
public interface DrawTarget {

    void draw(Canvas canvas);
}
