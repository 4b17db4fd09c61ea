// Stand-in for Google Mobile Ads internals that MultiRoleHolder case 0 names; nothing in the app creates that case.
package unnamed;

public class AdLoadChain {
    /** The load's future; ads never fill, so none is started. */
    public Object future;

    public Object future() {
        return future;
    }
}
