package unnamed;

import com.google.firebase.inject.Provider;

/** Preferences opened on first use through a provider (ContextSupplier kind 1). */
public class DeferredValue extends PreferencesProvider {
    public final Provider supplier;
    public volatile Object value;

    public DeferredValue(Provider supplier) {
        this.supplier = supplier;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
