/*
 * Holds a long-valued setting: a gives the constructor's default and b parses text with
 * Long.parseLong, which throws on non-numeric input. c casts to Long, and d and e read and write a
 * volatile cache, so a value stored by one thread is seen by others.
 */
package unnamed;

public final class LongFlag extends com.google.android.gms.internal.measurement.i {
    public final long value;
    public volatile long cachedValue;

    public LongFlag(String name, WeakRefHolder flag, long value) {
        super(name, flag);
        this.value = value;
    }

    @Override
    public final Object a() {
        return this.value;
    }

    @Override
    public final Object b(String string) {
        return Long.parseLong(string);
    }

    @Override
    public final Object c(Object object) {
        return (Long) object;
    }

    @Override
    public final Object d() {
        return this.cachedValue;
    }

    @Override
    public final void e(Object object) {
        this.cachedValue = (Long) object;
    }
}
