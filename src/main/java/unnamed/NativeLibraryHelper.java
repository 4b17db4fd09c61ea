// Stand-in for ReLinker internals that VariantHolder case 3 names; nothing in the app creates that case.
package unnamed;

/** Maps a library name to its file name (the system's rule). */
public final class NativeLibraryHelper {
    public final int kind;

    public NativeLibraryHelper(int kind) {
        this.kind = kind;
    }

    public static String mapLibraryName(String name) {
        return System.mapLibraryName(name);
    }
}
