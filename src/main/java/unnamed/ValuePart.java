// Stand-in for a library's composite value internals that MultiTypeHolder2 case createInstance names; nothing in the app creates that case.
package unnamed;

/** One part of a composite value. */
public class ValuePart {
}
