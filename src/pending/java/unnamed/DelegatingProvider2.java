/*
 * Supplies a value on demand, chosen by kind. Kinds 0 to 2 resolve the Class held in argument
 * against the application of an AndroidBindingBuilder; any other kind wraps argument and a
 * LazyHolder's value in a new ProviderBinding. Nothing is cached here, so every get call resolves
 * or builds again.
 */
package unnamed;

public final class DelegatingProvider2 implements LazyValue {
    public final int kind;
    public final Object source;
    public final Object argument;

    public DelegatingProvider2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.argument = obj2;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Cases 0, 1 and 2 run identical code.
            case 0:
                AndroidBindingBuilder androidBindingBuilder = (AndroidBindingBuilder) this.source;
                return ContextKt.resolve((Class) this.argument, (DispatchHolder) androidBindingBuilder.application);
            case 1:
                AndroidBindingBuilder androidBindingBuilder2 = (AndroidBindingBuilder) this.source;
                return ContextKt.resolve((Class) this.argument, (DispatchHolder) androidBindingBuilder2.application);
            case 2:
                AndroidBindingBuilder androidBindingBuilder3 = (AndroidBindingBuilder) this.source;
                return ContextKt.resolve((Class) this.argument, (DispatchHolder) androidBindingBuilder3.application);
            default:
                LazyHolder holder = (LazyHolder) this.source;
                return new ProviderBinding((InfoProvider) this.argument, (ValueSource) holder.value);
        }
    }
}
