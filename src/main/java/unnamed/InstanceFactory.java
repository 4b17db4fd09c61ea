// Stand-in for a dependency container's instance factory internals that CallbackAdapter case createWrapper names; nothing in the app creates that case.
package unnamed;

/** Creates an instance. */
public interface InstanceFactory {
    default Object create() {
        return null;
    }
}
