package unnamed;

import java.util.ArrayList;

/**
 * The remove brush's path state that RemoveFragment reads and clears: the stroke mode (1 erases
 * the AI mask, 2 paints it) and the drawn and erased paths.
 */
public final class BrushPathData {
    public int strokeMode = 2;
    public ArrayList linePaths = new ArrayList();
    public ArrayList erasePaths = new ArrayList();
}
