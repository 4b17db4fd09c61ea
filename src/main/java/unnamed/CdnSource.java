// Stand-in for the CDN/Firebase download library's internals that TaskDispatcher2 case 13 names; nothing in the app creates that case.
package unnamed;

/** The CDN download source: the host the files are fetched from. */
public final class CdnSource {
    public final String host;

    public CdnSource(String host) {
        this.host = host;
    }
}
