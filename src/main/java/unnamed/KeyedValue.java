/*
 * Wraps a value together with a pending FlagSet builder and loaded and dirty flags. Equality and
 * hash depend only on the wrapped value, so instances with different flags still collide as equal
 * keys, and value must be non-null for both methods.
 */
package unnamed;

import com.google.android.exoplayer2.util.FlagSet;

public final class KeyedValue {
    public final Object value;
    public FlagSet.Builder pending;
    public boolean isLoaded;
    public boolean isDirty;

    public KeyedValue(Object value) {
        this.value = value;
        this.pending = new FlagSet.Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KeyedValue that = (KeyedValue) o;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
