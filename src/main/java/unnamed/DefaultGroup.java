/*
 * Exposes one shared DefaultGroup instance of the BitmapCompressor base.
 */
package unnamed;

public final class DefaultGroup extends BitmapCompressor {
    public static final DefaultGroup INSTANCE = new DefaultGroup();
}
