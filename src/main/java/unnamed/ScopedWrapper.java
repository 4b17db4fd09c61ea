// Stand-in for a dependency container's scoped wrapper internals that CallbackAdapter case createWrapper names; nothing in the app creates that case.
package unnamed;

/** Wraps a scoped instance. */
public final class ScopedWrapper {
    public final ScopedInstance instance;

    public ScopedWrapper(ScopedInstance instance) {
        this.instance = instance;
    }
}
