// Stand-in for RxJava internals (ObjectHelper) that DispatchHolder case 29 names.
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

public final class ObjectChecks {

    private ObjectChecks() {
    }

    /** The encoded asset-name table the shipped program builds in; it does not ship here, so the table is empty. */
    public static final int[] ASSET_KEYS = {};

    public static Object requireNonNull(Object value, String message) {
        return ObjectHelper.requireNonNull(value, message);
    }
}
