package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The view model store of a fragment's lazy view model: the store of the owner the lazy gives.
 */
public final class ViewModelStoreOwnerCallback implements Function0 {
    public final Lazy owner;
    public final int kind;

    public ViewModelStoreOwnerCallback(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
