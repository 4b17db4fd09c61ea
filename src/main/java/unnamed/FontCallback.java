// Stand-in for AndroidX core internals that VariantHolder case 13 names; nothing in the app creates that case.
package unnamed;

/** Told of an asynchronously loaded font. */
public interface FontCallback {
    /** The loaded font (StorageConfigManager applies it to its collapsing title); nothing by default. */
    default void applyFont(android.graphics.Typeface typeface) {
    }
}
