// Stand-in for a dependency-injection provider's value internals that MultiTypeHolder2 case get names; nothing in the app creates that case.
package unnamed;

/** The buffer a CacheIndexStore provides. */
public class IndexBuffer {
}
