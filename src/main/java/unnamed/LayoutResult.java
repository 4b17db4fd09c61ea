package unnamed;

/**
 * What MultiLineLayout measured for a multi-line preset: its lines, the text size they fit at,
 * the room left for a line and the bounds the text needs.
 */
public final class LayoutResult {
    public String[] lines;
    public float textSize;
    public float lineHeight;
    public float marginH;
    public float marginV;
    public float maxWidth;
    public float width;
    public float height;
}
