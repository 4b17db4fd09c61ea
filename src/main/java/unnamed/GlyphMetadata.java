// Stand-in for emoji2 (TypefaceEmojiRasterizer) internals that TaggedHolder case applySpan names; nothing in the app creates that case.
package unnamed;

/** One glyph's metadata; flag bit 4 marks a glyph that gets no span. */
public class GlyphMetadata {
    public int flags;

    public GlyphMetadata(int flags) {
        this.flags = flags;
    }
}
