// Stand-in for ExoPlayer internals (TTML: the span that marks text to cut) that MultiRoleHolder case 21 names; nothing in the app creates that case.
package unnamed;

public class SpanMarker21 {
}
