// Stand-in for kotlin-reflect (Annotations) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

/** The annotations of a type or declaration. */
public interface AnnotationSet extends Iterable<Object> {
}
