package unnamed;

import java.util.ArrayList;

/** The auto-adjust lookup tables on disk (33x33x33 3D LUTs), in the order they are blended. */
public class LutFiles {
    public ArrayList paths = new ArrayList();
}
