package unnamed;

/**
 * Common base of the reflective views (Drawable2, ReflectCallable); it adds no members.
 */
public interface Drawable3 {
}
