// Stand-in for emoji2 (EmojiProcessor.EmojiProcessCallback) internals that TaggedHolder case getSpannable/applySpan names; nothing in the app creates that case.
package unnamed;

/** Collects the spans of the glyphs found in a text. */
public interface TypeVisitor {
    Object getSpannable();

    boolean applySpan(CharSequence text, int start, int end, GlyphMetadata glyph);
}
