package unnamed;

/**
 * The face adjust screen as its presenter sees it (FaceAdjustFragment).
 */
public interface FaceAdjustView extends ExtendableMarker {
}
