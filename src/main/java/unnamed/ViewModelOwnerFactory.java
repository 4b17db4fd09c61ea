package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The store owner a lazy view model resolves: what the given producer gives. kind only tells the
 * call sites apart.
 */
public final class ViewModelOwnerFactory implements Function0 {
    public final int kind;
    public final Function0 producer;

    public ViewModelOwnerFactory(int kind, Function0 producer) {
        this.kind = kind;
        this.producer = producer;
    }

    @Override
    public Object invoke() {
        return (ViewModelStoreOwner) producer.invoke();
    }
}
