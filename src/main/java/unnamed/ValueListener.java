/*
 * Adds no members; it only extends BaseView so implementers can be typed as ValueListener.
 */
package unnamed;

public interface ValueListener extends BaseView {}
