/*
 * Property reference whose value reads go through its reflected form. get takes the store of the
 * reflected StateAccessor, casts it to ValueCallable and calls it with the receiver; invoke simply
 * calls get.
 */
package unnamed;

public class PropertyReferenceImpl extends PropertyReferenceBase implements StateAccessor {
    public PropertyReferenceImpl(Class owner, String name, String signature, int flags) {
        // The constructor without a receiver passes CallableReference.NO_RECEIVER.
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        return ((ValueCallable) getStore()).call(receiver);
    }

    @Override
    public final Object invoke(Object obj) { return get(obj); }

    @Override
    public final ReflectCallable computeReflected() {
        return ErrorMessages.reflection.reflect(this);
    }

    @Override
    public final ValueFunction getStore() {
        return ((StateAccessor) getReflected()).getStore();
    }

}
