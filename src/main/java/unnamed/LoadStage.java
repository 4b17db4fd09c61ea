/*
 * Same three names as LoadAction in reverse order, so the ordinals differ.
 */
package unnamed;

public enum LoadStage {
    START,
    WAIT,
    CACHED;

    LoadStage() {
    }
}
