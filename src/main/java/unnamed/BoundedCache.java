// Stand-in for ExoPlayer internals that TaggedHolder's Context constructor names (the base data-source factory); nothing in the app creates that case.
package unnamed;

public final class BoundedCache {
    public final int size;

    public BoundedCache(int size) {
        this.size = size;
    }

    /** No network source ships with this stand-in: there is no base source to hand out. */
    public DataSource2 getInfo() {
        return null;
    }
}
