// Stand-in for emoji2 (EmojiSpan) internals that TaggedHolder case applySpan names; nothing in the app creates that case.
package unnamed;

/** The span of one glyph. */
public class SpanWrapper {
    public final GlyphMetadata glyph;

    public SpanWrapper(GlyphMetadata glyph) {
        this.glyph = glyph;
    }
}
