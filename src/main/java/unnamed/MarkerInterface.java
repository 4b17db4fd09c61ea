/*
 * Declares no members of its own; it only extends BaseView.
 */
package unnamed;

public interface MarkerInterface extends BaseView {
}
