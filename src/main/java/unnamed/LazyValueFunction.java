package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The store and extras producers of a fragment's lazy view model (QAChildFragment), read from the
 * lazy owner: kind 24 gives the owner's view model store; kind 25 the creation extras, which this
 * lifecycle version does not know (the view model lazy only checks that some are given).
 */
public final class LazyValueFunction implements Function0 {
    public final Lazy owner;
    public final int kind;

    public LazyValueFunction(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 25) {
            return Unit.INSTANCE;
        }
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
