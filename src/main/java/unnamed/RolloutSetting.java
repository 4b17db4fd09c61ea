// Stand-in for AndroidX Core internals (TextDirectionHeuristicsCompat's text direction algorithm) that TaskWrapper's text-direction case names; nothing in the app creates that case.
package unnamed;

/**
 * Decides the direction of a run of text; TaskWrapper's text-direction case holds one.
 */
public interface RolloutSetting {
}
