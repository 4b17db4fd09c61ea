// Stand-in for a dependency container's wrapper factory internals that CallbackAdapter case createWrapper/get names; nothing in the app creates that case.
package unnamed;

/** Makes the wrapper of a new instance; get gives the provided value. */
public interface WrapperFactory {
    Object createWrapper();

    Object get();
}
