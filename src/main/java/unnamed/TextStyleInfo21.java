// Stand-in for ExoPlayer internals (TTML: a region) that MultiRoleHolder case 21 names; nothing in the app creates that case.
package unnamed;

/** A region, as TextStyleInfo. */
public class TextStyleInfo21 extends TextStyleInfo {
}
