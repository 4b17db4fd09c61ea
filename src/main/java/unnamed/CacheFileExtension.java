// Stand-in for Lottie (network FileExtension, with the GZIP kind that Lottie 4.2.2 lacks) internals that MultiTypeHolder2 case buildCacheFileName/getCachedFile names; nothing in the app creates that case.
package unnamed;

/** The extension a cached animation file gets, by its format. */
public enum CacheFileExtension {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
