// Stand-in for dependency-injection internals that MultiTypeHandler2's provider case names; nothing in the app creates that case.
package unnamed;

/**
 * An instance a provider hands out.
 */
public class ProvidedInstance {
}
