// Stand-in for Lottie (network FileExtension) internals that MultiTypeHolder2 case buildCacheFileName/getCachedFile names; nothing in the app creates that case.
package unnamed;

/** The extension a cached animation file gets, by its format. */
public enum ne2 {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String a;

    ne2(String extension) {
        this.a = extension;
    }

    @Override
    public String toString() {
        return a;
    }
}
