// Stand-in for Retrofit (the Gson response-body converter) internals that TaggedHolder case readJson names; nothing in the app creates that case.
package unnamed;

/** Reads a value from a response body. */
public interface ThrowableHandler {
    Object readJson(Object body) throws java.io.IOException;
}
