// Stand-in for ExoPlayer internals (a cue builder) that MultiRoleHolder case 22 (the default of buildDrawables) names; nothing in the app creates that case.
package unnamed;

public class TextValue22 {
    public CharSequence text;
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public float size = -3.4028235E38f;
    public float textSize = -3.4028235E38f;
    public int textSizeType = Integer.MIN_VALUE;
    public int verticalType = Integer.MIN_VALUE;

    public TextItem22 build() {
        return new TextItem22(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE,
                textSizeType, textSize, size, -3.4028235E38f, false, -16777216, verticalType, 0.0f, 0);
    }
}
