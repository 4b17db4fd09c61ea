/*
 * Forwards every TrackEntry method, plus equals, hashCode and toString, to a TrackEntry produced
 * lazily by the supplier given to the constructor. The supplier runs on the first forwarded call,
 * not during construction. Its result must be a TrackEntry, or every forwarded call fails with
 * ClassCastException. Subclasses supply only the supplier, since all overrides here are final.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.full.IllegalCallableAccessException;
import kotlin.jvm.functions.Function0;

public abstract class LazyDelegatingCallable implements TrackEntry {
    public final Lazy delegate;

    public LazyDelegatingCallable(Function0 supplier) {
        // Creating the Lazy does not call supplier; it runs when getValue is first called.
        this.delegate = LazyKt.lazy(LazyMode.PUBLICATION, supplier);
    }

    @Override
    public final List getAnnotations() {
        return ((TrackEntry) this.delegate.getValue()).getAnnotations();
    }

    @Override
    public final Object call(Object... args) {
        // Arrays.copyOf hands the delegate its own array, so changes the delegate makes to it do
        // not reach the caller's array.
        return ((TrackEntry) this.delegate.getValue()).call(Arrays.copyOf(args, args.length));
    }

    @Override
    public final Object callBy(Map args) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, IllegalCallableAccessException {
        return ((TrackEntry) this.delegate.getValue()).callBy(args);
    }

    @Override
    public final boolean equals(Object other) {
        return ObjectsUtil.areEqual(((TrackEntry) this.delegate.getValue()), other);
    }

    @Override
    public final String getName() {
        return ((TrackEntry) this.delegate.getValue()).getName();
    }

    @Override
    public final List getParameters() {
        return ((TrackEntry) this.delegate.getValue()).getParameters();
    }

    @Override
    public final TypeReference getReturnType() {
        return ((TrackEntry) this.delegate.getValue()).getReturnType();
    }

    @Override
    public final List getTypeParameters() {
        return ((TrackEntry) this.delegate.getValue()).getTypeParameters();
    }

    @Override
    public final VisibilityLevel getVisibility() {
        return ((TrackEntry) this.delegate.getValue()).getVisibility();
    }

    @Override
    public final int hashCode() {
        // hashCode and toString come straight from the delegate, so the wrapper hashes and prints
        // like the object it wraps.
        return ((TrackEntry) this.delegate.getValue()).hashCode();
    }

    @Override
    public final boolean isAbstract() {
        return ((TrackEntry) this.delegate.getValue()).isAbstract();
    }

    @Override
    public final boolean isFinal() {
        return ((TrackEntry) this.delegate.getValue()).isFinal();
    }

    @Override
    public final boolean isOpen() {
        return ((TrackEntry) this.delegate.getValue()).isOpen();
    }

    /**
     * Calling this forces the supplier to run if no forwarded call has done so yet.
     */
    public final TrackEntry getDelegate() {
        return (TrackEntry) this.delegate.getValue();
    }

    @Override
    public final String toString() {
        return ((TrackEntry) this.delegate.getValue()).toString();
    }
}
