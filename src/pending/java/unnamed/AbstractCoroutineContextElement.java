/*
 * A coroutine context element that carries its own key and acts as a one-element context. fold
 * applies the operation once to the initial value and this element, while plus, get and minusKey
 * defer to ModelUtils helpers that are given this element.
 */
package unnamed;

public abstract class AbstractCoroutineContextElement implements Element {

    private final ContextKey key;

    public AbstractCoroutineContextElement(ContextKey key0) {
        key = key0;
    }

    @Override
    public ContextKey getKey() {
        return key;
    }

    @Override
    public ContextElement plus(ContextElement context) {
        return ModelUtils.plus(this, context);
    }

    @Override
    public <R> R fold(R initial, SuspendFunction2 operation) {
        return (R) operation.invoke(initial, this);
    }

    @Override
    public <E extends Element> E get(ContextKey key) {
        return (E) ModelUtils.getElementIfKey(this, key);
    }

    @Override
    public ContextElement minusKey(ContextKey key) {
        return ModelUtils.minusKey(this, key);
    }
}
