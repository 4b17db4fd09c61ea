package unnamed;

/**
 * The lines of a multi-line preset with the line height and the margins they are drawn with.
 */
public final class TextLayout {
    public final String[] lines;
    public final float lineHeight;
    public final float marginH;
    public final float marginV;

    public TextLayout(String[] lines, float lineHeight, float marginH, float marginV) {
        this.lines = lines;
        this.lineHeight = lineHeight;
        this.marginH = marginH;
        this.marginV = marginV;
    }
}
