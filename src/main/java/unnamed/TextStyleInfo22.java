// Stand-in for ExoPlayer internals (TTML: a region) that MultiRoleHolder case 22 (the default of buildDrawables) names; nothing in the app creates that case.
package unnamed;

/** A region, as TextStyleInfo. */
public class TextStyleInfo22 extends TextStyleInfo {
}
