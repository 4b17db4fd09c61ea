// Stand-in for a library's null value internals that MultiTypeHolder2 case getNullValue names; nothing in the app creates that case.
package unnamed;

/** The type of a value that getNullValue answers null for. */
public class NullValueType {
}
