// Stand-in for ExoPlayer internals (a cue) that MultiRoleHolder case 22 (the default of buildDrawables) names; nothing in the app creates that case.
package unnamed;

import android.graphics.Bitmap;

/**
 * Carries the same seventeen values as TextItem21, under the same names and in the same
 * constructor order, with an eighteenth int, zIndex, added as the last field and the last
 * parameter. Each argument is stored unchanged in its final field, with nothing checked or
 * converted, so nulls and out-of-range numbers are kept as given. The two classes share no
 * supertype, so code that handles one cannot take the other without its own branch. Callers pass
 * all eighteen arguments by position, where swapping two neighbouring floats or ints still
 * compiles.
 */
public class TextItem22 {
    public final CharSequence text;
    public final Object textAlignment;
    public final Object multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;
    public final int zIndex;

    public TextItem22(CharSequence text, Object textAlignment, Object multiRowAlignment, Bitmap bitmap, float line,
            int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize,
            float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType,
            float shearDegrees, int zIndex) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
        this.zIndex = zIndex;
    }
}
