/*
 * Marks e2 as RandomAccess and passes all four constructor arguments straight to it.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends e2 implements RandomAccess {
    public RandomAccessList(kt8 owner, Object object, List list, e2 ancestor) {
        super(owner, object, list, ancestor);
    }
}
