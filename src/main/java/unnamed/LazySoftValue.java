/*
 * Computes a value on first invoke and keeps it behind a SoftReference. The garbage collector may
 * drop it under memory pressure, and the next invoke then runs the initializer again. A null
 * result is cached as NULL_MARKER so it is not recomputed. Two threads that both find the cache
 * empty may each run the initializer, and the last write stays.
 */
package unnamed;

import java.lang.ref.SoftReference;
import kotlin.jvm.functions.Function0;

public final class LazySoftValue implements Function0 {
    public final Function0 initializer;
    public volatile SoftReference softValue;
    public static final SentinelValue NULL_MARKER = new SentinelValue(8);

    public LazySoftValue(Object obj, Function0 provider) {
        if (provider == null) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
            // Construction always ends in an exception here, so no instance ever holds a null
            // initializer.
            throw null;
        }
        this.softValue = null;
        this.initializer = provider;
        // A non-null starting value seeds the cache. Null leaves it empty, so the first invoke
        // computes the value.
        if (obj != null) {
            this.softValue = new SoftReference(obj);
        }
    }

    @Override
    public final Object invoke() {
        Object obj;
        Object nullMarker = NULL_MARKER;
        SoftReference softReference = this.softValue;
        if (softReference != null && (obj = softReference.get()) != null) {
            // The marker stands for a cached null result, so null is returned in its place.
            if (obj == nullMarker) {
                return null;
            }
            return obj;
        }
        Object obj2 = this.initializer.invoke();
        if (obj2 != null) {
            nullMarker = obj2;
        }
        this.softValue = new SoftReference(nullMarker);
        return obj2;
    }
}
