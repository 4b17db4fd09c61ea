/*
 * Exposes a property whose getter and setter objects are each built on first use by a
 * GetterInitializer, kind 0 for the getter and kind 1 for the setter. get and invoke read the
 * value by calling the getter. asCallable and asGetter both hand back that same getter.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public class LazyProperty extends PropertyGetter implements PropertyAccessor {
    public final Lazy getterHolder;
    public final Lazy setterHolder;

    public LazyProperty(ComparatorHolder container, String name, Object receiverParameter, PropertyMeta descriptor) {
        super(container, name, receiverParameter, descriptor);
        GetterInitializer getterInit = new GetterInitializer(this, 0);
        this.getterHolder = LazyKt.lazy(LazyMode.PUBLICATION, getterInit);
        GetterInitializer setterInit = new GetterInitializer(this, 1);
        this.setterHolder = LazyKt.lazy(LazyMode.PUBLICATION, setterInit);
    }

    @Override
    public final Object get() {
        // The first call creates the getter through getterHolder; later calls reuse it and call it
        // again each time.
        return ((SuppliedValue) this.getterHolder.getValue()).call();
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public final PropertyBase asCallable() {
        // asCallable returns the same getter object as asGetter.
        return (SuppliedValue) getterHolder.getValue();
    }

    @Override
    public final ValueProvider2 asGetter() {
        return (SuppliedValue) getterHolder.getValue();
    }
}
