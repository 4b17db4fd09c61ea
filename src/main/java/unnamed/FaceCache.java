package unnamed;

import android.graphics.Rect;

/**
 * What the AI beauty screen keeps for drawing over its faces: the preview bounds, replaced on
 * every container size change (ViewCallbackDispatcher case 0). While it exists, the edit item's
 * cached beauty result is dropped whenever the beauty must be recomputed.
 */
public class FaceCache {
    public Rect bounds;
}
