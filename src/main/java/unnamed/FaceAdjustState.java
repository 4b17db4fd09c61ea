package unnamed;

/**
 * The face-reshape screen's outline overlay state: the preview bounds its face boxes are mapped
 * into, replaced on every container size change (ViewCallbackDispatcher case 3). FaceOutlineDrawer
 * is the overlay itself.
 */
public class FaceAdjustState extends FaceCache {
}
