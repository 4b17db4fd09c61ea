// Stand-in for a dependency container's scoped instance internals that CallbackAdapter case createWrapper names; nothing in the app creates that case.
package unnamed;

/** An instance that lives in a scope. */
public interface ScopedInstance {
}
