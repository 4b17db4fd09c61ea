/*
 * Property getter whose call target and invoker are two lazy values, each built by an
 * InvokerFactory on this object. get, invoke, w and b all resolve the same GetterDelegate, which
 * is created on first use and reused after that.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public class LazyMemberProperty extends PropertyGetter implements StateAccessor {
    public final Lazy callable;
    public final Lazy invoker;

    public LazyMemberProperty(ComparatorHolder container, String name, Object boundReceiver, PropertyProto descriptor) {
        super(container, name, boundReceiver, descriptor);
        InvokerFactory getterCallable = new InvokerFactory(this, 0);
        LazyMode mode = LazyMode.PUBLICATION;
        // Factory 0 builds the GetterDelegate that every accessor in this class uses.
        this.callable = LazyKt.lazy(mode, getterCallable);
        this.invoker = LazyKt.lazy(mode, new InvokerFactory(this, 1));
    }

    @Override
    public final Object get(Object obj) {
        // The first call builds the GetterDelegate, and later calls reuse it to read the property
        // from obj.
        return ((GetterDelegate) this.callable.getValue()).call(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final PropertyBase w() {
        return (GetterDelegate) this.callable.getValue();
    }

    @Override
    public final ValueFunction b() {
        return (GetterDelegate) this.callable.getValue();
    }
}
