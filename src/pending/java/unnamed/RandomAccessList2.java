/*
 * ImmutableList over a given list, tagged RandomAccess for callers that use indexed access.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList2 extends ImmutableList implements RandomAccess {

    public RandomAccessList2(List list) {
        super(list);
    }
}
