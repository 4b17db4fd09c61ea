// Stand-in for ExoPlayer internals (TTML: a document node) that MultiRoleHolder case 25 names; nothing in the app creates that case.
package unnamed;

/** A timed node of the document, as TextLayoutSource21. */
public class TextLayoutSource25 extends TextLayoutSource21 {
}
