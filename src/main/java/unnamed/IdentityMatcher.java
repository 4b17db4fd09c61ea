package unnamed;

import java.util.Map;
import java.util.function.Predicate;

import kotlin.jvm.internal.Ref;

/**
 * Walks BitmapRef.registry for ImageUtils.recycleBitmap: entries whose bitmap is already recycled
 * are removed, and the live entry registered under the identity hash code is handed out in found.
 */
public final class IdentityMatcher implements Predicate {
    public final int identityHashCode;
    public final Ref.ObjectRef found;

    public IdentityMatcher(int identityHashCode, Ref.ObjectRef found) {
        this.identityHashCode = identityHashCode;
        this.found = found;
    }

    public Object invoke(Object obj) {
        return test(obj);
    }

    @Override
    public boolean test(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        BitmapRef ref = (BitmapRef) entry.getValue();
        if (ref.bitmap.isRecycled()) {
            return true;
        }
        if (((Integer) entry.getKey()) == this.identityHashCode) {
            this.found.element = ref;
        }
        return false;
    }
}
