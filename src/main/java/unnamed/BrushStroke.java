package unnamed;

import java.util.ArrayList;

/**
 * One finger stroke of the mask brush: the stamps laid along it, in order. Undo and redo move
 * whole strokes (RemoveState.strokes / redoStrokes).
 */
public final class BrushStroke {
    public final ArrayList<BrushStamp> stamps = new ArrayList<>();
}
