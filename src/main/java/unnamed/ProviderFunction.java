package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The producers a fragment's lazy view model is built from; kind only tells the call sites apart.
 * With one target it hands the target back, or, when the target is itself a producer, the store
 * owner that producer gives. With a fragment and the lazy owner it gives the view model factory:
 * the owner's default factory, else the fragment's.
 */
public final class ProviderFunction implements Function0 {
    public final int kind;
    public final Object target;
    public final Lazy owner;

    public ProviderFunction(int kind, Object target) {
        this(kind, target, null);
    }

    public ProviderFunction(int kind, Object target, Lazy owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (owner != null) {
            Object value = owner.getValue();
            HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
            if (factoryOwner != null) {
                return factoryOwner.getDefaultViewModelProviderFactory();
            }
            return ((Fragment) target).getDefaultViewModelProviderFactory();
        }
        if (target instanceof Function0) {
            return (ViewModelStoreOwner) ((Function0) target).invoke();
        }
        return target;
    }
}
