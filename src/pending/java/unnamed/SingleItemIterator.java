/*
 * Iterator over exactly one value. The first next returns it and sets consumed; after that,
 * hasNext is false and next calls ErrorUtils.noSuchElement, returning null only if that call
 * returns normally.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzeb;

public final class SingleItemIterator extends zzeb {
    public final Object value;
    public boolean consumed;

    public SingleItemIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (!consumed) {
            consumed = true;
            return value;
        }
        ErrorUtils.noSuchElement();
        return null;
    }
}
