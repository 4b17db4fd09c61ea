/*
 * Computes a value once from a delegate supplier and caches it. The first zza_3 call runs the
 * delegate under a lock, stores the result and drops the delegate. Later calls see the null
 * delegate and return the cached value without locking.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzgvi;

public final class MemoizingSupplier implements zzgvc {
    /**
     * A null delegate marks the value as computed; because value is written before this volatile
     * field is cleared, a thread that reads null here also sees the value.
     */
    public volatile zzgvc delegate;
    public Object value;
    public final zzgvi lock = new zzgvi();

    public MemoizingSupplier(zzgvc delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        zzgvc sourceSupplier = this.delegate;
        Object displayValue;
        if (sourceSupplier == null) {
            // After computation the delegate is gone, so the text shows the cached value instead.
            String valStr = String.valueOf(value);
            displayValue = "<supplier that returned " + valStr + ">";
        } else {
            displayValue = sourceSupplier;
        }
        String supplierStr = displayValue.toString();
        // 19 is the length of "Suppliers.memoize(" plus the closing parenthesis.
        StringBuilder builder = new StringBuilder(supplierStr.length() + 19);
        builder.append("Suppliers.memoize(");
        builder.append(supplierStr);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final Object zza_3() {
        // Double-checked locking pattern
        if (delegate != null) {
            synchronized (lock) {
                if (delegate != null) {
                    Object computedValue = delegate.zza_3();
                    value = computedValue;
                    // Clearing the delegate only after value is set keeps other threads from
                    // returning a stale value; if the delegate throws, it stays set and the next
                    // call tries again.
                    delegate = null;

                    return computedValue;
                }
            }
        }
        return value;
    }
}
