/*
 * Marker interface that adds nothing to OutlineHost.
 */
package unnamed;

public interface FaceAdjustViewContract extends OutlineHost {
}
