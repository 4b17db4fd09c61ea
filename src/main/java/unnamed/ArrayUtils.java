// Stand-in for Kotlin stdlib (ArraysKt, receiver-first forms) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.ArraysKt;

/** Array helpers of the Kotlin stdlib. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The non-null elements, in order. */
    public static ArrayList filterNotNull(Object[] array) {
        return new ArrayList(ArraysKt.filterNotNull(array));
    }

    /** Elements from (inclusive) to (exclusive). */
    public static Object[] copyOfRange(int from, int to, Object[] array) {
        return Arrays.copyOfRange(array, from, to);
    }

    /** The first index of element, or -1. */
    public static int indexOf(Object element, Object[] array) {
        return ArraysKt.indexOf(array, element);
    }
}
