package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A mesh corner adjustment: its corner points (four when set). */
public final class MeshAdjust {
    public List points = new ArrayList();
}
