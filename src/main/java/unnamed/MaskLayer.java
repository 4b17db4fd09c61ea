package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One stroke of the remove mask: its dabs (MaskCircle), and whether it erases earlier strokes.
 */
public final class MaskLayer {
    public final List circles = new ArrayList();
    public boolean erase;

    public MaskLayer(boolean erase) {
        this.erase = erase;
    }
}
