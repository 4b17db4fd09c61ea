/*
 * Supplies a ViewModelProvider.Factory on demand. invoke forces the lazy owner and uses its
 * default factory when it implements HasDefaultViewModelProviderFactory; otherwise it falls back
 * to the host fragment's default factory.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final int kind;
    public final HostFragment owner;
    public final Lazy lazyOwner;

    public DefaultFactoryProvider(HostFragment fragment, Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.owner = fragment;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        Object value;
        // Both kind branches run the same lookup, so kind does not change the result.
        switch (this.kind) {
            case 0:
                HostFragment fragment = this.owner;
                Lazy lazy = this.lazyOwner;
                // getValue initializes the lazy on its first call, and later calls return the same
                // value.
                value = lazy.getValue();
                // A null value or one that does not implement the interface gives null here, which
                // sends the lookup to the fragment's own factory.
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory invoke = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (invoke == null) {
                    invoke = fragment.getDefaultViewModelProviderFactory();
                }
                return invoke;
            default:
                HostFragment fragment2 = this.owner;
                Lazy lazy2 = this.lazyOwner;
                value = lazy2.getValue();
                HasDefaultViewModelProviderFactory factoryOwner2 = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory == null) {
                    defaultViewModelProviderFactory = fragment2.getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
        }
    }
}
