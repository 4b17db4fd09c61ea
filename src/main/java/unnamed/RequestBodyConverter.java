// Stand-in for Retrofit (Converter) internals that TaggedHolder case convert names; nothing in the app creates that case.
package unnamed;

/** Converts one value (a request body, or a response body into a value). */
public interface RequestBodyConverter {
    Object convert(Object value);
}
