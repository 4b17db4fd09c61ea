/*
 * Resolves a ViewModel factory for a TattooGroupFragment when invoked. It forces the lazy store
 * owner, and if that owner supplies a non-null default factory, that factory is returned.
 * Otherwise the fragment's own default factory is used. The kind field selects a branch, but both
 * branches run the same lookup, so every kind gives the same result.
 */
package unnamed;

import kotlin.Lazy;

public final class DefaultViewModelFactoryProvider extends BaseLambda implements Producer {
    public final int kind;
    public final TattooGroupFragment owner;
    public final Lazy storeOwnerLazy;

    public DefaultViewModelFactoryProvider(TattooGroupFragment fragment, Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.owner = fragment;
        this.storeOwnerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Lazy lazy = this.storeOwnerLazy;
                // Lazy.getValue initialises the store owner on its first call, so the owner is
                // created here if nothing has asked for it before.
                ViewModelOwner value = (ViewModelOwner) lazy.getValue();
                DefaultFactoryOwner factoryOwner = null;
                if (value instanceof DefaultFactoryOwner) {
                    factoryOwner = (DefaultFactoryOwner) value;
                }
                if (factoryOwner != null) {
                    ViewModelFactory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // This fallback also covers an owner that is not a DefaultFactoryOwner at all, or
                // one whose factory is null.
                return this.owner.getDefaultViewModelProviderFactory();
            }
            default: {
                Lazy lazy = this.storeOwnerLazy;
                ViewModelOwner value = (ViewModelOwner) lazy.getValue();
                DefaultFactoryOwner factoryOwner = null;
                if (value instanceof DefaultFactoryOwner) {
                    factoryOwner = (DefaultFactoryOwner) value;
                }
                if (factoryOwner != null) {
                    ViewModelFactory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                return this.owner.getDefaultViewModelProviderFactory();
            }
        }
    }
}
