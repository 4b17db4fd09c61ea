/*
 * Single callback with no arguments and no result.
 */
package unnamed;

public interface ActionCallback {
    void onAction();
}
