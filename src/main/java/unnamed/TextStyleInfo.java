// Stand-in for ExoPlayer internals (TTML: a region) that MultiRoleHolder case 25 names; nothing in the app creates that case.
package unnamed;

public class TextStyleInfo {
    public float position;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float size;
    public float bitmapHeight;
    public int verticalType;
    public float textSize;
    public int textSizeType;
}
