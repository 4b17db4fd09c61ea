package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Store producer of a lazy view model: the view model store of the lazily resolved owner. kind
 * only tells the call sites apart.
 */
public final class ViewModelProviderFactory implements Function0 {
    public final Lazy owner;
    public final int kind;

    public ViewModelProviderFactory(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
