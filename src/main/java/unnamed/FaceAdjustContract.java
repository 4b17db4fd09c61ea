/*
 * Empty interface extending ViewRef; it declares no members of its own.
 */
package unnamed;

public interface FaceAdjustContract extends ViewRef {
}
