// Stand-in for the CDN/Firebase download library's internals that TaskDispatcher2 case 13 names; nothing in the app creates that case.
package unnamed;

/** The storage library's configuration, as IoUtils.lazyStorage hands it out once set up. */
public final class LibConfig {
}
