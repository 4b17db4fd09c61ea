// Stand-in for library internals (a 3x3 transform) that DispatchHolder case 25 prints.
package unnamed;

import java.util.Arrays;

public class Transform {
    public final float[] values = new float[9];

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
