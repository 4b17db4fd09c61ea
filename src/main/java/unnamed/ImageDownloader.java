// Stand-in for emoji2 (EmojiCompat.SpanFactory) internals that TaggedHolder case applySpan names; nothing in the app creates that case.
package unnamed;

/** Makes the glyph spans. */
public class ImageDownloader {
}
